/*
 * Runs a full-screen dialog for writing a post with text plus picked images or a video, then
 * uploading it as a multipart form. selectedMedia backs the grid: MediaItem entries followed by a
 * trailing Int entry that click handling treats as the picker entry. Picker results under request
 * code 100 arrive in onActivityResult, which either grows the grid or swaps it for a single video
 * preview. The remove and delete-video actions put the Int entry back at the end. submitMoment
 * reads the same list to build files and form fields, and the back key and back view both go
 * through confirmAbandon.
 */
package app.chat.ui
import app.http.Http
import app.http.RequestTask
import app.http.ResponseParser
import app.http.lifeOnMain

import app.util.AppUtils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import adapter.ItemClickListener
import adapter.ItemClickListener2
import adapters.ResourceIconAdapter
import app.base.BaseDialogFragment
import app.binding.ChatInputBaseBinding
import app.media.picker.ImageViewerFragment
import app.media.picker.UploadProgressCallback
import app.model.UserSession
import app.navigation.getSelectedPhotoList
import app.navigation.startCropPicker
import app.ui4.KeyboardUtil
import app.ui4.StatusBarHelper
import app.ui4.ToastUtil
import core.AppViewModel
import com.bs.chat.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.MediaItem
import app.media.picker.WindowUtils
import java.io.File

/**
 * Implements both click-listener interfaces, one for child clicks and one for whole-item clicks,
 * plus the key listener used for the back key.
 */
