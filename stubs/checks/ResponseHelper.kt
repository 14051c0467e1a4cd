// Stand-in for RxHttp 3.x (rxhttp.wrapper), which no registry serves: its OkHttpCompat body helpers, as app.comment.JsonResponseConverter names them.
package checks

import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

object ResponseHelper {
    /** The response's body; a response without one is an error. */
    @JvmStatic
    @Throws(IOException::class)
    fun requireBody(response: Response): ResponseBody =
        response.body ?: throw IOException("response has no body")

    /** A copy of the body read whole into memory, so the original can be closed. */
    @JvmStatic
    @Throws(IOException::class)
    fun buffer(body: ResponseBody): ResponseBody =
        body.bytes().toResponseBody(body.contentType())
}
