/*
 * Loads the tags for query 1 through the fragment's view model and, if there are any, shows a
 * single-choice wheel picker over them. The option whose text equals the profession label is
 * preselected, and picks go to a CallbackRunner for the fragment.
 */
package app.chat3

import android.view.ViewGroup
import app.binding.BannerBinding3
import app.speech.ProfileEditFragment
import app.util.Dimens
import dd.SinglePicker

class ProfessionPickerJob(
    private val fragment: ProfileEditFragment
) {
    suspend fun run() {
        val albumViewModel = this.fragment.albumViewModel
        val tags = albumViewModel.syncQueryTag(1)
        val value = tags.isEmpty()
        if (value) {
            // No picker is shown when there are no tags.
            return
        }
        val binding = this.fragment.getBinding() as BannerBinding3
        val current = binding.tvProfession.text.toString()
        // Preselect the option matching the profession currently shown
        var selectedIndex = -1
        val list = tags
        for (i in 0 until list.size) {
            val item = list[i]
            val itemOptions = item.options
            // Compared as exact strings; with no match the index stays -1, and -1 is passed as the
            // default position.
            val value2 = itemOptions == current
            if (value2) {
                selectedIndex = i
                break
            }
        }
        val requireActivity = this.fragment.requireActivity()
        val singlePicker = SinglePicker(requireActivity)
        val wheelView = singlePicker.wheelLayout
        val layoutParams = wheelView.layoutParams as ViewGroup.LayoutParams
        // Width is fixed at 150 dp, converted to pixels for the layout params.
        layoutParams.width = Dimens.dpToPx(150.0F)
        wheelView.layoutParams = layoutParams
        // The picker hands data and position on to its wheel itself once it is initialized.
        singlePicker.setData(tags)
        singlePicker.setDefaultPosition(selectedIndex)
        singlePicker.setOnOptionPickedListener(CallbackRunner(this.fragment))
        singlePicker.show()
    }
}
