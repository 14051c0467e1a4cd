package app.chat.ui

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import app.base.BaseDialogFragment
import app.binding.AbstractEmptyBinding

/**
 * 为根视图注册 WindowInsets 监听，并传入其原始底部内边距的 Fragment
 */
class PaddedBottomFragment : BaseDialogFragment() {

    /**
     * The bottom padding is read once here, before the listener is registered, and given to it as
     * the base value.
     */
    override fun onBindingCreated(b: ViewDataBinding, state: Bundle?) {
        val binding = b as AbstractEmptyBinding
        // 获取根视图
        val view = binding.root
        // 1. 获取当前的原始 Padding 底部值
        val originalPaddingBottom = view.paddingBottom
        // 2. 创建 Listener，传入自己的初始 padding
        val listener = SystemBarsBottomPaddingListener(originalPaddingBottom, 0)
        // 3. 注册监听器
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        layoutId = 2131492907 // 设置布局资源ID
    }

    companion object {
        /** Kind 0 of SystemBarsBottomPaddingListener is this fragment. */
        const val initialPadding = 0
    }
}
