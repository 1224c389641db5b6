package com.tencent.mtd_sdk.jce;

import com.tencent.mtd_sdk.struct.BaseStruct;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * A struct in the JCE wire format: each subclass writes and reads its fields by tag, in ascending
 * tag order.
 */
public abstract class JceStruct extends BaseStruct {

    public abstract void writeTo(JceOutputStream out);

    public abstract void readFrom(JceInputStream in);

    /**
     * Appends the public fields as "Name{field=value, ...}"; nested structs one level deeper.
     */
    public void appendTo(StringBuilder sb, int level) {
        sb.append(getClass().getSimpleName()).append('{');
        String separator = "";
        for (Field field : getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            sb.append(separator).append(field.getName()).append('=');
            separator = ", ";
            try {
                Object value = field.get(this);
                if (value instanceof JceStruct) {
                    ((JceStruct) value).appendTo(sb, level + 1);
                } else if (value instanceof byte[]) {
                    sb.append(((byte[]) value).length).append(" bytes");
                } else {
                    sb.append(value);
                }
            } catch (IllegalAccessException e) {
                sb.append('?');
            }
        }
        sb.append('}');
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        appendTo(sb, 0);
        return sb.toString();
    }
}
