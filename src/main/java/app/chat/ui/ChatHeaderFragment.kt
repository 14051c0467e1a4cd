/*
 * Fills a header dialog from its binding: the right row shows the signed-in session's photo, the
 * left row shows the image from the "otherHead" argument, and the title shows the "intimacy"
 * argument string, which is null when there are no arguments.
 */
package app.chat.ui

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.base.BaseDialogFragment
import app.binding.AbstractPairBinding
import app.model.UserSession

/**
 * 显示当前用户的头像、对方用户的头像和亲密度数值
 */
class ChatHeaderFragment : BaseDialogFragment() {

    override fun onBindingCreated(b: ViewDataBinding, state: Bundle?) {
        val binding = b as AbstractPairBinding

        // 设置当前用户头像
        binding.rightRow.setImage(UserSession.photo)

        // 设置对方用户头像 - 从arguments中获取
        binding.leftRow.setImage(arguments?.getString("otherHead"))

        // 设置亲密度数值 - 从arguments中获取
        binding.titleView.text = arguments?.getString("intimacy")
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        layoutId = 2131493090
    }
}
