package app.network.converter

import converter.json.JsonRequestBodyConverter
import converter.json.JsonResponseBodyConverter
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Converters of the unencrypted (plain) services: bodies are JSON both ways, and a String reply
 * is handed over as the text it is.
 */
class PlainConverterFactory : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> = JsonRequestBodyConverter<Any>()

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> =
        if (type == String::class.java) Converter<ResponseBody, String> { it.use { body -> body.string() } }
        else JsonResponseBodyConverter<Any>(type)

    companion object {
        fun create(): PlainConverterFactory = PlainConverterFactory()
    }
}
