// Stand-in for RxHttp 3.x (rxhttp.wrapper), which no registry serves: its type helper, as app.comment.JsonResponseConverter names it.
package util

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object Types {
    /** The type in Gson's canonical form (its own ParameterizedType, array and wildcard types). */
    @JvmStatic
    fun resolve(type: Type): Type = TypeToken.get(type).type
}
