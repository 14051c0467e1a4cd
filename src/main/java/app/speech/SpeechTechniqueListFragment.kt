/*
 * Shows the images held in the items of SpeechTechniqueVM, and lets the user add one from the
 * picker, browse them all in a viewer, or delete one on the server. The picker result returns
 * through onActivityResult, which uploads the file as a multipart form while a progress dialog
 * shows, then inserts the returned FileInfo at the top. Deleting and viewing both index the
 * current items list directly, so adapter positions must match that list.
 */
package app.speech

import app.util.AppUtils

import com.bs.chat.R

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import adapter.ItemClickListener
import adapter.ItemClickListener2
import app.binding.RecyclerBaseBinding
import app.chat.ui.ObserverCallback
import app.chat.ui.ProgressDialogFragment
import app.chat3.ErrorLogConsumer
import app.chat3.ListAdapterBinder
import app.chat3.ListItemRemover2
import app.media.picker.ImageViewerFragment
import app.model.FileInfo
import app.media.MediaItem
import app.navigation.getFirstSelectedPhoto
import app.navigation.pickImages
import app.ui2.BaseToolbarFragment
import app.ui4.ToastUtil
import app.viewmodel.SpeechTechniqueVM
import app.http.life
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.http.RxHttp
import app.http.toObservableResponse

class SpeechTechniqueListFragment : BaseToolbarFragment<RecyclerBaseBinding>(), ItemClickListener, ItemClickListener2<Any?> {

    val viewModel: SpeechTechniqueVM by viewModels()
    /**
     * One dialog instance is reused for every upload.
     */
    val loadingDialog by lazy { ProgressDialogFragment() }

    override fun onBindingClick(binding: RecyclerBaseBinding, view: View) {
        when (view.id) {
            R.id.actionButton -> {
                if (viewModel.items.value?.size == 9) {
                    ToastUtil.show(R.string.photo_album_max_size, false)
                } else {
                    pickImages(maxCount = 1)
                }
            }
        }
    }

    override fun onViewBound(binding: RecyclerBaseBinding, savedInstanceState: Bundle?) {
        viewModel.items.observe(viewLifecycleOwner, ObserverCallback(1, ListAdapterBinder(binding, this)))
    }

    override fun onItemClick(position: Int, view: View) {
        val list = viewModel.items.value ?: return
        // A null list or a position outside it cancels the delete before any request is sent.
        val entry = list.getOrNull(position) ?: return
        RxHttp.get("/api/v1/SpeechTechnique/delete")
            .add("id", entry.id)
            .toObservableResponse<String>()
            .life(viewModel)
            // The row goes, and the adapter hears of it, only after the server accepted the delete.
            .subscribe(ListItemRemover2(list, position, this), ErrorLogConsumer())
    }

    override fun onItemClick(parent: ViewGroup, view: View, data: Any?, position: Int) {
        // Only a type check: a payload that is not a FileInfo throws ClassCastException, and the
        // clicked item is not read again.
        data as FileInfo
        val list = viewModel.items.value
        if (list != null) {
            val items = ArrayList<MediaItem>()
            // Each item becomes a MediaItem built from its id and content, in list order, so
            // position points to the same image in the viewer. A null list opens nothing.
            for (li in list) {
                items.add(MediaItem(li.id.toLong(), li.content))
            }
            ImageViewerFragment.newInstance(items, position, 0).show(childFragmentManager, "")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or a cancelled pick is ignored. A result without a selected photo
        // returns before the dialog appears.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val photo = data.getFirstSelectedPhoto() ?: return
            // Showing a fragment that is already added would throw, hence this check. doFinally in
            // the upload chain dismisses the dialog after both success and error, and results
            // arrive on the main thread before doInsertMedia touches views.
            if (!loadingDialog.isAdded) {
                loadingDialog.show(childFragmentManager, false)
            }
            // Upload the picked image, then put it at the top of the list
            RxHttp.postForm("/api/v1/SpeechTechnique/Add")
                .add("type", 1)
                .add("fileType", 1)
                .add("width", photo.width)
                .add("height", photo.height)
                .addFile("file", photo.path)
                .setMultiForm()
                .toObservableResponse<FileInfo>()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loadingDialog.dismiss() }
                .life(this)
                .subscribe(this::doInsertMedia) { t: Throwable -> AppUtils.logError(t) }
        }
    }

    private fun doInsertMedia(info : FileInfo) {
        // Inserts into the view model's list at index 0 and notifies that position. For example,
        // with 3 items the upload becomes item 0 and the old items move to 1 through 3.
        viewModel.dataList().add(DEFAULT_INDEX, info)
        getBinding().itemList.adapter?.notifyItemInserted(DEFAULT_INDEX)
        getBinding().actionButton.isSelected = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.title_speech_technique_list)
        layoutId = R.layout.fragment_speech_technique_list
        addClickableIds(R.id.actionButton)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
