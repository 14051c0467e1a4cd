// Stand-in for RxHttp 3.x (rxhttp.wrapper), which no registry serves: its LogUtil, as app.comment.JsonResponseConverter names it.
package util

import android.util.Log
import okhttp3.Response

object ResponseLogger {
    /** Logs the response's status line for its request, under [tag] or "RxHttp". */
    @JvmStatic
    fun log(tag: String?, response: Response) {
        Log.d(tag ?: "RxHttp", "<-- " + response.code + " " + response.request.url)
    }
}
