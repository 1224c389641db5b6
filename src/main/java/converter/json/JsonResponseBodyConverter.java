/*
 * Reads a whole response body as UTF-8 text and parses it with fastjson into the Type captured at
 * construction.
 */
package converter.json;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.reflect.Type;

import okio.BufferedSource;
import okio.Okio;

import retrofit2.Converter;
import com.alibaba.fastjson.JSON;

public class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Type type;

    public JsonResponseBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        BufferedSource g2 = Okio.buffer(value.source());
        String content;
        try {
            content = g2.readUtf8();
        } finally {
            // Closing in finally releases the source even when reading fails; parsing starts only
            // after the stream is closed.
            g2.close();
        }
        return JSON.parseObject(content, type);
    }
}
