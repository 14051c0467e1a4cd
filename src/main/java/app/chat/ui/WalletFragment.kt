/*
 * Shows the rule text from the broadcast wall config shared with the activity, and pads the root
 * view's bottom through a window insets listener built from its original bottom padding.
 */
package app.chat.ui

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import app.base.BaseDialogFragment
import app.binding.TextBaseBinding2
import app.viewmodel.BroadcastWallVM

/**
 * 展示规则文本的 Fragment
 */
class WalletFragment : BaseDialogFragment() {

    /**
     * 与 Activity 共享的 ViewModel
     */
    private val wallViewModel: BroadcastWallVM by activityViewModels()

    override fun onBindingCreated(b: ViewDataBinding, state: Bundle?) {
        val binding = b as TextBaseBinding2

        // Observing with viewLifecycleOwner stops updates once the view is destroyed; each
        // emission clears and rebuilds the text.
        wallViewModel.broadcastLive.observe(viewLifecycleOwner) { cfg ->
            binding.titleText.text = ""

            // 分割规则字符串为行列表（按 | 分割）
            val rule = cfg.rule
            if (rule != null) {
                // 遍历每行，逐行追加，第一行直接追加，其余每行前追加换行
                for (line in rule.split("|")) {
                    val text = binding.titleText
                    // A separator goes only after existing text, so "a|b" becomes "a", a blank
                    // line, then "b"; an empty first segment adds no separator before the next
                    // one.
                    if (text.length() > 0) {
                        // 在 TextView 末尾追加空行
                        text.append("\n\n")
                    }
                    text.append(line)
                }
            }
        }

        // 为根视图注册 WindowInsets 监听，传入其原始底部内边距
        val view = binding.root
        val paddingBottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view, BottomInsetPaddingListener(paddingBottom, 1))
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        layoutId = 2131492935
    }

    companion object {
        /** Kind 1 of BottomInsetPaddingListener is this fragment. */
        const val DEFAULT = 1
    }
}
