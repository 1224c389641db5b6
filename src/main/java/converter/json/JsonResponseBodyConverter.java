package converter.json;

import ai.d0_2;

import java.io.IOException;
import java.lang.reflect.Type;

import oi.g_2;
import oi.n_2;

import wi.f_2;

public class JsonResponseBodyConverter<T> implements f_2<d0_2, T> {
    /**
     * The full Type is kept rather than a Class, so generic targets parse with their type
     * arguments.
     */
    public final Type type;

    public JsonResponseBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public T a(d0_2 value) throws IOException {
        // The whole body is read into one string, so large responses sit fully in memory.
        g_2 g2 = n_2.b(value.y());
        String content = g2.u0();
        // The stream is closed before parsing, so a parse error does not hold it open.
        g2.close();
        return x2.a_2.parseObject(content, type);
    }
}
