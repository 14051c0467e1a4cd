/*
 * Runs login by SMS code. The user types a phone number, requests a code, enters it and submits,
 * all on a generic form layout whose help, link and error views are hidden. Text watchers gate the
 * two buttons: get-code for a valid mobile number, submit for any code text. The login response
 * goes to LoginSuccessConsumer and ErrorConsumer. The screen also listens on RxBus: an Account
 * event finishes the activity with RESULT_OK, and a LoginReply shows a failure toast. Every
 * subscription is bound to this fragment through lifeOnMain.
 */
package app.chat3

import com.bs.chat.R

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import app.binding.FormBaseBinding
import app.chat.LiveDataValueConsumer
import app.chat.RxBus
import app.chat.ui.ProgressDialogFragment
import app.model.Account
import app.model.LoginInfo
import app.model.LoginReply
import app.ui2.BaseToolbarFragment
import app.ui4.KeyboardUtil
import app.ui4.ToastUtil
import app.viewmodel.RetryDelayHandler
import app.http.RxHttp
import app.http.lifeOnMain
import app.http.toObservable
import com.blankj.utilcode.util.RegexUtils

class PhoneLoginFragment : BaseToolbarFragment<FormBaseBinding>() {

    /**
     * Lazy, so the dialog fragment is created on the first submit and the same instance is reused
     * for later submits.
     */
    @JvmField
    val progressDialog = lazy { ProgressDialogFragment() }

    override fun onViewBound(binding: FormBaseBinding, savedInstanceState: Bundle?) {
        binding.setListener(this)

        // Starts masked. Text class plus password variation is 1 + 128 = 129, the value the
        // password toggle in onClick switches back to.
        binding.passwordEdit.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        binding.usernameEdit.apply {
            requestFocus()
            // Focuses the phone field and opens the keyboard so the number can be typed at once;
            // onPause hides it again.
            KeyboardUtil.showSoftInput(this, 100)
        }
        setTitle2("验证码登录")

        binding.submitButton.setText(R.string.alpha_aroo)

        binding.helpText.isVisible = false
        binding.linkText.isVisible = false
        binding.errorText.isVisible = false

        binding.usernameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Checks the whole field text rather than the change, so typing, pasting and
                // deleting all update the button.
                binding.getCodeButton.isEnabled = binding.usernameEdit.text.toString().isMobile()
            }
        })

        binding.confirmEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Enabled for any text, even spaces only; the trimmed check in onClick still
                // rejects a blank code.
                binding.submitButton.isEnabled = !(binding.confirmEdit.text.isEmpty())
            }
        })
    }

    /**
     * Dispatches by view id, and each branch reads the binding when the click happens.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.getCodeButton -> {
                val binding = getBinding()

                // Sends the untrimmed phone text with template type 2, and the response stream is
                // flatMapped through RetryDelayHandler.retrier. On success the button is disabled,
                // but it stays that way only until the next edit of the phone field reruns the
                // watcher. On completion focus moves to the code field.
                RxHttp.postEncryptJson("/api/v1/Sms/SendSms")
                    .add("phoneNumber", binding.usernameEdit.text.toString())
                    .add("templateType", 2)
                    .toObservable<String>()
                    .flatMap(RetryDelayHandler.retrier)
                    .lifeOnMain(this)
                    .subscribe(
                        { binding.getCodeButton.isEnabled = false },
                        { ToastUtil.show("获取验证码失败", false) },
                        { binding.confirmEdit.requestFocus() },
                    )
            }

            R.id.submitButton -> {
                val binding = getBinding()

                val mobile = binding.usernameEdit.text.toString().trim()
                val code = binding.confirmEdit.text.toString().trim()

                if (mobile.isEmpty()) {
                    ToastUtil.show(getString(R.string.toast_no_phone), false)
                    return
                }

                // Because of the trim, a code of only spaces passes the enable check but stops
                // here.
                if (code.isEmpty()) {
                    ToastUtil.show(getString(R.string.toast_no_verification_code_input), false)
                    return
                }

                // isAdded stops repeated taps from adding the same dialog fragment twice.
                if (!progressDialog.value.isAdded) {
                    progressDialog.value.showDialog(childFragmentManager, false)
                }

                // The phone number and code go up trimmed; the screen's own reactions to the
                // outcome sit in the RxBus subscriptions made in onCreate.
                RxHttp.postEncryptJson("/api/v1/Login/PhoneLogin")
                    .add("phoneNumber", mobile)
                    .add("smsCode", code)
                    .toObservableResponse(LoginInfo::class.java)
                    .lifeOnMain(this)
                    .subscribe(
                        LoginSuccessConsumer,
                        ErrorConsumer(this),
                    )
            }

            R.id.passwordIconImage -> {
                val binding = getBinding()

                // Toggles between 144, the visible-password variation, and 129, masked text. Any
                // other value counts as hidden. Trace: 129 → not shown → set 144 with icon
                // alpha_bbza; next tap 144 → set 129 with alpha_bbyz.
                val isShow = binding.passwordEdit.inputType == 144

                val passwordIcon = binding.iconImage

                val passwordEditText = binding.passwordEdit

                if (isShow) {
                    passwordIcon.setImageResource(R.drawable.alpha_bbyz)
                    passwordEditText.inputType = 129
                } else {
                    passwordIcon.setImageResource(R.drawable.alpha_bbza)
                    passwordEditText.inputType = 144
                }

                // After the type switch, the cursor is placed after the last character.
                passwordEditText.setSelection(passwordEditText.text.length)
            }

            R.id.closeImage -> {
                activity?.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        extendsUnderStatusBar = true
        layoutId = R.layout.alpha_btef

        // Subscribed in onCreate, so there is one subscription per fragment instance rather than
        // one per view binding.
        RxBus.toObservable(Account::class.java)
            .lifeOnMain(this)
            .subscribe(LiveDataValueConsumer { _ ->
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            })

        // A null or empty reply message falls back to the generic login-failed string.
        RxBus.toObservable(LoginReply::class.java)
            .lifeOnMain(this)
            .subscribe(LiveDataValueConsumer { reply ->
                ToastUtil.show(
                    reply.message?.takeUnless { it.isEmpty() }
                        ?: getString(R.string.toast_login_failed_please_retry),
                    false
                )
            })
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard that onViewBound opened for the phone field.
        KeyboardUtil.hide(getBinding().usernameEdit)
    }
}

/** An 11-digit mainland mobile number starting with 1. */
private fun String.isMobile(): Boolean = RegexUtils.isMobileSimple(this)
