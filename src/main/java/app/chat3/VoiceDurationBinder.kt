/*
 * Shows an album's voice duration in the extra text view and makes that view visible.
 */
package app.chat3

import android.view.View
import app.binding.HomeBinding
import app.model.Album

/**
 * 语音时长绑定器
 *
 */
class VoiceDurationBinder(private val binding: HomeBinding) : (Any?) -> Unit {

    /**
     * 设置语音时长
     *
     * @param item 语音数据
     */
    override fun invoke(item: Any?) {
        // A null or non-Album item makes the cast throw before the view changes.
        item as Album

        binding.extraSixText.visibility = View.VISIBLE
        // For example, a duration of 15 shows as 15".
        binding.extraSixText.text = "${item.duration}\""
    }
}
