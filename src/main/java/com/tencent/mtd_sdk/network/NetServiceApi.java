package com.tencent.mtd_sdk.network;

/**
 * The SDK's network client as its environment holds it; NetService is the implementation.
 */
public interface NetServiceApi {
}
