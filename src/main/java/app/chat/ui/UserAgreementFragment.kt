/*
 * Shows an agreement prompt that cannot be cancelled. Its text links the user agreement, the
 * privacy policy and the interdiction terms, each coloured blue and opening a page when tapped.
 * Agreeing posts Agreement(true) on RxBus, records the choice in preferences and dismisses the
 * prompt. Disagreeing sends the task to the background and leaves the prompt up.
 */
package app.chat.ui

import app.util.AppUtils

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.ButtonDialogBinding
import app.chat.AppConfig
import app.chat.RxBus
import app.launch.WebViewActivity
import app.model.Agreement
import app.ui4.ActionClickableSpan
import app.ui4.PreferenceUtil
import app.base.BaseDialogFragment
import com.bs.chat.R

class UserAgreementFragment : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.layout_button_dialog
        // Back presses and outside taps cannot dismiss it; only the agree button does.
        isCancelable = false
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as ButtonDialogBinding
        binding.setClickListener(this)
        val message = getString(R.string.user_agreement_desc)
        val agreement = getString(R.string.user_agreement)
        val privacy = getString(R.string.privacy_policy)
        val interdiction = getString(R.string.user_interdiction)
        // Each span starts one character before its term and ends one after it. For example, a
        // 4-character term at index 10 gives start 9 and end 15, covering indices 9 to 14. If a
        // term is missing, indexOf returns -1, start becomes -2 and setSpan throws.
        val agreementStart = message.indexOf(agreement) - 1
        val agreementEnd = agreementStart + agreement.length + 2
        val privacyStart = message.indexOf(privacy) - 1
        val privacyEnd = privacyStart + privacy.length + 2
        val interdictionStart = message.indexOf(interdiction) - 1
        val interdictionEnd = interdictionStart + interdiction.length + 2
        val spannableString = SpannableString(message)

        // The mixed INCLUSIVE and EXCLUSIVE flags have no visible effect, because SpannableString
        // text cannot be edited.
        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.blue)), agreementStart, agreementEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.blue)), privacyStart, privacyEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.blue)), interdictionStart, interdictionEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        spannableString.setSpan(ActionClickableSpan(OpenUrlAction(this)), agreementStart, agreementEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(ActionClickableSpan(OpenUrlAction2(this)), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Falls back to a built-in address when AppConfig has no UserInterdiction entry.
        // UrlExtraSetter3 is then applied to the intent before WebViewActivity starts.
        spannableString.setSpan(
            ActionClickableSpan {
                val value = AppConfig.configs["UserInterdiction"] as String? ?: "https://h5.host.example/waring3?newpage=1&pagepercent=0"
                val setUrlExtra = UrlExtraSetter3(value)
                val intent = Intent(activity, WebViewActivity::class.java)
                setUrlExtra.invoke(intent)
                startActivity(intent)
            }, interdictionStart, interdictionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.dialogText.text = spannableString
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.dialogText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onClick(view: View) {
        // Rapid repeat taps are dropped before either action runs.
        if (AppUtils.isFastClick()) return
        when (view.id) {
            R.id.btn_agree -> {
                RxBus.post(Agreement(true))
                PreferenceUtil.put("agree_user_agreement", true)
                PreferenceUtil.put("agree_user_agreement_LOGIN", false)
                dismissDialog()
            }
            R.id.tv_disagree -> activity?.moveTaskToBack(true)
        }
    }
}
