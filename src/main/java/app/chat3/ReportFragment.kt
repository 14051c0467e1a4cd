/*
 * Builds a report form in which the user picks one of eight reasons, writes up to 100 characters,
 * attaches up to three pictures and gives a contact. Reason views route through onBindingClick to
 * selectReason, which records selectedIndex. The picture grid and its adapter share the
 * selectedItems list: a trailing drawable id marks the add tile, and MediaItem entries are the
 * photos. Picker results return through onActivityResult with request code 100. submitReport
 * checks the form, shows a progress dialog, prepares the files on an IO thread and maps them into
 * the report request.
 */
package app.chat3

import com.bs.chat.R

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import adapter.ItemClickListener
import adapter.ItemClickListener2
import adapters.IconAdapter
import app.binding.ReportBaseBinding
import app.chat.ui.ProgressDialogFragment
import app.media.picker.ImageViewerFragment
import app.media.picker.MediaTask
import app.model.UserSession
import app.navigation.getUserIdExtra
import app.navigation.setMenuItemColor
import app.navigation.startCropPicker
import app.ui2.BaseToolbarFragment
import android.text.InputFilter
import app.http.lifeOnMain
import app.navigation.selectedPhotoList
import app.ui4.ToastUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.media.MediaItem
import java.io.File

/**
 * 举报页面
 */
class ReportFragment : BaseToolbarFragment<ViewDataBinding>(), ItemClickListener2<Any>, ItemClickListener {
    /**
     * Created on the first submission and reused afterwards; it is dismissed when the upload chain
     * ends.
     */
    var loadingDialog: ProgressDialogFragment? = null
    val targetId by lazy(LazyThreadSafetyMode.NONE) {
        requireActivity().intent.getUserIdExtra(0)
    }

    private val maxPhotos = 3
    /**
     * Holds MediaItem photos plus the Int drawable id of the add tile. The adapter, the touch
     * helper and the picker logic all read this same list, so every change must be followed by the
     * matching notify call.
     */
    val selectedItems = ArrayList<Any>()
    /**
     * -1 means no reason has been chosen, and submitReport refuses to send in that state.
     */
    private var selectedIndex = -1
    override fun onViewBound(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val dataBinding = binding as ReportBaseBinding
        dataBinding.run {
            etContent.requestFocus()
            etContent.filters = arrayOf(InputFilter.LengthFilter(100))
            etContent.addTextChangedListener(TextLengthWatcher(this))
            val items = selectedItems
            // the trailing drawable entry is the "add picture" tile
            items.add(R.drawable.ic_add_media)
            val iconAdapter = IconAdapter(items).apply {
                clickListener = this@ReportFragment
                childClickListener = this@ReportFragment
            }
            recyclerView.adapter = iconAdapter
            // The touch-helper callback gets this fragment and the same list the adapter shows.
            val callback = TailAwareAdapter(this@ReportFragment, items)
            val itemTouchHelper = ItemTouchHelper(callback)
            itemTouchHelper.attachToRecyclerView(recyclerView)
            // The run block's value is the stored phone number. When it is positive it pre-fills
            // the contact field; otherwise the field stays empty.
            UserSession.phoneNum
        }.takeIf { it > 0 }?.apply {
            dataBinding.etPhone.setText(toString())
        }
    }

    override fun onBindingClick(binding: ViewDataBinding, v: View) {
        val dataBinding = binding as ReportBaseBinding
        // Each reason view maps to its index in the lists built by selectReason and submitReport,
        // so this numbering must match the order of those lists.
        return when (v.id) {
            R.id.tv_advertising -> selectReason(dataBinding, 0)

            R.id.tv_eroticism -> selectReason(dataBinding, 1)

            R.id.tv_politically_sensitive -> selectReason(dataBinding, 2)

            R.id.tv_cheat -> selectReason(dataBinding, 3)

            R.id.tv_ensnare -> selectReason(dataBinding, 4)

            R.id.tv_impersonate_official -> selectReason(dataBinding, 5)

            R.id.tv_personal_abuse -> selectReason(dataBinding, 6)

            R.id.tv_other_problem -> selectReason(dataBinding, 7)

            R.id.redButton -> submitReport()
            else -> Unit
        }
    }

