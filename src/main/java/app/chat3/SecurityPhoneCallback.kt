/*
 * Fills the login view after the phone lookup. On success it expands the view, shows the phone
 * number, sets the login label and picks operator-specific texts for CU, CT or CM. Unknown
 * operators leave those labels unchanged. Success and failure both hide the loading indicator.
 */
package app.chat3

import android.text.Html
import com.bs.chat.R
import android.view.View
import app.binding.ChatCallBaseBinding
import com.geetest.onelogin.listener.SecurityPhoneListener
import org.json.JSONObject

class SecurityPhoneCallback(private val binding: ChatCallBaseBinding, private val fragment: LoginFragment) : SecurityPhoneListener() {

    override fun onSuccess(phone: String, operator: String) {
        binding.let {
            it.isExpanded = true
            it.labelThree.text = phone
            it.actionButton.setText(R.string.label_login)
            it.labelTwo.visibility = View.VISIBLE

            val operatorName: String?
            val textId: Int
            when (operator) {
                "CU" -> {
                    operatorName = fragment.getString(R.string.operator_CU)
                    textId = R.string.security_CU
                }

                "CT" -> {
                    operatorName = fragment.getString(R.string.operator_CT)
                    textId = R.string.security_CT
                }

                "CM" -> {
                    operatorName = fragment.getString(R.string.operator_CM)
                    textId = R.string.security_CM
                }

                else -> {
                    operatorName = null
                    textId = 0
                }
            }
            // A textId of 0 means the operator was not matched, so labelFour keeps its text.
            if (textId != 0) {
                it.labelFour.setText(textId)
            }
            if (operatorName != null) {
                // The description is formatted with the operator name and parsed as HTML, e.g.
                // "CM" puts in the operator_CM string.
                it.labelOne.text = Html.fromHtml(fragment.getString(R.string.label_security_desc, operatorName))
            }

            fragment.hideLoading()
        }
    }

    override fun onFailed(jsonObject: JSONObject) {
        fragment.hideLoading()
    }
}
