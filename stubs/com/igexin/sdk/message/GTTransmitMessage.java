/*
 * Stand-in for the Getui push SDK's transmit (pass-through) message: a push message with a payload.
 */
package com.igexin.sdk.message;

public class GTTransmitMessage extends GTPushMessage {

    private byte[] payload;

    public byte[] getPayload() {
        return payload;
    }
}