    private fun submitReport() {
        var selectTextView: Int

        // The checks run in this order: reason, description, at least one picture, contact. The
        // first one that fails shows a toast and stops the submission.
        if (selectedIndex == -1){
            ToastUtil.show(R.string.please_select_the_report_type, false)
            return
        }

        val selectList = with(getBinding() as ReportBaseBinding) {
            listOf(
                tvAdvertising,
                tvEroticism,
                tvPoliticallySensitive,
                tvCheat,
                tvEnsnare,
                tvImpersonateOfficial,
                tvPersonalAbuse,
                tvOtherProblem
            )
        }
        // Clamps the chosen index to the last reason. selectReason only stores 0 to 7, so with
        // eight views this leaves the index unchanged.
        selectTextView = if (selectedIndex > selectList.lastIndex) {
            selectList.lastIndex
        } else selectedIndex

        // Only MediaItem entries become files, so the add tile's drawable id is skipped.
        val files = selectedItems.mapNotNull {
            if (it is MediaItem) File(it.path) else null
        }

        val content = (getBinding() as ReportBaseBinding).etContent.text.toString()

        if (content.isBlank()) {
            ToastUtil.show(R.string.please_enter_report_content, false)
            return
        }
        if (files.isEmpty()) {
            ToastUtil.show(R.string.please_select_picture_to_upload, false)
            return
        }
        val contact = (getBinding() as ReportBaseBinding).etPhone.text
            .toString().trim()
        if (contact.isBlank()) {
            ToastUtil.show(R.string.please_enter_your_contact_info, false)
            return
        }
        // One dialog is reused and shown only if it is not already added, so a second submit while
        // uploading does not show it twice.
        val dialog = loadingDialog ?: ProgressDialogFragment().also { loadingDialog = it }
        if (!dialog.isAdded) {
            dialog.show(childFragmentManager, false)
        }
        // MediaTask runs on the IO scheduler over the files. Its result goes to
        // ReportRequestMapper along with the clamped reason index, the contact, the reason views
        // and the description. doFinally dismisses the dialog after success, error or disposal.
        Observable.fromCallable(MediaTask(files, 2))
            .subscribeOn(Schedulers.io())
            .flatMap(ReportRequestMapper(this,
                selectTextView,
                contact,
                selectList, content))
            .doFinally { loadingDialog?.dismiss() }
            .lifeOnMain(this)
            .subscribe(ToastFinishConsumer(this),
                ErrorLogConsumer())
    }

    private fun selectReason(binding: ReportBaseBinding, index: Int) {
        val textViews = with(binding) {
            listOf(
                tvAdvertising,
                tvEroticism,
                tvPoliticallySensitive,
                tvCheat,
                tvEnsnare,
                tvImpersonateOfficial,
                tvPersonalAbuse,
                tvOtherProblem
            )
        }
        // getOrNull ignores the starting -1, so the first pick only selects a view; later picks
        // move the selected state from the old view to the new one.
        textViews.getOrNull(selectedIndex)?.apply { isSelected = false }
        textViews.getOrNull(index)?.apply { isSelected = true }
        selectedIndex = index

    }

    override fun onItemClick(position: Int, view: View) {
        // A tap on an item's icon button removes that entry. If the list was full (three photos,
        // no tile), two photos remain with no tile, so the tile is appended again. Otherwise the
        // tile is still last and nothing is added.
        if (view.id == R.id.icon_btn) {
            val viewBinding = getBinding() as ReportBaseBinding
            val adapter = viewBinding.recyclerView.adapter
            selectedItems.removeAt(position)
            adapter?.notifyItemRemoved(position)
            if (selectedItems.lastOrNull() != R.drawable.ic_add_media) {
                selectedItems.add(R.drawable.ic_add_media)
                adapter?.notifyItemInserted(selectedItems.lastIndex)
            }
        }
    }

    override fun onItemClick(viewGroup: ViewGroup, view: View, item: Any, position: Int) {
        // An Int item is the add tile, and the picker limit counts that tile. With one photo plus
        // the tile, size is 2, so 3 - 2 + 1 = 2 more pictures may be picked. Any other item opens
        // the viewer over the photos only, starting at the tapped position.
        if (item is Int) {
            startCropPicker(this, null, maxPhotos - selectedItems.size + 1, 1, false, 100)
        } else {
            ImageViewerFragment.newInstance(ArrayList(selectedItems.filterIsInstance<MediaItem>()),
                position, maxPhotos)
                .show(childFragmentManager, "")
        }
    }

    @Override
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // The save menu item submits the report just as the red button does.
        if (menuItem.itemId == R.id.save) {
            submitReport()
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the request code that onItemClick passes to startCropPicker.
        when (requestCode == 100) {
            true -> {
                if (resultCode == Activity.RESULT_OK) {
                    val items = data.selectedPhotoList ?: return
                    if (items.isNotEmpty()) {
                        val adapter = (getBinding() as ReportBaseBinding)
                            .recyclerView.adapter
                        // New photos go in before the tail tile, at its current index. Example:
                        // one photo plus the tile and two picks gives an insert at 1 and a size of
                        // 4. That exceeds 3, so the last entry, the tile, is removed and position
                        // 3 is reported as removed.
                        val insertPosition = selectedItems.lastIndex
                        selectedItems.addAll(insertPosition, items)
                        adapter?.notifyItemRangeInserted(insertPosition, items.size)
                        if (selectedItems.size > maxPhotos) {
                            selectedItems.removeAt(selectedItems.lastIndex)
                            adapter?.notifyItemRemoved(selectedItems.size)
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.report_base
        setTitleRes(R.string.report)
        this.addClickableIds(R.id.tv_advertising,
            R.id.tv_eroticism, R.id.tv_politically_sensitive,
            R.id.tv_cheat, R.id.tv_ensnare, R.id.tv_impersonate_official,
            R.id.tv_personal_abuse, R.id.tv_other_problem, R.id.redButton)

        // Pans the window instead of resizing it and shows the keyboard, to go with the focus
        // requested on the description field.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.send, menu)
    }

    override fun onPrepareMenu(menu: Menu) {

        // Colors the save item from the send menu and gives it the submit title.
        menu.findItem(R.id.save).apply {
            setMenuItemColor(Color.parseColor("#FF296D"), this)
        }
        menu.findItem(R.id.save).title = "提交"
    }
}
