/*
 * Stand-in for the Getui push SDK's UnBindAliasCmdMessage: the serial number of the request and its result code.
 */
package com.igexin.sdk.message;

public class UnBindAliasCmdMessage extends GTCmdMessage {

    private String sn;
    private String code;

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}
