/*
 * Bottom sheet with one text field for writing a reply. When the "replyName" argument is
 * non-blank, the hint names the person being replied to. On submit, the trimmed text goes to
 * replyCallback and the sheet closes, while blank input only shows a toast. The caller must set
 * replyCallback before submit, or the text is dropped.
 */
package app.chat.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import app.base.BaseBottomSheetFragment
import app.binding.EditBaseBinding
import app.navigation.fragmentArg
import app.ui4.ToastUtil
import com.bs.chat.R

class ReplyFragment : BaseBottomSheetFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.edit_base
    }

    private val replyName: String? by fragmentArg<String?>("replyName")

    var replyCallback: ((String) -> Unit)? = null

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val b = binding as EditBaseBinding
        b.setListener(this)

        // 动态修改 hint
        if (replyName?.isNotBlank() == true) {
            b.etInput.hint = "回复${replyName}"
        }
        b.etInput.requestFocus()

        val contentView = b.contentView
        ViewCompat.setOnApplyWindowInsetsListener(
            contentView,
            SystemBarsBottomPaddingListener(contentView.paddingBottom, 0)
        )
    }

    override fun onClick(view: View) {
        val text = (binding as EditBaseBinding).etInput.text.trim()
        if (text.isBlank()) {
            ToastUtil.show("请输入评论内容", false)
        } else {
            // Example: "  ok  " is delivered as "ok".
            replyCallback?.invoke(text.toString())
            dismiss()
        }
    }

}
