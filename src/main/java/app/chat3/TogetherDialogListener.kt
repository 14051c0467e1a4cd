/*
 * When the accost state has a non-empty list, shows the together dialog through the home
 * fragment's child fragment manager. A preference keyed by today's date string records whether it
 * has already been shown.
 */
package app.chat3

import app.chat.ui.TogetherDialogFragment
import app.model.AccostState
import app.ui4.PreferenceUtil
import app.util.currentDateString

class TogetherDialogListener(private val fragment: HomeFragment) : ((AccostState) -> Unit) {

    override fun invoke(p1: AccostState) {
        if (p1.list.size > 0) {
            val childFragmentManager = fragment.childFragmentManager
            val date = currentDateString()
            // shown at most once per day
            if (PreferenceUtil.getBoolean("today_together_df_$date", true)) {
                TogetherDialogFragment().showDialog(childFragmentManager, false)
                PreferenceUtil.putBoolean("today_together_df_$date", false)
            }
        }
    }

}
