package com.tencent.mtd_sdk.codec;

import com.tencent.mtd_sdk.network.JceCodec;

/**
 * The JCE codec under the name the report classes use.
 */
public class StructCodec extends JceCodec {
}
