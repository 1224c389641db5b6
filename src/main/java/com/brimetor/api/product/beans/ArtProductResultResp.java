package com.brimetor.api.product.beans;

import java.io.Serializable;
import java.util.ArrayList;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A list of products, such as the goods from an opened blind box.
 */
public class ArtProductResultResp implements Serializable {
    @JSONField(name = "list")
    private ArrayList<ArtProductInfoBean> list;

    public ArrayList<ArtProductInfoBean> getList() {
        return list;
    }

    public void setList(ArrayList<ArtProductInfoBean> list) {
        this.list = list;
    }
}
