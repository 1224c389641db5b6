/*
 * Models a points response: a start-date string plus a list of entries, each pairing an int type
 * with a double amount. fastjson maps these to and from JSON through the annotated names.
 */
package com.brimetor.api.product.beans;

import java.io.Serializable;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class PointsInfoBean implements Serializable {
    @JSONField(name = "pointFromDate")
    private String pointFromDate;
    @JSONField(name = "pointList")
    private List<DiamondInfoBean> pointList;

    public String getPointFromDate() {
        return pointFromDate;
    }

    public List<DiamondInfoBean> getPointList() {
        return pointList;
    }

    public void setPointFromDate(String pointFromDate) {
        this.pointFromDate = pointFromDate;
    }

    public void setPointList(List<DiamondInfoBean> pointList) {
        this.pointList = pointList;
    }

    /**
     * Static, so the JSON reader can create entries without an outer PointsInfoBean instance.
     */
    public static class DiamondInfoBean implements Serializable{
        @JSONField(name = "diamondType")
        private int diamondType;
        @JSONField(name = "point")
        private double point;

        public int getDiamondType() {
            return diamondType;
        }

        public double getPoint() {
            return point;
        }

        public void setDiamondType(int diamondType) {
            this.diamondType = diamondType;
        }

        public void setPoint(double point) {
            this.point = point;
        }
    }
}
