package app.http

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Settings of the app's HTTP layer. [baseUrl] is where relative request paths go: it comes from the
 * system property `app.http.baseUrl` (default `http://127.0.0.1:8080`), and tests may set it to a
 * server on this machine.
 */
class HttpConfig private constructor() {
    /** Base of relative paths such as `/api/v1/...`; no trailing slash needed. */
    @Volatile
    var baseUrl: String = System.getProperty("app.http.baseUrl") ?: "http://127.0.0.1:8080"

    /**
     * When true, every absolute `http(s)` request URL is sent to [baseUrl], keeping its path and
     * query. URLs on the app's placeholder hosts (`*.example`) always are (web-page URLs from [RxHttp.getUrl] too).
     */
    @Volatile
    var redirectAbsoluteUrls: Boolean = System.getProperty("app.http.redirectAll") == "true"

    /**
     * Scheme and host of the chat socket server (`ws://host`; the port comes from the server's port
     * list): system property `app.socket.url`, default `ws://127.0.0.1`.
     */
    @Volatile
    var socketUrl: String = System.getProperty("app.socket.url") ?: "ws://127.0.0.1"

    /** The `code` of a successful answer envelope `{"code":..,"msg":..,"data":..}`. */
    @Volatile
    var successCode: Int = 0

    /** Adds the common headers/params to every request whose [RxHttp.enabled] is true. */
    @Volatile
    var requestHeaderEventListener: RequestHeaderEventListener? = null

    /** Rewrites the raw answer text before it is parsed (for example to drop an empty `data`). */
    @Volatile
    var resultDecoder: ((String) -> String)? = null

    /** The HTTP-DNS resolver chosen at start (kept only; OkHttp's system DNS is used). */
    @Volatile
    var httpDns: Any? = null

    @Volatile
    private var client: OkHttpClient? = null

    var okHttpClient: OkHttpClient
        get() = client ?: synchronized(this) {
            client ?: OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build().also { client = it }
        }
        set(value) {
            client = value
        }

    /** The full URL for [url]: relative paths are put under [baseUrl]. */
    fun resolve(url: String): String {
        val base = baseUrl.trimEnd('/')
        val lower = url.lowercase()
        if (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("ws://") || lower.startsWith("wss://")) {
            val parsed = url.toHttpUrlOrNull() ?: return url
            // The app's own placeholder hosts (`api.example`, `files.example`...) always go to baseUrl.
            if (!redirectAbsoluteUrls && !parsed.host.endsWith(".example")) return url
            val query = parsed.encodedQuery
            return base + parsed.encodedPath + if (query != null) "?$query" else ""
        }
        return base + (if (url.startsWith("/")) url else "/$url")
    }

    companion object {
        @JvmStatic
        val instance = HttpConfig()
    }
}

/** Calls [initializer] on every request before it is sent (common headers, token...). */
class RequestHeaderEventListener(private val initializer: (RxHttp) -> Unit) {
    fun onRequest(request: RxHttp) = initializer(request)
}
