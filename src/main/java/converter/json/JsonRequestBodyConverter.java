package converter.json;

import ai.b0_2;
import ai.x_2;

import java.io.IOException;

import wi.f_2;

public class JsonRequestBodyConverter<T> implements f_2<T, b0_2> {

    /**
     * Every request body carries this JSON UTF-8 content type, whatever the value is.
     */
    public static final x_2 MEDIA_TYPE = x_2.g("application/json; charset=UTF-8");

    @Override
    public b0_2 a(T value) throws IOException {
        return b0_2.d(MEDIA_TYPE, x2.a_2.toJSONBytes(value));
    }
}
