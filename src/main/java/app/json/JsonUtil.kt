package app.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.reflect.KClass

/** JSON to and from objects, backed by one shared Gson. */
object JsonUtil {
    @JvmStatic
    val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    /** Parses [json] as [type]; null for null or blank text. Throws JsonSyntaxException on bad JSON. */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? =
        if (json.isNullOrBlank()) null else gson.fromJson(json, type)

    @JvmStatic
    fun fromJson(json: String?, type: Type): Any? =
        if (json.isNullOrBlank()) null else gson.fromJson<Any?>(json, type)
}

/** Builds generic [Type]s for Gson. */
object TypeUtil {
    /** `raw<arg>`, e.g. `parameterized(List::class, Item::class.java)` = `List<Item>`. */
    @JvmStatic
    fun parameterized(raw: KClass<*>, vararg args: Type): Type =
        TypeToken.getParameterized(raw.java, *args).type

    @JvmStatic
    fun parameterized(raw: Class<*>, vararg args: Type): Type =
        TypeToken.getParameterized(raw, *args).type
}
