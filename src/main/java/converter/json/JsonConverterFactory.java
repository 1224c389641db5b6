package converter.json;

import ai.b0_2;
import ai.d0_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import wi.f_2;
import wi.s_2;

public class JsonConverterFactory extends f_2.a_2 {

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    /**
     * Every type gets a request converter; the type and both annotation arrays are ignored.
     */
    @Override
    public f_2<?, b0_2> c(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, s_2 retrofit) {
        return new JsonRequestBodyConverter<>();
    }

    /**
     * The declared type is passed on so the body is parsed into exactly that type.
     */
    @Override
    public f_2<d0_2, ?> d(Type type, Annotation[] annotations, s_2 retrofit) {
        return new JsonResponseBodyConverter<>(type);
    }
}
