/*
 * Wraps fastjson parsing and serialising so that failures come back as null, an empty string or an
 * empty map instead of exceptions. parseMap builds on parseJsonObject, which also rejects empty
 * text before calling the parser.
 */
package app.util2;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public final class JsonUtils {
    /**
     * Any parse failure, such as malformed text or a type mismatch, returns null rather than an
     * empty list.
     */
    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        try {
            return JSON.parseArray(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Null or empty text returns null without parsing; a parse error passes its message to
     * LogUtils.debug and returns null.
     */
    public static JSONObject parseJsonObject(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            return JSON.parseObject(json);
        } catch (Exception e) {
            LogUtils.debug(e.getMessage());
            return null;
        }
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Generic variant for types such as List<Foo> that a Class object cannot express; returns null
     * on any failure.
     */
    public static <T> T parseObjectWithType(String json, TypeReference<T> typeToken) {
        try {
            return JSON.parseObject(json, typeToken);
        } catch (Exception e) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("http-json解析错误：");
            stringBuilder.append(e.getMessage());
            return null;
        }
    }

    /**
     * Returns "" when serialisation throws.
     */
    public static String toJsonString(Object obj) {
        try {
            return JSON.toJSONString(obj);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The JSON object's entries; empty when the text is empty or not a JSON object.
     */
    public static Map<String, Object> parseMap(String json) {
        JSONObject object = parseJsonObject(json);
        return object == null ? Collections.emptyMap() : object;
    }
}
