package app.chat3

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import app.binding.ChatCallBaseBinding
import app.chat.LiveDataValueConsumer
import app.chat.RxBus
import app.chat.ui.ProgressDialogFragment
import app.http.Http
import app.http.lifeOnMain
import app.http.toObservableResponse
import app.input.Dispatcher
import app.launch.SettingsActivity
import app.model.LoginInfo
import app.model.LoginReply
import app.ui2.BindingFragment
import app.ui4.ActionClickableSpan
import com.bs.chat.R
import com.geetest.onelogin.OneLoginHelper
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The login screen (MineActivity). The carrier one-tap login (SecurityPhoneCallback,
 * OneLoginResultListener) expands the one-click section when the SDK detects the phone number;
 * without it the action button leads to the phone number login ([PhoneLoginFragment] in
 * SettingsActivity). The first icon logs in with WeChat, the second opens the phone login.
 */
class LoginFragment : BindingFragment<ChatCallBaseBinding>() {

    /** How the user logs in: 0 phone/SMS, 1 carrier one-tap (read by NewUserLoginAction). */
    var loginType = 0

    private val loading = lazy { ProgressDialogFragment() }

    /** The carrier SDK found this phone's number: the action button logs in with it. */
    private var oneTapReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.login_fragment
        // The socket's login reply ends an attempt, refused or not.
        RxBus.toObservable(LoginReply::class.java).lifeOnMain(this)
            .subscribe(LiveDataValueConsumer(Dispatcher(this, 6)))
        // WeChat's authorisation comes back through WXEntryActivity.
        RxBus.toObservable(BaseResp::class.java).lifeOnMain(this)
            .subscribe(LiveDataValueConsumer<BaseResp> { onWeChatResp(it) })
    }

    override fun onViewBound(binding: ChatCallBaseBinding, savedInstanceState: Bundle?) {
        // Collapsed until a one-tap number is detected.
        binding.setExpanded(false)
        binding.setClickListener(View.OnClickListener { onLoginClick(binding, it) })
        binding.labelFive.text = SpannableStringBuilder()
            .append(getString(R.string.user_agreement), ActionClickableSpan(LogoutCallback(this)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            .append("  ")
            .append(getString(R.string.user_interdiction), ActionClickableSpan(OpenInterdictionPage(this)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.labelFive.movementMethod = LinkMovementMethod.getInstance()
        showLoading()
        OneLoginHelper.with().init(requireContext(), ONE_LOGIN_APP_ID)
            .preGetToken(ONE_LOGIN_APP_ID, 5000, SecurityPhoneCallback(binding, this))
    }

    private fun onLoginClick(binding: ChatCallBaseBinding, v: View) {
        when (v) {
            binding.actionButton -> if (binding.labelTwo.visibility == View.VISIBLE) oneTapLogin() else openPhoneLogin()
            binding.labelTwo, binding.iconThree -> openPhoneLogin()
            binding.iconOne -> weChatLogin()
            binding.labelOne -> LogoutCallback(this).invoke()
        }
    }

    /** Asks the carrier SDK for this number's token; OneLoginResultListener logs in with it. */
    fun oneTapLogin() {
        loginType = 1
        showLoading()
        OneLoginHelper.with().requestToken(OneLoginResultListener(this))
    }

    /** Opens the phone number login (SettingsActivity) over this screen. */
    fun openPhoneLogin() {
        loginType = 0
        startActivity(Intent(requireContext(), SettingsActivity::class.java))
    }

    /** Asks WeChat to authorise this app; its answer reaches [onWeChatResp]. */
    fun weChatLogin() {
        val api = WXAPIFactory.createWXAPI(requireContext(), "YOUR_WECHAT_APP_ID", true)
        api.registerApp("YOUR_WECHAT_APP_ID")
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "login"
        if (!api.sendReq(req)) {
            app.ui4.ToastUtil.show(R.string.un_install_wx, false)
        }
    }

    /** WeChat's answer: an authorised code is exchanged on the server for this app's login. */
    private fun onWeChatResp(resp: BaseResp) {
        if (resp !is SendAuth.Resp || resp.errCode != BaseResp.ErrCode.ERR_OK) return
        loginType = 2
        showLoading()
        Http.get("/api/v1/Login/WxLogin").addParam("code", resp.code)
            .toObservableResponse<LoginInfo>().lifeOnMain(this)
            .subscribe(NewUserLoginAction<LoginInfo>(this), ErrorReporter(this))
    }

    fun showLoading() {
        if (!loading.value.isAdded) loading.value.showDialog(childFragmentManager, true)
    }

    fun hideLoading() {
        if (loading.isInitialized() && loading.value.isAdded) loading.value.dismissDialog()
    }

    /** A login attempt ended (Dispatcher kind 6): the spinner goes. */
    fun onLoginResult() {
        hideLoading()
    }

    companion object {
        const val ONE_LOGIN_APP_ID = "YOUR_ONELOGIN_APP_ID"
    }
}
