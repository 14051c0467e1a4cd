/*
 * Builds a feedback form with two text fields and up to three pictures, and sends it after running
 * FileZipTask over the picture files. imageItems is the one list shared by IconAdapter, the touch
 * helper and both click handlers. It holds MediaItem entries followed, when there is room, by the
 * Int drawable id of the add-picture button. Tapping that button opens the picker, whose result
 * arrives in onActivityResult and is inserted before the button. Save checks the body text and
 * pictures, shows a progress dialog, and hands the files' result with both texts to
 * InviteApplyMapper.
 */
package app.speech

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import adapters.IconAdapter
import com.bs.chat.R
import adapter.ItemClickListener
import adapter.ItemClickListener2
import app.binding.EditListBinding
import app.chat.ui.ProgressDialogFragment
import app.chat3.ClearOnErrorConsumer
import app.chat3.CounterTextWatcher
import app.chat3.ErrorLogger2
import app.chat3.FileZipTask
import app.chat3.InviteApplyMapper
import app.chat3.MessageConsumer
import app.chat3.SelectableItemAdapter
import app.chat3.UserInfoConsumer
import app.http.bindLifecycle
import app.http.bindToFragment
import app.http.ResponseParser
import app.http.Http
import app.http.RequestTask
import app.media.MediaItem
import app.media.picker.ImageViewerFragment
import app.model.UserDetail
import app.navigation.getSelectedPhotoList
import app.navigation.navigateIfExists
import app.navigation.setMenuItemColor
import app.navigation.pickImages
import app.ui2.BaseToolbarFragment
import app.ui4.KeyboardUtil as KeyboardUtils
import app.ui4.ToastUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class FeedbackFragment : BaseToolbarFragment<EditListBinding>(), ItemClickListener2<Any>,
    ItemClickListener {
    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Counts the button slot too: imageItems never keeps more than three entries, so with three
     * pictures the button is gone.
     */
    private val maxImages = 3
    var loadingDialog: ProgressDialogFragment? = null
    /**
     * Held by the fragment, not the view, so picked pictures stay when the view is bound again.
     */
    val imageItems: ArrayList<Any> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.chats_edit_list
        setTitleRes(R.string.profile_feedback)
        addClickableIds(R.id.btn_query_user, R.id.btn_save)
    }

    override fun onViewBound(binding: EditListBinding, savedInstanceState: Bundle?) {
        binding.inputBody.requestFocus()
        val inputTitle = binding.etInput
        KeyboardUtils.showDelayed(inputTitle, 100)
        val watcher = CounterTextWatcher(binding)
        inputTitle.addTextChangedListener(watcher)
        // The trailing entry is the "add picture" button
        if (imageItems.lastOrNull() != R.drawable.ic_add_picture && imageItems.size < maxImages) {
            imageItems.add(R.drawable.ic_add_picture)
        }
        IconAdapter(imageItems).also {
            it.clickListener = this
            it.childClickListener = this
            val itemList = binding.itemList
            itemList.adapter = it
            // The touch callback is given the same imageItems list the adapter shows.
            val callback = SelectableItemAdapter(this, imageItems)
            ItemTouchHelper(callback).attachToRecyclerView(itemList)
        }
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: Any, position: Int) {
        // Only the button entry is an Int, so any Int opens the picker; imageItems.size includes
        // the button, so with [picture, button] maxCount is 3 - 2 + 1 = 2.
        if (item is Int) {
            pickImages(maxCount = maxImages - imageItems.size + 1, selectedMode = 1)
        } else {
            // The tapped position also indexes this MediaItem-only list, because the button only
            // ever sits last.
            val data = imageItems.filterIsInstance<MediaItem>()
            ImageViewerFragment.newInstance(ArrayList(data), position, maxImages)
                .show(childFragmentManager, "")
        }
    }

    override fun onItemClick(position: Int, view: View) {
        if (view.id == R.id.icon_btn) {
            val adapter = getBinding().itemList.adapter
            imageItems.apply {
                // Removing a picture always frees a slot, so a dropped button comes back: [a, b,
                // c] minus b gives [a, c, button].
                removeAt(position)
                adapter?.notifyItemRemoved(position)
                if (lastOrNull() != R.drawable.ic_add_picture) {
                    add(R.drawable.ic_add_picture)
                    adapter?.notifyItemInserted(this.lastIndex)
                }
            }
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        val id = menuItem.itemId
        if (id == R.id.bind_record) {
            navigateIfExists(R.id.feedback_request_log)
            KeyboardUtils.hide(activity)
            return true
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 with RESULT_OK is handled; a null or empty photo list leaves
        // imageItems unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val result = getSelectedPhotoList(data)
            if (result.isNullOrEmpty()) {
                return
            }
            val adapter = getBinding().itemList.adapter
            imageItems.apply {
                // New pictures go before the trailing "add picture" button
                val index = this.lastIndex
                // [a, button] plus [b, c] gives [a, b, c, button]; size 4 exceeds 3, so the button
                // is removed and the adapter told about index 3, the old last slot.
                addAll(index, result)
                adapter?.notifyItemRangeInserted(index, result.size)
                if (this.size > maxImages) {
                    removeLast()
                    adapter?.notifyItemRemoved(this.size)
                }
            }
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.invite, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        val item = menu.findItem(R.id.bind_record)
        setMenuItemColor(Color.parseColor("#99161723"), item)
    }

    /**
     * javaType on typeOf is experimental stdlib API, hence the opt-in.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onBindingClick(binding: EditListBinding, view: View) {
        val body = binding.inputBody
        when (view.id) {
            R.id.btn_query_user -> {
                // The user id is read from inputBody, the same field btn_save reads as the title;
                // blank input shows a toast and sends nothing.
                val userIdx = body.text.toString()
                if (userIdx.isBlank()) {
                    ToastUtil.show(R.string.login_id_required_hint, false)
                    return
                }
                val request = Http.get("/api/v1/UserInfo/QueryUserCardVm")
                request.add("useridx", userIdx)
                bindToFragment(RequestTask(request, ResponseParser<UserDetail>(typeOf<UserDetail>().javaType)), this)
                    .subscribe(UserInfoConsumer(binding), ClearOnErrorConsumer(binding))
            }
            R.id.btn_save -> {
                val title = body.text.toString()
                if (title.isBlank()) {
                    ToastUtil.show(R.string.login_id_required_hint, false)
                    return
                }
                // Only MediaItem entries become files, so the button's Int is skipped; with no
                // picture the form is not sent at all.
                val files: List<File> = imageItems.mapNotNull {
                    (it as? MediaItem)?.let { media -> File(media.path) }
                }
                if (files.isEmpty()) {
                    ToastUtil.show(R.string.Http_empty_results, false)
                    return
                }
                val content = binding.etInput.text.toString()
                // One dialog is created and reused; the showing check keeps a repeated tap on save
                // from showing it twice.
                loadingDialog = loadingDialog ?: ProgressDialogFragment()
                if (!loadingDialog!!.isDialogShowing()) {
                    loadingDialog!!.show(childFragmentManager, false)
                }
                // FileZipTask runs on an io thread and its result is cast to a list for
                // InviteApplyMapper. doFinally dismisses the dialog on success, error or disposal,
                // and bindLifecycle ties the chain to this fragment.
                Observable.fromCallable<List<*>> { FileZipTask(0, ArrayList(files)).call() as List<*> }
                    .subscribeOn(Schedulers.io())
                    .flatMap(InviteApplyMapper(title, content, this))
                    .doFinally { loadingDialog?.dismissDialog() }
                    .bindLifecycle(this)
                    .subscribe(MessageConsumer<String>(this), ErrorLogger2)
            }
        }
    }
}
