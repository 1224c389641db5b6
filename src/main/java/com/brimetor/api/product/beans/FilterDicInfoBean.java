/*
 * Holds filter option dictionaries decoded from JSON. There are seven top-level lists, each bound
 * by @JSONField to a fixed key, and each made of DicInfoBean entries. A DicInfoBean carries a
 * label, a value and its own list of DicInfoBean under che, so each list is a tree of any depth.
 * Nothing is computed or checked here: getters hand back the stored lists and setters replace
 * them.
 */
package com.brimetor.api.product.beans;

import java.io.Serializable;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class FilterDicInfoBean implements Serializable {
    @JSONField(name = "allSort")
    private List<FilterDicInfoBean.DicInfoBean> allSort;
    @JSONField(name = "allType")
    private List<FilterDicInfoBean.DicInfoBean> allType;
    @JSONField(name = "blindSort")
    private List<FilterDicInfoBean.DicInfoBean> blindSort;
    @JSONField(name = "nfrArea")
    private List<FilterDicInfoBean.DicInfoBean> nfrArea;
    @JSONField(name = "nfrType")
    private List<FilterDicInfoBean.DicInfoBean> nfrType;
    @JSONField(name = "nftSort")
    private List<FilterDicInfoBean.DicInfoBean> nftSort;
    @JSONField(name = "searchSort")
    private List<FilterDicInfoBean.DicInfoBean> searchSort;

    public List<FilterDicInfoBean.DicInfoBean> getAllSort() {
        return allSort;
    }

    public List<FilterDicInfoBean.DicInfoBean> getAllType() {
        return allType;
    }

    public List<FilterDicInfoBean.DicInfoBean> getBlindSort() {
        return blindSort;
    }

    public List<FilterDicInfoBean.DicInfoBean> getNfrArea() {
        return nfrArea;
    }

    public List<FilterDicInfoBean.DicInfoBean> getNfrType() {
        return nfrType;
    }

    public List<FilterDicInfoBean.DicInfoBean> getNftSort() {
        return nftSort;
    }

    public List<FilterDicInfoBean.DicInfoBean> getSearchSort() {
        return searchSort;
    }

    public void setAllSort(List<FilterDicInfoBean.DicInfoBean> allSort) {
        this.allSort = allSort;
    }

    public void setAllType(List<FilterDicInfoBean.DicInfoBean> allType) {
        this.allType = allType;
    }

    public void setBlindSort(List<FilterDicInfoBean.DicInfoBean> blindSort) {
        this.blindSort = blindSort;
    }

    public void setNfrArea(List<FilterDicInfoBean.DicInfoBean> nfrArea) {
        this.nfrArea = nfrArea;
    }

    public void setNfrType(List<FilterDicInfoBean.DicInfoBean> nfrType) {
        this.nfrType = nfrType;
    }

    public void setNftSort(List<FilterDicInfoBean.DicInfoBean> nftSort) {
        this.nftSort = nftSort;
    }

    public void setSearchSort(List<FilterDicInfoBean.DicInfoBean> searchSort) {
        this.searchSort = searchSort;
    }

    /**
     * One node of the option tree. It is static, so it can be created on its own without an
     * enclosing FilterDicInfoBean.
     */
    public static class DicInfoBean implements Serializable {
        /**
         * Holds the children of this node, of the same type. For input
         * {"label":"A","value":"1","che":[{"label":"B","value":"2"}]}, getChe returns one node
         * whose own che is null, so code walking the tree must stop on null as well as on an empty
         * list.
         */
        @JSONField(name = "che")
        private List<FilterDicInfoBean.DicInfoBean> che;
        @JSONField(name = "label")
        private String label;
        @JSONField(name = "value")
        private String value;

        public List<FilterDicInfoBean.DicInfoBean> getChe() {
            return che;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public void setChe(List<FilterDicInfoBean.DicInfoBean> che) {
            this.che = che;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
