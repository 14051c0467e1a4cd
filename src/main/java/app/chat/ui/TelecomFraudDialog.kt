/*
 * Non-cancelable warning dialog that colors and underlines every occurrence of the telecom_fraud
 * string in its description. Each occurrence is made clickable and opens the TelecomNetworkFraud
 * page from AppConfig. The LinkMovementMethod on the TextView is what lets the ClickableSpan
 * respond to taps. Only the OK button closes the dialog.
 */
package app.chat.ui

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.TextOnlyBaseBinding
import app.chat.AppConfig
import app.navigation.openWebPageFromFragment
import app.base.BaseDialogFragment
import com.bs.chat.R

class TelecomFraudDialog : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.dialog_telecom_fraud
        addClickableIds(R.id.ok_button)
        isCancelable = false
    }

    override fun onBindingClick(binding: ViewDataBinding, v: View) {
        binding as TextOnlyBaseBinding
        when (v.id) {
            R.id.ok_button -> dismissDialog()
        }
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as TextOnlyBaseBinding
        val text = getString(R.string.telecom_fraud_desc)
        val ssb = SpannableString(text)
        val link = getString(R.string.telecom_fraud)
        // Holds where the next search starts, not a result of String.lastIndexOf.
        var lastIndexOf = 0
        var position = text.indexOf(link, lastIndexOf)
        // Each occurrence is highlighted together with the character on either side of it
        while (position != -1) {
            // End is one past the match. For example, a link of length 4 found at 10 gives a span
            // from 9 to 15, covering one character before and one after.
            lastIndexOf = position + link.length + 1
            ssb.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFDD37")),
                position - 1,
                lastIndexOf,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openWebPageFromFragment(
                        this@TelecomFraudDialog,
                        AppConfig.configs["TelecomNetworkFraud"] as String?
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true
                }
            }, position - 1, lastIndexOf, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            // Searching resumes after the trailing character, so overlapping or directly adjacent
            // occurrences are not matched.
            position = text.indexOf(link, lastIndexOf)
        }
        val textView = binding.textView
        textView.text = ssb
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
