// Stand-in for RxHttp 3.x (rxhttp.wrapper), which no registry serves: its IConverter, as app.comment.JsonResponseConverter names it.
package convert

import okhttp3.ResponseBody
import java.io.IOException
import java.lang.reflect.Type

/** Reads a body as [type]; a request carries its converter as a tag. */
interface Converter {
    @Throws(IOException::class)
    fun <T> convert(body: ResponseBody, type: Type, needDecodeResult: Boolean): T
}
