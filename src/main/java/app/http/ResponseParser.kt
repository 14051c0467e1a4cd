package app.http

import app.json.JsonUtil
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type

/** Turns an HTTP response into a value. */
fun interface Parser<T> {
    @Throws(IOException::class)
    fun onParse(response: Response): T
}

/** The server answered with an error `code` (kept as text in [code]); [message] is its `msg`. */
class ApiException(val code: String, message: String?, val response: Response? = null) : IOException(message) {
    val errorCode: Int get() = code.toIntOrNull() ?: -1

    /** The code, as RxHttp's ParseException gives it. */
    override fun getLocalizedMessage(): String = code
}

/** A non-2xx HTTP status; [getLocalizedMessage] is the status code. */
class HttpStatusException(val statusCode: Int, val response: Response? = null) : IOException("HTTP $statusCode") {
    override fun getLocalizedMessage(): String = statusCode.toString()
}

/** The answer could not be read as the expected type. */
class DataParseException(message: String?, cause: Throwable? = null) : IOException(message, cause)

/**
 * The app's answer parser: the body is `{"code": 0, "msg": "...", "data": ...}`; a code other than
 * [HttpConfig.successCode] throws [ApiException], otherwise `data` is read as [type] with Gson.
 * A missing `data` gives `msg` (or "") for String, an empty list for lists.
 */
open class ResponseParser<T>(val type: Type) : Parser<T> {
    constructor(type: Class<T>) : this(type as Type)

    override fun onParse(response: Response): T {
        val body = response.body
        if (!response.isSuccessful) {
            body?.close()
            throw HttpStatusException(response.code, response)
        }
        var text = body?.string() ?: ""
        HttpConfig.instance.resultDecoder?.let { text = it(text) }
        val root: JsonObject = try {
            JsonParser.parseString(text).asJsonObject
        } catch (e: Exception) {
            throw DataParseException("not an answer envelope: ${text.take(200)}", e)
        }
        val code = root.get("code")?.takeUnless { it.isJsonNull }?.asString ?: "0"
        val msg = root.get("msg")?.takeUnless { it.isJsonNull }?.asString
        if (code.toIntOrNull() != HttpConfig.instance.successCode) {
            throw ApiException(code, msg, response)
        }
        return parseData(root.get("data") ?: JsonNull.INSTANCE, msg)
    }

    @Suppress("UNCHECKED_CAST")
    protected open fun parseData(data: JsonElement, msg: String?): T {
        val raw = TypeToken.get(type).rawType
        if (data.isJsonNull) {
            return when {
                raw == String::class.java -> (msg ?: "") as T
                List::class.java.isAssignableFrom(raw) || raw.isAssignableFrom(ArrayList::class.java) -> ArrayList<Any?>() as T
                raw == Any::class.java || raw == Unit::class.java -> Unit as T
                else -> throw DataParseException("no data for $type")
            }
        }
        if (raw == String::class.java && !data.isJsonPrimitive) return data.toString() as T
        return try {
            JsonUtil.gson.fromJson<T>(data, type) ?: throw DataParseException("no data for $type")
        } catch (e: RuntimeException) {
            throw DataParseException(e.message, e)
        }
    }

    companion object {
        @JvmStatic
        fun <T> create(type: Type): ResponseParser<T> = ResponseParser(type)

        /** Same as [create] (RxHttp's `wrapResponseParser`). */
        @JvmStatic
        fun <T> wrap(type: Type): ResponseParser<T> = ResponseParser(type)

        /** Same as [create] (the real-person upload's `TypeParser.forType`). */
        @JvmStatic
        fun <T> forType(type: Type): ResponseParser<T> = ResponseParser(type)

        @JvmStatic
        fun <T> of(type: Class<T>): ResponseParser<T> = ResponseParser(type)

        /** A parser of `raw<args>`, e.g. `parameterized(List::class.java, Item::class.java)` = List<Item>. */
        @JvmStatic
        fun <T> parameterized(raw: Class<*>, vararg args: Type): ResponseParser<T> =
            ResponseParser(TypeToken.getParameterized(raw, *args).type)

        /** A parser of `List<element>`. */
        @JvmStatic
        fun <T> listOf(element: Type): ResponseParser<List<T>> =
            ResponseParser(TypeToken.getParameterized(List::class.java, element).type)
    }
}

/** A parser that gives the whole body as text, without the envelope. */
object StringParser : Parser<String> {
    override fun onParse(response: Response): String {
        if (!response.isSuccessful) {
            response.body?.close()
            throw HttpStatusException(response.code, response)
        }
        return response.body?.string() ?: ""
    }
}
