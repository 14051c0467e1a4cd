package app.chat3

import android.widget.TextView
import app.http.Http
import app.http.toObservable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.io.File

/**
 * Sends the report of [ReportFragment]: the reported user, the reason (its index and its label),
 * the contact, the description and the compressed evidence images (the upstream's List<File>).
 */
class ReportRequestMapper(
    private val fragment: ReportFragment,
    private val type: Int,
    private val contact: String,
    private val typeViews: List<TextView>,
    private val describe: String
) : Function<Any, Observable<String>> {
    override fun apply(files: Any): Observable<String> {
        val request = Http.postForm("/api/v1/ReportViolations/AddReportViolations")
            .add("touidx", fragment.targetId)
            .add("type", type)
            .add("contact", contact)
            // type also indexes typeViews, so an index outside typeViews throws here.
            .add("typeName", typeViews[type].text.toString())
            .add("describe", describe)
        @Suppress("UNCHECKED_CAST")
        request.addFiles("files", files as List<File>)
        return request.toObservable<String>()
    }
}
