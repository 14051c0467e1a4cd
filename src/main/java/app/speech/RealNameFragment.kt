/*
 * Shows the real-name warning screen and starts the matching verification step. When the session
 * reports a real-name account, onCreate loads ID card data into the shared SettingVM through
 * IdCardConsumer. initView fills the warning text with two session cash values and registers the
 * handler for navigation results. A tap on realNameBtn runs showVerifyDialog, which branches on
 * the view model's authLevel.
 */
package app.speech

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.binding.ScrollTextBinding
import app.chat.ui.ConfirmDialogFragment
import app.chat.ui.ProgressDialogFragment
import app.chat3.VerifyTokenHandler
import app.http.Http
import app.http.RequestTask
import app.http.ResponseParser
import app.model.UserSession
import app.navigation.navigateIfExists
import app.http.life
import app.ui2.BaseToolbarFragment
import app.ui4.ToastUtil
import app.viewmodel.IdCardConsumer
import app.viewmodel.SettingVM
import app.navigation.observeNavigationResult
import com.bs.chat.R
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class RealNameFragment : BaseToolbarFragment<ScrollTextBinding>() {

    val httpService by lazy { ProgressDialogFragment() }

    /**
     * Activity-scoped, so the card data written by IdCardConsumer is the same data that
     * showVerifyDialog later reads through authLevel and describe2.
     */
    val viewModel: SettingVM by activityViewModels()

    @OptIn(ExperimentalStdlibApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.realName)
        layoutId = R.layout.realname_warning

        //实名认证状态
        addClickableIds(R.id.realNameBtn)

        // The ID card request is only made when the session flag is set; otherwise the view model
        // keeps whatever it already holds.
        if (UserSession.isAuthRealName) {
            val vm = viewModel
            val param = Http.postEncryptJson("/api/v1/UserInfo/GetIDCard")
            // The response is parsed as a String-to-String map through the wrap variant of the
            // parser.
            val parser = ResponseParser.wrap<Map<String, String>>(typeOf<Map<String, String>>().javaType)
            RequestTask(param, parser).life(vm).subscribe(IdCardConsumer(vm))
        }
    }

    override fun onBindingClick(binding: ScrollTextBinding, v: View) {
        when (v.id) {
            R.id.realNameBtn -> {
                showVerifyDialog()
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    override fun initView(binding: ScrollTextBinding, savedInstanceState: Bundle?) {
        // Both cash values are read from their holders at the moment the view is set up and passed
        // to the string as text.
        binding.textView.text = getString(
            R.string.realNameWarning,
            UserSession.liveCash.value.toString(),
            UserSession.liveGralCash.value.toString()
        )

        //注册验证回调
        observeNavigationResult(this, VerifyTokenHandler(this))
    }

    @SuppressLint("StringFormatInvalid")
    fun showVerifyDialog() {
        // Any authLevel other than 0, 1 or 2 matches no branch, so the tap does nothing.
        when (viewModel.authLevel) {
            //未实名认证
            0 -> {
                val message = getString(R.string.verify_real_peopel_desc)
                val dialog = ConfirmDialogFragment()
                // Both dialogs get the same argument keys and values; only the message and the ok
                // label differ.
                dialog.arguments = Bundle().apply {
                    putInt("ok", R.string.verify_real_peopel_ok)
                    putInt("cancel", -1)
                    putInt("neutralId", 0)
                    putString("message", message)
                }
                // Confirming either dialog leads to the same verify destination.
                dialog.onResult = {
                    navigateIfExists(R.id.verify)
                }
                dialog.showDialog(childFragmentManager, false)
            }

            //一致性验证
            1 -> {
                val cardNo = viewModel.describe2
                // A missing or blank card number shows a failure toast and opens no dialog,
                // because the number is formatted into the message.
                if (cardNo.isNullOrBlank()) {
                    ToastUtil.show(R.string.verifyFaceFailed, false)
                    return
                }
                val message = getString(R.string.verify_real_name_desc, cardNo)
                val dialog = ConfirmDialogFragment()
                dialog.arguments = Bundle().apply {
                    putInt("ok", R.string.verify_real_name_ok)
                    putInt("cancel", -1)
                    putInt("neutralId", 0)
                    putString("message", message)
                }
                dialog.onResult = {
                    navigateIfExists(R.id.verify)
                }
                dialog.showDialog(childFragmentManager, false)
            }

            //实名已认证
            2 -> {
                // Once verified, no dialog is shown and the user goes straight to the info screen.
                navigateIfExists(R.id.realNameInfo)
            }
        }
    }
}
