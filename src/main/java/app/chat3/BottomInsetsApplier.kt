/*
 * Lifts the home screen's bottom content above the system bars. Each time insets arrive, the
 * bottom system-bar inset is added to a fixed extra amount for each view, and those amounts are
 * set when the listener is built. The scroll view receives the sum as bottom padding and keeps its
 * other paddings, while four other views receive it as a bottom margin. The insets are returned
 * unchanged, so they are not consumed here.
 */
package app.chat3

import android.view.View
import android.view.ViewGroup
import app.binding.HomeBinding
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

internal class BottomInsetsApplier(
    private val binding: HomeBinding,
    private val scrollBottomPadding: Int,
    private val editBottomMargin: Int,
    private val privateChatMargin: Int,
    private val callMargin: Int
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        // 7 = system bars (status, navigation and caption bars)
        val bottomInset = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        binding.scrollView.setPadding(
            binding.scrollView.paddingLeft,
            binding.scrollView.paddingTop,
            binding.scrollView.paddingRight,
            bottomInset + scrollBottomPadding
        )
        val avatarParams = binding.avatarImage.layoutParams as ViewGroup.MarginLayoutParams
        // The avatar gets the bare inset with no extra amount; with an inset of 48 and an
        // editBottomMargin of 16, the share button gets 64.
        avatarParams.bottomMargin = bottomInset
        // Assigning layoutParams again makes the view request a layout with the new margin.
        binding.avatarImage.layoutParams = avatarParams
        val shareParams = binding.shareButton.layoutParams as ViewGroup.MarginLayoutParams
        shareParams.bottomMargin = bottomInset + editBottomMargin
        binding.shareButton.layoutParams = shareParams
        val iconParams = binding.iconFive.layoutParams as ViewGroup.MarginLayoutParams
        iconParams.bottomMargin = privateChatMargin + bottomInset
        binding.iconFive.layoutParams = iconParams
        val coverParams = binding.coverImage.layoutParams as ViewGroup.MarginLayoutParams
        coverParams.bottomMargin = bottomInset + callMargin
        binding.coverImage.layoutParams = coverParams
        return insetsCompat
    }
}
