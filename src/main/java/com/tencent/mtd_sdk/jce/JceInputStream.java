/*
 * Fields are read through one cursor, the buffer position, and two values shared by every method,
 * type and tag, which readHead overwrites each time. Each public reader calls find, which scans
 * forward past lower-tagged fields and stops on the wanted head; the reader then consumes that
 * value. find never moves back before the current field, so a struct's readFrom must ask for tags
 * in ascending order. A nested struct is read by its own readFrom, and skipToStructEnd then
 * consumes whatever it left unread.
 */
package com.tencent.mtd_sdk.jce;

import static com.tencent.mtd_sdk.jce.JceOutputStream.*;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads what JceOutputStream writes. Fields are read in ascending tag order; a field that is absent
 * gives the default, or an IllegalStateException when it is required. Containers take a prototype
 * of their element type.
 */
public class JceInputStream {
    /**
     * The position is the only cursor; only find ever rewinds it, and then by one head.
     */
    private final ByteBuffer buf;
    /**
     * Type and tag of the last head read; typed readers check type right after find.
     */
    private int type;
    private int tag;

    public JceInputStream(byte[] data) {
        buf = ByteBuffer.wrap(data);
    }

    private void readHead() {
        // Masking makes the byte unsigned: 0x2A gives tag 2, type 10 (STRUCT_BEGIN).
        int head = buf.get() & 0xFF;
        type = head & 0x0F;
        tag = head >> 4;
        // A tag nibble of 15 means the real tag follows in the next byte, as writeHead does for
        // tags from 15 up.
        if (tag == 15) {
            tag = buf.get() & 0xFF;
        }
    }

    /**
     * Moves past the head of the field with this tag; leaves the position alone when the current
     * struct has no such field.
     */
    private boolean find(int wanted, boolean required) {
        while (buf.hasRemaining()) {
            // Saved so a head that belongs to a later field, or to the struct end, can be put back
            // for the next reader.
            int position = buf.position();
            readHead();
            // Tags ascend, so a higher tag means the wanted one is absent; a struct end belongs to
            // the enclosing struct and must stay for skipToStructEnd.
            if (type == STRUCT_END || tag > wanted) {
                buf.position(position);
                break;
            }
            // Returns with the position just past the head, at the value.
            if (tag == wanted) {
                return true;
            }
            skipField();
        }
        // Also reached when the buffer runs out, as at the end of a top-level struct, which has no
        // end mark.
        if (required) {
            throw new IllegalStateException("required field missing, tag " + wanted);
        }
        return false;
    }

    private void skip(int count) {
        // ByteBuffer.position throws IllegalArgumentException past the limit, so a bad length ends
        // the read.
        buf.position(buf.position() + count);
    }

    private void skipField() {
        switch (type) {
            case BYTE: skip(1); break;
            case SHORT: skip(2); break;
            case INT:
            case FLOAT: skip(4); break;
            case LONG:
            case DOUBLE: skip(8); break;
            case STRING1: skip(buf.get() & 0xFF); break;
            case STRING4: skip(buf.getInt()); break;
            case MAP:
            case LIST: {
                // The count is itself a tag-0 number; a map holds a key and a value per entry, so
                // a map of 3 skips 6 fields.
                int count = readSize() * (type == MAP ? 2 : 1);
                for (int i = 0; i < count; i++) {
                    // Each element has its own head, which sets type for the nested skipField.
                    readHead();
                    skipField();
                }
                break;
            }
            case SIMPLE_LIST:
                // A simple list holds an element-type head, then a tag-0 length, then that many
                // raw bytes.
                readHead();
                skip(readSize());
                break;
            case STRUCT_BEGIN: skipToStructEnd(); break;
            case STRUCT_END:
            // ZERO has no payload, and a STRUCT_END head is already consumed.
            case ZERO: break;
            default: throw new IllegalStateException("bad JCE type " + type);
        }
    }

    private void skipToStructEnd() {
        while (true) {
            // Nested structs are skipped whole by skipField, so the first end mark met here closes
            // this struct.
            readHead();
            if (type == STRUCT_END) {
                return;
            }
            skipField();
        }
    }

