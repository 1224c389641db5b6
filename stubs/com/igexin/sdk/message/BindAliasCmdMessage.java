/*
 * Stand-in for the Getui push SDK's BindAliasCmdMessage: the serial number of the request and its result code.
 */
package com.igexin.sdk.message;

public class BindAliasCmdMessage extends GTCmdMessage {

    private String sn;
    private String code;

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}
