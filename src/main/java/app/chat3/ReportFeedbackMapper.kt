/*
 * Turns a list of picked file URIs into a request for the AddReportViolations endpoint. The
 * request carries the target id, the chosen type index, contact, description and the files, and
 * the chain ends with ResultConsumer(viewModel, 7).
 */
package app.chat3

import android.net.Uri
import android.widget.TextView
import app.media.picker.ResultConsumer
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ReportFeedbackMapper(
    private val viewModel: ReportFragment,
    private val type: Int,
    private val contact: String,
    private val typeViews: ArrayList<TextView>,
    private val describe: String
) : b9.c<List<Uri>, @JvmSuppressWildcards Any> {

    @OptIn(ExperimentalStdlibApi::class)
    override fun apply(files: List<Uri>): Any {
        val param = cd.l_2.a_2.d("/api/v1/ReportViolations/AddReportViolations")
        cd.n.e(param, "touidx", viewModel.targetId.value)
        cd.n.e(param, "type", type)
        cd.n.e(param, "contact", contact)
        // type must be a valid index into typeViews or this throws; the text of that view is sent
        // as typeName.
        cd.n.e(param, "typeName", typeViews[type].text.toString())
        cd.n.e(param, "describe", describe)
        param.h("files", files)
        return cd.i_2(param, cd.c.b_2.a(typeOf<String>().javaType))
            .k(ResultConsumer(viewModel, 7))
    }
}
