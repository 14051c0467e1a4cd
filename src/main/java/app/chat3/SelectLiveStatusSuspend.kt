/*
 * Shows a single choice picker of live status tags with a narrowed wheel. It preselects the option
 * whose text matches the label on the page, and the picked option goes to DatePickerListener.
 */
package app.chat3

import android.view.ViewGroup
import app.binding.BannerBinding3
import app.speech.ProfileEditFragment
import app.util.Dimens
import dd.SinglePicker

/**
 * 弹出直播状态选择器，默认选中当前显示的状态
 */
suspend fun ProfileEditFragment.selectLiveStatus() {
    // Suspends while the tags are queried; with no tags the picker is never shown.
    val items = albumViewModel.syncQueryTag(5)
    if (items.isEmpty()) return
    val current = (getBinding() as BannerBinding3).liveStatusText.text.toString()
    // Gives -1 when no option matches the label, for example when the label is still empty.
    val defaultSelected = items.indexOfFirst { it.options == current }
    val picker = SinglePicker(requireActivity())
    val wheelLayout = picker.wheelLayout
    val layoutParams = wheelLayout.layoutParams as ViewGroup.LayoutParams
    // The 150dp width is converted to pixels, and assigning layoutParams back applies it.
    layoutParams.width = Dimens.dpToPx(150f)
    wheelLayout.layoutParams = layoutParams
    // The picker hands data and position on to its wheel itself once it is initialized.
    picker.setData(items)
    picker.setDefaultPosition(defaultSelected)
    picker.setOnOptionPickedListener(DatePickerListener(this@selectLiveStatus))
    picker.show()
}
