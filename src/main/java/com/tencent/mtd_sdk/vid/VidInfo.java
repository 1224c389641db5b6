package com.tencent.mtd_sdk.vid;

/**
 * The device identity the network outlet hands out; DefaultNetCallback makes a new one per call.
 */
public class VidInfo {
}
