/*
 * Lists reports of one type, read from the fragment's "type" argument, and lets each row open its
 * photos, open the other user's page or retract the report. Row clicks go through onItemClick to
 * handleReport, which either calls retractReport at once or first goes through two confirmation
 * dialogs whose last step is ReportDialogHandler. retractReport posts to the Retract endpoint
 * through Http and hands the response to RetractStatusUpdater, which carries an IndexedConsumer
 * for the row; errors go to ErrorLogConsumer. The list lives in ReportViolationVM and reaches the
 * screen only through listData and ItemLoadHandler.
 */
package app.chat3

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import adapter.ItemClickListener
import app.binding.CollapsibleBaseBinding
import app.chat.ui.ConfirmDialogFragment
import app.media.picker.ImageViewerFragment
import app.media.MediaItem
import app.http.Http
import app.http.lifeOnMain
import app.http.toObservable
import app.model.ChatRecord
import app.navigation.openUserPageWithTitle
import app.ui2.BindingFragment
import app.ui4.InsetsHelper
import app.viewmodel.ReportViolationVM
import com.bs.chat.R
import java.util.LinkedHashMap
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Is its own row click listener, receiving the position and the clicked child view.
 */
class ReportListFragment : BindingFragment<ViewDataBinding>(), ItemClickListener {

    val viewModel by viewModels<ReportViolationVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.fragment_report_list
        // requireArguments throws if the fragment has no arguments; a missing "type" key reads as
        // 0.
        viewModel.reportType = requireArguments().getInt("type")
    }

    override fun onViewBound(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as CollapsibleBaseBinding
        InsetsHelper.instance.applyPaddingInsets(binding.recyclerView)
        // ItemLoadHandler renders each listData emission into this binding, and the observer lives
        // only as long as this view.
        val itemHandler = ItemLoadHandler(binding, this)
        viewModel.listData.observe(viewLifecycleOwner) { itemHandler(it) }
        binding.toggleInclude.setOnRefreshListener { viewModel.refresh() }
        binding.recyclerView.setOnLoadMoreListener { viewModel.loadMore() }
        // The first page loads once; a recreated view keeps what the view model holds.
        if (viewModel.getCurrentList().isEmpty()) viewModel.refresh()
    }

    override fun onItemClick(position: Int, view: View) {
        // getOrNull turns a stale or out-of-range position into a quiet return instead of an
        // exception.
        val record: ChatRecord? = viewModel.getCurrentList().getOrNull(position)
        if (record == null) return
        when (view.id) {
            // The three photo views open the viewer at index 0, 1 or 2 of the record's files.
            R.id.iv_photo1 -> showPhotos(0, record)
            R.id.iv_photo2 -> showPhotos(1, record)
            R.id.iv_photo3 -> showPhotos(2, record)
            2131297371 -> handleReport(record, position, 3, 1)
            // Int.MAX_VALUE as status means no status is sent; the type here is 1 when reportType
            // is 0 and 2 otherwise.
            2131297405 -> handleReport(record, position, if (viewModel.reportType == 0) 1 else 2, Int.MAX_VALUE)
            2131297407 -> openUserPageWithTitle(record.otherId(), null)
            2131297530 -> handleReport(record, position, 3, -1)
        }
    }

    fun handleReport(report: ChatRecord, position: Int, type: Int, status: Int) {
        // Dialogs come only for type 1, or for type 3 with status 1; for example, (3, -1) or (2,
        // MAX_VALUE) retract at once with isQuery false.
        if (type != 1 && (type != 3 || status != 1)) {
            retractReport(report, position, type, status, isQuery = false)
            return
        }
        // The first dialog's arguments are filled by hand: ok and cancel resource ids, no neutral
        // button, and the report_has_resolved message.
        val message = getString(R.string.report_has_resolved)
        val dialog = ConfirmDialogFragment()
        dialog.arguments = Bundle().apply {
            putInt("ok", 2131952497)
            putInt("cancel", 2131952673)
            putInt("neutralId", 0)
            putString("message", message)
        }
        // Only the positive button continues; cancelling ends the flow with no request.
        dialog.callback = { which: Int ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                val typeName = report.typeName
                // The second dialog shows the report's typeName and goes on the parent's fragment
                // manager; ReportDialogHandler is given the same report, position, type and
                // status.
                ConfirmDialogFragment.newInstance(
                    message = getString(2131952373, typeName),
                    okId = R.string.confirm, cancelId = R.string.cancel
                ).also { dialog ->
                    dialog.callback = ReportDialogHandler(this, report, position, type, status)
                }.show(parentFragmentManager, false)
            }
        }
        dialog.show(childFragmentManager, false)
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun retractReport(report: ChatRecord, position: Int, type: Int, status: Int, isQuery: Boolean) {
        // getReportViewModel returns the same viewModel field.
        val viewModel: ReportViolationVM = getReportViewModel()
        // IndexedConsumer gets the row position and a fixed 1; it is handed to
        // RetractStatusUpdater instead of being subscribed itself.
        val consumeCallback = IndexedConsumer(position, 1, this)
        val params = Http.postJson("/api/v1/ReportViolations/Retract")
        params.add("id", report.id)
        params.add("type", type)
        // Int.MAX_VALUE means no status is sent
        if (status != Int.MAX_VALUE) {
            params.add("status", status)
        }
        // isQuery is sent as 1 or 0, not as a boolean.
        params.add("isQuery", if (isQuery) 1 else 0)
        // The response body is converted as a String; the request is sent in the view model's scope.
        params.toObservable<String>().lifeOnMain(viewModel).subscribe(
            RetractStatusUpdater(type, report, status, consumeCallback),
            ErrorLogConsumer()
        )
    }

    fun showPhotos(index: Int, record: ChatRecord) {
        val photos = ArrayList<MediaItem>()
        // A null files list gives an empty photo list, and each file keeps only its url.
        record.files?.forEach { photos.add(MediaItem(it.url)) }
        ImageViewerFragment.newInstance(photos, index, 3)
            .show(childFragmentManager, "")
    }

    /**
     * Returns the same lazily created viewModel; retractReport reads it through here.
     */
    fun getReportViewModel(): ReportViolationVM {
        return viewModel
    }
}
