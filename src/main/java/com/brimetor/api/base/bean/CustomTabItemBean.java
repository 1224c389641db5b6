/*
 * Holds one tab's numeric type and name, set through the constructor or the setters, and
 * @JSONField ties them to the keys "type" and "name". There is no no-argument constructor, so Java
 * code must pass both values to create one.
 */
package com.brimetor.api.base.bean;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A tab: its type and title.
 */
public class CustomTabItemBean implements Serializable {
    @JSONField(name = "type")
    private int type;
    @JSONField(name = "name")
    private String name;

    public CustomTabItemBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }
}
