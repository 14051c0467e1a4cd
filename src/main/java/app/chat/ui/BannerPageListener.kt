/*
 * Records each banner page the user lands on into today's comma-separated shown-ids preference,
 * then checks the matching indicator dot. AdListConsumer reads the same key to skip tispType 1
 * banners already seen today.
 */
package app.chat.ui

import android.widget.RadioButton
import androidx.viewpager2.widget.ViewPager2
import app.binding.TabPagerBinding2
import app.ui4.PreferenceUtil
import java.text.SimpleDateFormat
import java.util.Locale

class BannerPageListener(
    private val dialog: BannerDialogFragment,
    private val binding: TabPagerBinding2
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {

        val currentTimeMillis2 = System.currentTimeMillis()
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val dateStr = format.format(currentTimeMillis2)
        val showedIds: String = PreferenceUtil.getString("activity_show_ids_$dateStr", "")
        val joiner = StringBuilder(showedIds)
        // Example: with "3,7" stored, page id 9 gives "3,7,9"; with nothing stored it gives "9". A
        // revisited page appends its id again, but filtering only tests membership, so repeats
        // change nothing.
        if (joiner.isNotEmpty()) {
            joiner.append(",")
        }
        joiner.append(dialog.adInfos[position].id)
        dateStr.let { it ->
            PreferenceUtil.putString(
                "activity_show_ids_" + it,
                joiner.toString()
            )
        }
        val rb = binding.tabGroup.getChildAt(position) as RadioButton
        rb.setChecked(true)
    }
}