class AddDynamicFragment : BaseDialogFragment(), ItemClickListener2<Any>, ItemClickListener,
    DialogInterface.OnKeyListener {

    /**
     * Shared by the adapter, the drag helper and the upload, so indexes here are adapter positions
     * and every edit must be matched by the right notify call.
     */
    val selectedMedia = arrayListOf<Any>()

    /**
     * Created on first submit and reused afterwards.
     */
    var videoSheet: ProgressDialogFragment? = null

    private val viewModel: AppViewModel by viewModels()

    /**
     * Only the remove icon is handled; other child views are ignored.
     */
    override fun onItemClick(position: Int, itemView: View) {
        if (itemView.id == R.id.ivRemove) {
            (binding as ChatInputBaseBinding).messageList.run {
                adapter.run {
                    selectedMedia.removeAt(position)
                    this?.notifyItemRemoved(position)
                    // The >6 trim in onActivityResult can drop the trailing Int, so removing an
                    // item restores it, e.g. six images, remove one: five images plus the Int.
                    if (selectedMedia.lastOrNull() != 2131230843) {
                        selectedMedia.add(2131230843)
                        this?.notifyItemInserted(selectedMedia.lastIndex)
                    }
                }
            }
        }
    }

    override fun onItemClick(parent: ViewGroup, itemView: View, item: Any, position: Int) {
        // An Int entry opens the picker; any other entry opens the viewer.
        if (item is Int) {
            val maxCount = if (selectedMedia.firstOrNull() is MediaItem) 1 else 3
            // Asks for as many items as there are free slots: two images plus the Int give size 3,
            // and 6 - 3 + 1 = 4.
            startCropPicker(this, null, 6 - selectedMedia.size + 1, maxCount, false, 100)
        } else {
            // The viewer gets only MediaItem entries; because the Int sits last, the position
            // still points at the same item.
            val images = ArrayList(selectedMedia.filterIsInstance<MediaItem>())
            ImageViewerFragment.newInstance(images, position, 6).show(childFragmentManager, "")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // The first picked item decides whether the whole result is handled as a video or as
        // images.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK)
            getSelectedPhotoList(intent)?.run photos@{
                val mediaItem = firstOrNull() ?: return@photos
                if (mediaItem.isVideo()) { // 视频
                    // Drops the trailing entry and appends the video in its place.
                    selectedMedia.removeLast()
                    selectedMedia.add(mediaItem)
                    (binding as ChatInputBaseBinding).run {
                        val fileName = mediaItem.path

                        // Missing dimensions are read from the file's metadata, falling back to 1,
                        // 1 and rotation 0 when a key is absent.
                        if (mediaItem.displayWidth() == 0 || mediaItem.displayHeight() == 0) {
                            val retriever = MediaMetadataRetriever()
                            retriever.setDataSource(fileName)
                            mediaItem.width =
                                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 1
                            mediaItem.height =
                                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 1
                            mediaItem.orientation =
                                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toInt() ?: 0
                            retriever.release()
                        }

                        // One side is fixed from screen width and dimensionRatio sets the other.
                        // On a 1080 px screen, 1920x1080 gives 1.78, so height is 360 and width
                        // follows at 640; 1080x1920 gives 0.5625, so width is 360 and height 640.
                        val imageRatio: Float = mediaItem.displayWidth() * 1.0f / mediaItem.displayHeight()
                        avatar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            when {
                                imageRatio > 2f -> {
                                    this.height = 0
                                    this.width = WindowUtils.getScreenWidth(requireContext()) / 3 * 2
                                }
                                imageRatio >= 1f -> {
                                    this.width = 0
                                    this.height = WindowUtils.getScreenWidth(requireContext()) / 3
                                }
                                imageRatio > 0.5f -> {
                                    this.height = 0
                                    this.width = WindowUtils.getScreenWidth(requireContext()) / 3
                                }
                                else -> {
                                    this.width = 0
                                    this.height = WindowUtils.getScreenWidth(requireContext()) / 3 * 2
                                }
                            }
                            dimensionRatio = imageRatio.toString()
                        }

                        AppUtils.loadImage(mediaItem.compressPath ?: fileName, avatar, AppUtils.defaultImageOptions())

                        // The grid stays hidden behind this single preview until iv_delete_video
                        // brings it back.
                        emptyGroup.isVisible = true
                        messageList.isGone = true
                    }
                } else { // 图片
                    (binding as ChatInputBaseBinding).messageList.run {
                        adapter.run {
                            // Inserting before the last index keeps the trailing entry at the end.
                            val position = selectedMedia.lastIndex
                            selectedMedia.addAll(position, this@photos)
                            this?.notifyItemRangeInserted(position, this@photos.size)
                            // 大于6张
                            if (selectedMedia.size > 6) {
                                // The entry dropped is the trailing one, e.g. five images plus it,
                                // pick one: seven entries become six images.
                                selectedMedia.removeLast()
                                this?.notifyItemRemoved(selectedMedia.size)
                            }
                        }
                    }
                }
            }
    }

    override fun onClick(view: View) {
        // Debounces rapid taps before any action runs.
        if (AppUtils.isFastClick()) return
        when (view.id) {
            R.id.backView -> confirmAbandon()
            // submitMoment suspends while the cover is saved, so it runs in a coroutine tied to
            // the fragment lifecycle.
            R.id.submitButton -> lifecycleScope.launch { submitMoment() }
            R.id.iv_video_cover -> {
                // Plays only when the first entry is a video MediaItem; its file path is passed as
                // both the video and the cover, with duration divided by 1000.
                when (val item = selectedMedia.firstOrNull()) {
                    is MediaItem -> if (item.isVideo()) {
                        val fileName = item.compressPath ?: item.path
                        val duration: Long = item.duration / 1000
                        val args = Bundle().apply {
                            putString("videoUrl", fileName)
                            putString("coverUrl", fileName)
                            putLong("duration", duration)
                        }
                        VideoPlayFragment().apply {
                            arguments = args
                            showDialog(this@AddDynamicFragment.childFragmentManager, false)
                        }
                    }
                }
            }
            R.id.iv_delete_video -> {
                (binding as ChatInputBaseBinding).apply {
                    // Resets the list to the single Int entry and shows the grid again; the whole
                    // list changed, so the full refresh is used.
                    selectedMedia.run {
                        clear()
                        add(2131230843)
                    }
                    emptyGroup.isGone = true
                    messageList.run {
                        isVisible = true
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        layoutId = R.layout.dialog_add_dynamic
        setDialogTheme(2132018242)
    }

    override fun onKey(di: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Back is handled only on key release and consumed; every other key falls through to the
        // dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            confirmAbandon()
            return true
        }
        return false
    }

    override fun onBindingCreated(binding: ViewDataBinding, bundle: Bundle?) {
        with(binding as ChatInputBaseBinding) {
            // Runs once the binding exists, so the grid starts with only the Int entry added
            // below.
            setOnClickListener(this@AddDynamicFragment)

            // 动态内容输入框
            searchInput.run {
                requestFocus()
                KeyboardUtil.showSoftInput(searchInput, 100)
                // Keeps countText in step with the input length.
                addTextChangedListener(CounterTextWatcher(this@with))
            }

            // 动态元素列表
            messageList.run {
                selectedMedia.add(R.drawable.ic_baseline_add_photo_alternate_24)
                // The adapter reports child clicks and whole-item clicks to the two onItemClick
                // overloads.
                adapter = ResourceIconAdapter(selectedMedia).apply {
                    clickListener = this@AddDynamicFragment
                    childClickListener = this@AddDynamicFragment
                }
                // 拖拽功能
                ItemTouchHelper(FilteredListAdapter(this@AddDynamicFragment, selectedMedia)).apply {
                    // The drag callback receives the same selectedMedia instance as the adapter,
                    // so submit and the index-based handlers read the reordered list.
                    attachToRecyclerView(this@run)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Sets the window to fill the screen in both directions each time the dialog starts.
        dialog?.window?.run {
            (attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }).run { attributes = this }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
            .apply {
                setOnKeyListener(this@AddDynamicFragment)
            }
        dialog.window?.run {
            // Draws edge to edge behind transparent bars; on Android P and later the content also
            // extends into short-edge display cutouts.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
            StatusBarHelper.applyStatusBar(this@run)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
        }
        return dialog
    }

    /**
     * Sends no request when the text is blank or when the list holds only the Int entry.
     */
    private suspend fun submitMoment() {
        val input = (binding as ChatInputBaseBinding).searchInput.text.toString()
        // 输入了有效字符？
        if (input.isBlank()) { // 去除空格在进行判空
            ToastUtil.show(R.string.dynamicContentInvalid, false)
            return
        }

        // 上传 1 个或多个文件
        if (selectedMedia.size <= 1 && selectedMedia.firstOrNull() is Int) {
            ToastUtil.show(2131952681, false)
            return
        }

        if (videoSheet == null)
            videoSheet = ProgressDialogFragment()

        videoSheet!!.apply {
            if (!isDialogShowing())
                showDialog(this@AddDynamicFragment.childFragmentManager, false)
        }

        val fileList = mutableListOf<File>()
        // Each MediaItem contributes its compressed file when present, else its original path, in
        // list order.
        selectedMedia.forEach {
            if (it is MediaItem) {
                // 图片或视频
                val fileName: String = it.compressPath ?: it.path
                val file = File(fileName)
                fileList.add(file)
            }
        }

        val moments: MutableMap<String, Any> = mutableMapOf()

        // Starts as 1 when the list has entries, else 0; a video overrides it with 3 below.
        moments["type"] = if (selectedMedia.isNotEmpty()) 1 else 0

        val mediaItem = selectedMedia.firstOrNull()

        if (mediaItem is MediaItem && mediaItem.isVideo()) {
            // 截图保存
            val cacheDir: String = requireContext().externalCacheDir.toString()
            // The cover is cached per media id under the external cache dir, so a later submit of
            // the same video reuses it.
            val fileName = cacheDir + "/VideoCover/" + mediaItem.id + ".jpg"
            val file = File(fileName)
            if (!file.exists() || file.length() < 0) {
                val imageUrl = (mediaItem.compressPath ?: mediaItem.path)
                // The frame is saved off the main thread, and the call resumes here with whether
                // the save succeeded.
                val completed = withContext(Dispatchers.IO) {
                    SaveBitmapCoroutine(this@AddDynamicFragment, imageUrl, file).invoke()
                }
                if (!completed) {
                    // A save that failed can leave an empty cover, which would be reused next time.
                    file.delete()
                    dismissProgress()
                    ToastUtil.show(2131952714, false)
                    return
                }
            }
            moments.run {
                put("sec", (mediaItem.duration / 1000))
                put("width", mediaItem.displayWidth())
                put("height", mediaItem.displayHeight())
                put("type", 3)
            }
            // The cover goes after the media files, so for a video it is the last file in the
            // picture field.
            fileList.add(file)
        }
        moments.put("content", input)
        val progressCallback = UploadProgressCallback(this, 1)
        viewModel.run {
            // Posts the user id, the collected fields and every file under the picture field as
            // one multipart form.
            val request = Http.postForm("https://api.example/AddMoments")
            request.add("useridx", UserSession.id)
            request.addAll(moments)
            request.addFiles("picture", fileList)
            request.setMultiForm()
            val call = RequestTask(request, ResponseParser(String::class.java)).onMainProgress(progressCallback)
            // Progress closes on success and on failure alike; results arrive on the main thread,
            // bound to this fragment, at ConfirmConsumer or SubmitErrorConsumer.
            call.doFinally { dismissProgress() }
                .lifeOnMain(this@AddDynamicFragment)
                .subscribe(ConfirmConsumer<String>(this@AddDynamicFragment), SubmitErrorConsumer)
        }
    }

    /**
     * Does nothing when the sheet was never created or is already hidden.
     */
    fun dismissProgress() {
        if (videoSheet?.isDialogShowing() == true)
            videoSheet?.dismissDialog()
    }

    fun confirmAbandon() {
        val content: String = (binding as ChatInputBaseBinding).searchInput.text.toString()
        // Closes at once when nothing was entered: blank text and at most one list entry.
        if (content.isBlank() && selectedMedia.size <= 1) {
            dismissDialog() // 关闭页面
        } else {
            val message = getString(R.string.abandon_edit)
            ConfirmDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("ok", 2131951956)
                    putInt("cancel", 2131951655)
                    putInt("neutralId", 0)
                    putString("message", message)
                }
                // The pressed button arrives as a Number; only BUTTON_NEGATIVE closes this dialog,
                // and any other choice keeps the draft.
                callback = {
                    // 放弃编辑
                    if (Dialog.BUTTON_NEGATIVE == (it as Number).toInt()) this@AddDynamicFragment.dismissDialog()
                }
            }.showDialog(childFragmentManager, false)
        }
    }
}
