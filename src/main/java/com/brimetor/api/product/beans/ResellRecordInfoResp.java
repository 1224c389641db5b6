/*
 * Wraps one page of resell records: the same paging numbers as the album page response, plus a
 * list of ResellRecordInfoBean entries. fastjson maps each one from its annotated JSON key.
 */
package com.brimetor.api.product.beans;

import java.io.Serializable;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class ResellRecordInfoResp implements Serializable {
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
    @JSONField(name = "list")
    private List<ResellRecordInfoBean> list;

    public int getCurrPage() {
        return currPage;
    }

    public int getHashNext() {
        return hashNext;
    }

    public List<ResellRecordInfoBean> getList() {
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

    public void setList(List<ResellRecordInfoBean> list) {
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
