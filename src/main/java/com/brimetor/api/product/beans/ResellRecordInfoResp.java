package com.brimetor.api.product.beans;

import java.io.Serializable;
import java.util.List;

import y2.b_2;

/**
 * One page of record results, with the same paging fields as ResellAlbumInfoResp.
 */
public class ResellRecordInfoResp implements Serializable {
    @b_2(name = "currPage")
    private int currPage;
    /**
     * An int rather than a boolean, and any value is accepted.
     */
    @b_2(name = "hashNext")
    private int hashNext;
    @b_2(name = "pageSize")
    private int pageSize;
    @b_2(name = "totalCount")
    private int totalCount;
    @b_2(name = "totalPage")
    private int totalPage;
    /**
     * Stays null until set. The getter returns the stored list itself, so changes to it show up in
     * this response.
     */
    @b_2(name = "list")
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
