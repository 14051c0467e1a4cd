/*
 * Binds a phone number to the account using an SMS code. Two text watchers react to edits of the
 * number and code fields. The send-code button posts an SMS request and turns its response into a
 * countdown shown on the count text, and the bind button posts the number together with the
 * entered code. Both requests are encrypted JSON posts tied to this fragment through
 * bindToFragment, and failures are only logged by ErrorLoggerAlt.
 */
package app.speech

import com.bs.chat.R

import android.os.Bundle
import android.view.View
import app.binding.DialogBinding
import app.chat3.ContactInputWatcher
import app.chat3.CountdownConsumer2
import app.chat3.ErrorLoggerAlt
import app.chat3.PhoneTextWatcher
import app.chat3.PhoneUpdateConsumer
import app.chat3.SmsCountdownMapper
import app.http.RequestTask
import app.http.ResponseParser
import app.http.RxHttp

import io.reactivex.rxjava3.internal.functions.Functions
import app.http.bindToFragment
import app.ui.ActionDispatcher
import app.ui2.BaseToolbarFragment
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class PhoneBindFragment : BaseToolbarFragment<DialogBinding>() {

    override fun onViewBound(b: DialogBinding, savedInstanceState: Bundle?) {
        b.titleInput.addTextChangedListener(PhoneTextWatcher(b, this))
        b.messageInput.addTextChangedListener(ContactInputWatcher(b))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.phone_bind)
        layoutId = R.layout.cc_basic
        addClickableIds(R.id.getCaptcha, R.id.button_0)
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onBindingClick(b: DialogBinding, view: View) {
        val mobileInput = b.titleInput
        when (view.id) {
            R.id.button_0 -> {
                // Both values are read at click time, so PhoneUpdateConsumer gets the number that
                // was sent, not whatever the field holds later.
                val phoneNumber = mobileInput.text.toString()
                val verificationCode = b.messageInput.text.toString()
                val params = RxHttp.postEncryptJson("/api/v1/Auth/PhoneBind")
                params.add("phoneNumber", phoneNumber)
                params.add("smsCode", verificationCode)
                bindToFragment(RequestTask(params, ResponseParser<String>(String::class.java)), this)
                    .subscribe(PhoneUpdateConsumer(phoneNumber, this), ErrorLoggerAlt)
            }

            R.id.getCaptcha -> {
                val params = RxHttp.postEncryptJson("/api/v1/Sms/SendSms")
                params.add("phoneNumber", mobileInput.text.toString())
                params.add("templateType", 1)
                val countdown = RequestTask(params, ResponseParser<String>(typeOf<String>().javaType))
                    .flatMap(SmsCountdownMapper)
                bindToFragment(countdown, this)
                    .subscribe(CountdownConsumer2(b, this), ErrorLoggerAlt) {
                        // On completion the send-code text gets back its enabled colour and label.
                        b.countText.setTextColor(requireActivity().getColor(2131100153))
                        // Enabling the text again lets the user request another code.
                        b.countText.isEnabled = true
                        b.countText.setText(2131952495)
                    }
            }
        }
    }
}