    private int readSize() {
        // Required: a container without its count throws.
        int size = read(0, 0, true);
        if (size < 0) {
            throw new IllegalStateException("negative size " + size);
        }
        return size;
    }

    /**
     * Writers pick the smallest type that fits, so 300 arrives as SHORT; each type is
     * sign-extended to long.
     */
    public long read(long defaultValue, int tag, boolean required) {
        if (!find(tag, required)) {
            return defaultValue;
        }
        switch (type) {
            // ZERO stores no bytes after its head.
            case ZERO: return 0;
            case BYTE: return buf.get();
            case SHORT: return buf.getShort();
            case INT: return buf.getInt();
            case LONG: return buf.getLong();
            default: throw new IllegalStateException("not a number, type " + type);
        }
    }

    public int read(int defaultValue, int tag, boolean required) {
        // A LONG value is cut to its low 32 bits.
        return (int) read((long) defaultValue, tag, required);
    }

    public String readString(int tag, boolean required) {
        if (!find(tag, required)) {
            // An absent string gives null, not a default.
            return null;
        }
        int length;
        if (type == STRING1) {
            length = buf.get() & 0xFF;
        } else if (type == STRING4) {
            length = buf.getInt();
        } else {
            throw new IllegalStateException("not a string, type " + type);
        }
        byte[] bytes = new byte[length];
        buf.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public byte[] read(byte[] defaultValue, int tag, boolean required) {
        if (!find(tag, required)) {
            return defaultValue;
        }
        if (type != SIMPLE_LIST) {
            throw new IllegalStateException("not bytes, type " + type);
        }
        // Consumes the element-type head written after SIMPLE_LIST; readSize then reads the
        // length.
        readHead();
        byte[] bytes = new byte[readSize()];
        buf.get(bytes);
        return bytes;
    }

    /**
     * Reads into a new instance of the prototype's class.
     */
    public <T extends JceStruct> T read(T prototype, int tag, boolean required) {
        if (!find(tag, required)) {
            return null;
        }
        if (type != STRUCT_BEGIN) {
            throw new IllegalStateException("not a struct, type " + type);
        }
        T struct;
        try {
            @SuppressWarnings("unchecked")
            T created = (T) prototype.getClass().getDeclaredConstructor().newInstance();
            struct = created;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        struct.readFrom(this);
        // readFrom reads only the tags it knows; this consumes any later fields and the end mark,
        // leaving the position at the outer struct's next field.
        skipToStructEnd();
        return struct;
    }

    public <T> ArrayList<T> readList(T prototype, int tag, boolean required) {
        if (!find(tag, required)) {
            return null;
        }
        if (type != LIST) {
            throw new IllegalStateException("not a list, type " + type);
        }
        int size = readSize();
        ArrayList<T> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // Each element is a required field at tag 0.
            list.add(readObject(prototype, 0));
        }
        return list;
    }

    public <K, V> HashMap<K, V> readMap(K keyPrototype, V valuePrototype, int tag, boolean required) {
        if (!find(tag, required)) {
            return null;
        }
        if (type != MAP) {
            throw new IllegalStateException("not a map, type " + type);
        }
        int size = readSize();
        // A key that comes twice keeps its last value.
        HashMap<K, V> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            // Key at tag 0 before value at tag 1, the order find needs.
            K key = readObject(keyPrototype, 0);
            map.put(key, readObject(valuePrototype, 1));
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    private <T> T readObject(T prototype, int tag) {
        Object value;
        // The prototype's class alone picks the reader; Integer uses the int overload.
        if (prototype instanceof Integer) {
            value = read(0, tag, true);
        } else if (prototype instanceof Long) {
            value = read(0L, tag, true);
        } else if (prototype instanceof String) {
            value = readString(tag, true);
        } else if (prototype instanceof byte[]) {
            // The cast selects the byte-array overload.
            value = read((byte[]) null, tag, true);
        } else if (prototype instanceof JceStruct) {
            value = read((JceStruct) prototype, tag, true);
        } else {
            throw new IllegalArgumentException("no JCE type for " + prototype);
        }
        return (T) value;
    }
}
