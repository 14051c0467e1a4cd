/*
 * Builds the same AddReportViolations request as ReportFeedbackMapper from the picked file URIs,
 * but takes the reported id from complaintId and ends the chain with ActionConsumer(viewModel, 4).
 */
package app.chat3

import android.net.Uri
import android.widget.TextView
import app.media.picker.ActionConsumer
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ReportViolationMapper(
    private val viewModel: ComplaintFragment,
    private val type: Int,
    private val contact: String,
    private val typeViews: ArrayList<TextView>,
    private val describe: String
) : b9.c<List<Uri>, @JvmSuppressWildcards Any> {
    @OptIn(ExperimentalStdlibApi::class)
    override fun apply(files: List<Uri>): @JvmSuppressWildcards Any {
        val param = cd.l_2.a_2.d("/api/v1/ReportViolations/AddReportViolations")
        cd.n.e(param, "touidx", viewModel.complaintId.value)
        cd.n.e(param, "type", type)
        cd.n.e(param, "contact", contact)
        // typeName is read from the TextView at index type, so type must lie within typeViews or
        // this line throws.
        cd.n.e(param, "typeName", typeViews[type].text.toString())
        cd.n.e(param, "describe", describe)
        param.h("files", files)
        return cd.i_2(param, cd.c.b_2.a(typeOf<String>().javaType))
            .k(ActionConsumer(viewModel, 4))
    }
}
