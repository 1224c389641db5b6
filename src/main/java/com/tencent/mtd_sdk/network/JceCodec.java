package com.tencent.mtd_sdk.network;

import com.tencent.mtd_sdk.jce.JceInputStream;
import com.tencent.mtd_sdk.jce.JceOutputStream;
import com.tencent.mtd_sdk.jce.JceStruct;

/**
 * Turns a JceStruct into its wire bytes and back. A top-level struct is its fields alone, with no
 * struct begin and end marks.
 */
public class JceCodec {

    /**
     * Null for a null struct or one that fails to encode.
     */
    public static byte[] encode(JceStruct struct) {
        if (struct == null) {
            return null;
        }
        try {
            JceOutputStream out = new JceOutputStream();
            struct.writeTo(out);
            return out.toByteArray();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Reads the bytes into the given struct and returns it. Bad data returns null, or throws when
     * throwOnError is set.
     */
    public static <T extends JceStruct> T decode(byte[] data, T struct, boolean throwOnError) {
        try {
            struct.readFrom(new JceInputStream(data));
            return struct;
        } catch (RuntimeException e) {
            if (throwOnError) {
                throw new IllegalArgumentException("cannot decode " + struct.getClass().getSimpleName(), e);
            }
            return null;
        }
    }
}
