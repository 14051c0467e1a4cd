package app.http

import app.json.JsonUtil
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.lang.reflect.Type
import kotlin.reflect.javaType

/**
 * One HTTP request being built: the app-side stand-in of the RxHttp library's generated `RxHttp`
 * (`RxHttp.get(url).add(k, v).toObservable(parser)`), sent with OkHttp.
 *
 * Relative URLs go to [HttpConfig.baseUrl]. GET params go into the query; POST params into a form,
 * multipart (with files) or JSON body, after [kind].
 */
open class RxHttp(val kind: Kind, url: String) {
    enum class Kind { GET, POST_FORM, POST_JSON, POST_ENCRYPT_JSON }

    /** The URL as given (relative or absolute). */
    var simpleUrl: String = url

    /** Request params in insertion order. */
    val params: MutableMap<String, Any?> = LinkedHashMap()

    /** Files of a multipart form: (key, file). */
    val files: MutableList<Pair<String, File>> = ArrayList()

    /** Extra headers; built on first use. */
    var headers: Headers.Builder? = null

    /** Send the form as multipart even without files. */
    var multiForm = false

    /** Whether [HttpConfig.requestHeaderEventListener] adds its common headers to this request. */
    var enabled = true

    /** The object the params live in (this request itself). */
    val param: RxHttp get() = this

    val isGet: Boolean get() = kind == Kind.GET

    open fun add(key: String, value: Any?): RxHttp = apply { params[key] = value }

    fun add(key: String, value: Any?, isAdd: Boolean): RxHttp = apply { if (isAdd) params[key] = value }

    fun addParam(key: String, value: Any?): RxHttp = add(key, value)

    fun addAll(map: Map<String, *>): RxHttp = apply { params.putAll(map) }

    fun addFile(key: String, file: File): RxHttp = apply { files.add(key to file) }

    fun addFile(key: String, path: String): RxHttp = addFile(key, File(path))

    fun addFiles(key: String, list: List<File>): RxHttp = apply { list.forEach { files.add(key to it) } }

    fun setMultiForm(): RxHttp = apply { multiForm = true }

    fun setMultipart(): RxHttp = setMultiForm()

    fun addHeader(name: String, value: String): RxHttp = apply {
        (headers ?: Headers.Builder().also { headers = it }).add(name, value)
    }

    fun setAssemblyEnabled(enabled: Boolean): RxHttp = apply { this.enabled = enabled }

    /** The full URL with every param in the query (used for web pages that carry a token). */
    fun getUrl(): String {
        val builder = HttpConfig.instance.resolve(simpleUrl).toHttpUrl().newBuilder()
        params.forEach { (k, v) -> builder.addQueryParameter(k, v?.toString()) }
        return builder.build().toString()
    }

    fun url(): String = getUrl()

    /** The OkHttp request this builder stands for, after the common headers were added. */
    open fun buildRequest(): Request {
        if (enabled) HttpConfig.instance.requestHeaderEventListener?.onRequest(this)
        val builder = Request.Builder()
        headers?.let { builder.headers(it.build()) }
        val url = HttpConfig.instance.resolve(simpleUrl).toHttpUrl()
        if (kind == Kind.GET) {
            val urlBuilder = url.newBuilder()
            params.forEach { (k, v) -> if (v != null) urlBuilder.addQueryParameter(k, v.toString()) }
            return builder.url(urlBuilder.build()).get().build()
        }
        return builder.url(url).post(buildBody()).build()
    }

    private fun buildBody(): RequestBody = when (kind) {
        Kind.POST_JSON, Kind.POST_ENCRYPT_JSON ->
            JsonUtil.toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
        else -> if (files.isEmpty() && !multiForm) {
            FormBody.Builder().also { form ->
                params.forEach { (k, v) -> if (v != null) form.add(k, v.toString()) }
            }.build()
        } else {
            MultipartBody.Builder().setType(MultipartBody.FORM).also { body ->
                params.forEach { (k, v) -> if (v != null) body.addFormDataPart(k, v.toString()) }
                files.forEach { (k, f) ->
                    val type = (java.net.URLConnection.guessContentTypeFromName(f.name) ?: "application/octet-stream").toMediaTypeOrNull()
                    body.addFormDataPart(k, f.name, f.asRequestBody(type))
                }
            }.build()
        }
    }

    /** Sends this request now, on the calling thread. */
    fun execute(): okhttp3.Response = HttpConfig.instance.okHttpClient.newCall(buildRequest()).execute()

    fun <T : Any> toObservable(parser: Parser<T>): RequestTask<T> = RequestTask(this, parser)

    /** Sends the request and parses the answer envelope's `data` as [type]. */
    fun <T : Any> toObservableResponse(type: Type): RequestTask<T> = RequestTask(this, ResponseParser(type))

    fun <T : Any> toObservableResponse(type: Class<T>): RequestTask<T> = RequestTask(this, ResponseParser(type))

    fun <T> toAwait(parser: Parser<T>): Await<T> = CallAwait(this, parser)

    fun <T> toAwaitResponse(type: Type): Await<T> = CallAwait(this, ResponseParser(type))

    override fun toString(): String = "RxHttp($kind $simpleUrl $params)"

    companion object {
        @JvmStatic
        fun get(url: String): RxHttp = RxHttp(Kind.GET, url)

        @JvmStatic
        fun postForm(url: String): RxHttp = RxHttp(Kind.POST_FORM, url)

        @JvmStatic
        fun postJson(url: String): RxHttp = RxHttp(Kind.POST_JSON, url)

        /**
         * The app's own `@Param`: a JSON POST the original app encrypted. The servers here take it
         * as plain JSON, with header `X-Encrypt-Json: 1`.
         */
        @JvmStatic
        fun postEncryptJson(url: String): RxHttp =
            RxHttp(Kind.POST_ENCRYPT_JSON, url).addHeader("X-Encrypt-Json", "1")
    }
}

/** Sends the request and parses the answer envelope's `data` as [T]. */
inline fun <reified T : Any> RxHttp.toObservableResponse(): RequestTask<T> =
    RequestTask(this, ResponseParser(javaTypeOf<T>()))

/** Same as [toObservableResponse]. */
inline fun <reified T : Any> RxHttp.toObservable(): RequestTask<T> = toObservableResponse()

inline fun <reified T> RxHttp.toAwait(): Await<T> = CallAwait(this, ResponseParser(javaTypeOf<T>()))

inline fun <reified T> RxHttp.toAwaitResponse(): Await<T> = toAwait()

@OptIn(ExperimentalStdlibApi::class)
@PublishedApi
internal inline fun <reified T> javaTypeOf(): Type = kotlin.reflect.typeOf<T>().javaType
