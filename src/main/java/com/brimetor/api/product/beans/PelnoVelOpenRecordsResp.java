/*
 * Wraps one page of PelnoVelOpenRecordsBean entries together with the paging numbers returned
 * beside it, each bound to its JSON key by @JSONField.
 */
package com.brimetor.api.product.beans;

import java.io.Serializable;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class PelnoVelOpenRecordsResp implements Serializable {
    /**
     * The paging numbers are stored as received and never checked against each other. With
     * totalCount 45 and pageSize 20, nothing here computes totalPage 3, and a mismatched value is
     * kept as is.
     */
    @JSONField(name = "currPage")
    private int currPage;
    @JSONField(name = "hashNext")
    private int hashNext;
    @JSONField(name = "pageSize")
    private int pageSize;
    @JSONField(name = "totalCount")
    private int totalCount;
    @JSONField(name = "totalPage")
    private int totalPage;
    /**
     * Holds the page's records. It is null when the key is absent and is returned without copying.
     */
    @JSONField(name = "list")
    private List<PelnoVelOpenRecordsBean> list;

    public int getCurrPage() {
        return currPage;
    }

    public int getHashNext() {
        return hashNext;
    }

    public List<PelnoVelOpenRecordsBean> getList() {
        return list;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public void setHashNext(int hashNext) {
        this.hashNext = hashNext;
    }

    public void setList(List<PelnoVelOpenRecordsBean> list) {
        this.list = list;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

}
