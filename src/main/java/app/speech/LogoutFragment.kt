/*
 * Runs a form that deletes the account on the server, using the phone number, an SMS code and an
 * agreement toggle. onViewBound prefills the phone from UserSession and locks it when a number is
 * stored. getCaptcha sends an SMS request and then drives a countdown. The agree toggle decides
 * whether the save button is enabled. Save checks both fields and posts them. Every request is
 * tied to the activity-scoped SettingVM rather than to the fragment.
 */
package app.speech

import com.bs.chat.R

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import app.binding.ScrollFormBinding
import app.chat3.CountdownBinder
import app.chat3.ErrorToast2
import app.chat3.LogoutConsumer
import app.chat3.PhoneCodeWatcher
import app.chat3.TextColorWatcher
import app.chat3.ThrowableReporter
import app.chat3.WindowInsetsListener
import app.http.Http
import app.http.RequestTask
import app.http.ResponseParser
import app.model.UserSession
import app.http.life
import app.ui2.BaseToolbarFragment
import app.ui4.ToastUtil
import app.viewmodel.SettingVM
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class LogoutFragment : BaseToolbarFragment<ScrollFormBinding>() {
    /**
     * Scoped to the activity, so the same SettingVM instance is shared with other fragments there,
     * and requests bound to it through life follow its lifetime.
     */
    private val viewModel: SettingVM by activityViewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.realName)
        layoutId = R.layout.account_logout
        // These are the three ids handled in onBindingClick.
        addClickableIds(R.id.getCaptcha, R.id.agree, R.id.saveButton)
    }

    /**
     * The opt-in covers typeOf<String>().javaType, which is used in the getCaptcha branch.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onBindingClick(binding: ScrollFormBinding, v: View) {
        when (v.id) {
            R.id.saveButton -> {
                val phoneNum = binding.phoneInput.text.toString()
                // The SMS code is read from emailInput.
                val captcha = binding.emailInput.text.toString()
                // The phone is checked first, so when both fields are blank only the phone prompt
                // is shown and nothing is sent.
                if (phoneNum.isBlank()) {
                    ToastUtil.show(R.string.pleaseInputTel, false)
                    return
                }
                if (captcha.isBlank()) {
                    ToastUtil.show(R.string.inputSmsCode, false)
                    return
                }
                //通知服务端注销
                val vm = viewModel
                // An encrypted JSON post; reason and remark are always sent as empty strings, with
                // only tel and code taken from the form.
                val param = Http.postEncryptJson("/api/v1/LogOut/AddLiveLogOut")
                param.add("reason", "")
                param.add("remark", "")
                param.add("tel", phoneNum)
                param.add("code", captcha)
                val parser = ResponseParser<String>(String::class.java)
                // Success goes to LogoutConsumer with this fragment, and any error goes to
                // ThrowableReporter.
                RequestTask(param, parser).life(vm)
                    .subscribe(LogoutConsumer(this), ThrowableReporter)
            }

            R.id.agree -> {
                // Each tap flips the selection, and the toast appears only when it becomes
                // selected; the save button's enabled state then mirrors the selection, so two
                // taps disable it again.
                v.isSelected = !v.isSelected
                if (v.isSelected) {
                    ToastUtil.show(getString(R.string.agree_terms), false)
                }
                getBinding().saveButton.isEnabled = v.isSelected
            }

            R.id.getCaptcha -> {
                val phoneNum = binding.phoneInput.text.toString()
                if (phoneNum.isBlank()) {
                    ToastUtil.show(R.string.pleaseInputTel, false)
                } else {
                    val vm = viewModel
                    val param = Http.postEncryptJson("/api/v1/Sms/SendSms")
                    param.add("phoneNumber", phoneNum)
                    // The request carries the phone number and templateType 0.
                    param.add("templateType", 0)
                    val parser = ResponseParser<String>(typeOf<String>().javaType)
                    // SmsCountdownMapper turns the SMS response into a stream of Long values that
                    // CountdownBinder shows on the form, ErrorToast2 handles failures, and the
                    // trailing block sets hintText enabled again.
                    RequestTask(param, parser)
                        .flatMap(app.chat3.SmsCountdownMapper)
                        .life(vm)
                        .subscribe(
                            CountdownBinder<Long>(binding, this),
                            ErrorToast2
                        ) {
                            binding.hintText.isEnabled = true
                        }
                }
            }
        }
    }

    override fun onViewBound(binding: ScrollFormBinding, savedInstanceState: Bundle?) {
        //预填手机号
        val phoneNum = UserSession.phoneNum
        binding.phoneInput.apply {
            // The stored number is numeric: when it is above zero it is written into the field and
            // the field is locked, and when it is zero or below the field stays empty and
            // editable.
            if (phoneNum > 0) {
                setText("$phoneNum")
                isEnabled = false
            }
            // The watcher is attached in both cases, so it also runs for the prefilled text.
            addTextChangedListener(TextColorWatcher(binding, this@LogoutFragment))
        }
        //编辑验证码
        binding.emailInput.addTextChangedListener(PhoneCodeWatcher(binding))
        // The insets listener is attached to the scroll container and passed 0 alongside the
        // binding.
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentScroll, WindowInsetsListener(binding, 0))
    }
}
