package app.chat3

import android.view.ViewGroup
import app.binding.BannerBinding3
import app.speech.ProfileEditFragment
import app.util.DimenUtil
import dd.SinglePicker

/**
 * 弹出直播状态选择器，默认选中当前显示的状态
 */
suspend fun ProfileEditFragment.selectLiveStatus() {
    val items = albumViewModel.syncQueryTag(5)
    // With no options, no picker is shown.
    if (items.isEmpty()) return
    val current = (binding as BannerBinding3).liveStatusText.text.toString()
    // This is -1 when the displayed text matches no option.
    val defaultSelected = items.indexOfFirst { it.options == current }
    val picker = SinglePicker(requireActivity())
    val wheelLayout = picker.m
    val layoutParams = wheelLayout.layoutParams as ViewGroup.LayoutParams
    // The wheel width is fixed at 150dp.
    layoutParams.width = DimenUtil.dpToPx(150f)
    wheelLayout.layoutParams = layoutParams
    picker.p = items
    if (picker.o) picker.m.setData(items)
    picker.q = defaultSelected
    if (picker.o) picker.m.setDefaultPosition(defaultSelected)
    picker.n = DatePickerListener(this@selectLiveStatus)
    picker.show()
}
