package app.chat3

import android.view.View
import app.binding.ContentMainBinding

/**
 * 数量角标更新
 *
 */
class UnreadBadgeUpdater(private val baseCount: Int, private val binding: ContentMainBinding) : (Int?) -> Unit {

    /**
     * 设置角标数量，超过99显示+99，为0时隐藏
     */
    override fun invoke(total: Int?) {
        // A null total counts as 0.
        var count = (total ?: 0) - baseCount
        // Clamped so that a total below baseCount hides the badge instead of going negative.
        if (count < 0) count = 0
        with(binding) {
            if (count > 0) {
                labelSeven.text = if (count > 99) "+99" else count.toString()
                labelSeven.visibility = View.VISIBLE
            }
            else labelSeven.visibility = View.GONE
        }
    }
}
