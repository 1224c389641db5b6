package com.brimetor.art.x5.web;

import java.io.Serializable;

/**
 * The envelope of a JS bridge request: the action, the callback to answer on and the action's
 * data, still untyped.
 */
public class BasicJsBridgeDataBean implements Serializable {

    private String action;
    private String callback;
    private Object data;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
