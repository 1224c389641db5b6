/*
 * Every public write appends one tagged field to an in-memory buffer; toByteArray returns all
 * written so far. Structs write themselves through writeTo between a begin and an end head, and
 * lists and maps recurse through writeObject, so nesting can go to any depth. Callers write a
 * struct's fields in ascending tag order, since JceInputStream only scans forward.
 */
package com.tencent.mtd_sdk.jce;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

/**
 * Writes JCE fields: a head byte (tag in the high nibble, type in the low one; tags from 15 take a
 * second byte), then the value, big-endian. Numbers take the smallest type that holds them.
 */
public class JceOutputStream {
    /**
     * Type codes, all below 16 so each fits the head's low nibble.
     */
    static final int BYTE = 0;
    static final int SHORT = 1;
    static final int INT = 2;
    static final int LONG = 3;
    static final int FLOAT = 4;
    static final int DOUBLE = 5;
    static final int STRING1 = 6;
    static final int STRING4 = 7;
    static final int MAP = 8;
    static final int LIST = 9;
    static final int STRUCT_BEGIN = 10;
    static final int STRUCT_END = 11;
    static final int ZERO = 12;
    static final int SIMPLE_LIST = 13;

    private final ByteArrayOutputStream buf = new ByteArrayOutputStream();

    private void writeHead(int type, int tag) {
        if (tag < 15) {
            // Tags 0 to 14 share the byte: tag 3 with STRING1 gives 0x36.
            buf.write((tag << 4) | type);
        } else {
            buf.write(0xF0 | type);
            // The second byte holds tags 15 to 255.
            buf.write(tag);
        }
    }

    private void writeBigEndian(long value, int size) {
        for (int i = size - 1; i >= 0; i--) {
            // Most significant byte first: 300 in 2 bytes is 0x01, 0x2C.
            buf.write((int) (value >>> (8 * i)));
        }
    }

    public void write(long value, int tag) {
        // Zero is written as the head alone.
        if (value == 0) {
            writeHead(ZERO, tag);
        } else if (value >= Byte.MIN_VALUE && value <= Byte.MAX_VALUE) {
            writeHead(BYTE, tag);
            buf.write((int) value);
        } else if (value >= Short.MIN_VALUE && value <= Short.MAX_VALUE) {
            writeHead(SHORT, tag);
            writeBigEndian(value, 2);
        } else if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
            writeHead(INT, tag);
            writeBigEndian(value, 4);
        } else {
            writeHead(LONG, tag);
            writeBigEndian(value, 8);
        }
    }

    public void write(String value, int tag) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // The limit counts UTF-8 bytes, not characters.
        if (bytes.length <= 255) {
            writeHead(STRING1, tag);
            buf.write(bytes.length);
        } else {
            writeHead(STRING4, tag);
            writeBigEndian(bytes.length, 4);
        }
        buf.write(bytes, 0, bytes.length);
    }

    public void write(byte[] value, int tag) {
        writeHead(SIMPLE_LIST, tag);
        // Element type BYTE at tag 0, then the length as a tag-0 number, the layout read(byte[])
        // expects.
        writeHead(BYTE, 0);
        write(value.length, 0);
        buf.write(value, 0, value.length);
    }

    public void write(JceStruct value, int tag) {
        writeHead(STRUCT_BEGIN, tag);
        value.writeTo(this);
        writeHead(STRUCT_END, 0);
    }

    public void write(Collection<?> value, int tag) {
        writeHead(LIST, tag);
        // The element count is a tag-0 number ahead of the elements, each also at tag 0.
        write(value.size(), 0);
        for (Object element : value) {
            writeObject(element, 0);
        }
    }

    public void write(Map<?, ?> value, int tag) {
        writeHead(MAP, tag);
        write(value.size(), 0);
        for (Map.Entry<?, ?> entry : value.entrySet()) {
            // Key at tag 0, value at tag 1; entries follow the map's own iteration order.
            writeObject(entry.getKey(), 0);
            writeObject(entry.getValue(), 1);
        }
    }

    private void writeObject(Object value, int tag) {
        // Every integer box goes through write(long) and so gets the smallest type.
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            write(((Number) value).longValue(), tag);
        } else if (value instanceof String) {
            write((String) value, tag);
        } else if (value instanceof byte[]) {
            write((byte[]) value, tag);
        } else if (value instanceof JceStruct) {
            write((JceStruct) value, tag);
        } else if (value instanceof Collection) {
            write((Collection<?>) value, tag);
        } else if (value instanceof Map) {
            write((Map<?, ?>) value, tag);
        } else {
            // Null and any other type, floating point included, throw.
            throw new IllegalArgumentException("no JCE type for " + value);
        }
    }

    public byte[] toByteArray() {
        // The buffer is not reset, so later writes add to the same bytes.
        return buf.toByteArray();
    }
}
