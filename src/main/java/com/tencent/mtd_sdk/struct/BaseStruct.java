package com.tencent.mtd_sdk.struct;

/**
 * Base type of the SDK's wire structs. JceStruct is its implementation.
 */
public abstract class BaseStruct {
}
