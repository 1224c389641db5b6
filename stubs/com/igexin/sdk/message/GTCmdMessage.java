/*
 * Stand-in for the Getui push SDK's command result: which command (action code) it answers.
 */
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {

    private int action;

    public int getAction() {
        return action;
    }
}
