package app.http

/** Entry point of the app's requests: `Http.get(path)`, `Http.postForm(path)`... (see [RxHttp]). */
object Http {
    @JvmStatic
    fun get(url: String): RxHttp = RxHttp.get(url)

    /** A form POST. */
    @JvmStatic
    fun post(url: String): RxHttp = RxHttp.postForm(url)

    @JvmStatic
    fun postForm(url: String): RxHttp = RxHttp.postForm(url)

    @JvmStatic
    fun postJson(url: String): RxHttp = RxHttp.postJson(url)

    @JvmStatic
    fun postEncryptJson(url: String): RxHttp = RxHttp.postEncryptJson(url)
}
