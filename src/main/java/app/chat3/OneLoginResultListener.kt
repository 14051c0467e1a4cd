/*
 * Handles the one-login result. On status 200 it sends process_id, token and authcode to the
 * OneLogin endpoint, and the LoginInfo response goes through lifeOnMain(fragment) to
 * LoginSuccessConsumer3, or to ErrorHandlerConsumer on error. Any other status hides loading and
 * shows a toast with the status and errorCode.
 */
package app.chat3

import app.http.Http
import app.model.LoginInfo
import app.ui4.ToastUtil
import app.http.lifeOnMain
import app.http.toObservableResponse
import com.geetest.onelogin.listener.AbstractOneLoginListener
import org.json.JSONObject

class OneLoginResultListener(private val fragment: LoginFragment) : AbstractOneLoginListener() {

    override fun onResult(jsonObject: JSONObject) {
        val status = jsonObject.optInt("status")
        if (status == 200) {
            // 获取成功
            val processId = jsonObject.optString("process_id")
            val token = jsonObject.optString("token")
            val secret = jsonObject.optString("authcode")

            val request = Http.get("/api/v1/Login/OneLogin")
                .addParam("process_id", processId)
                .addParam("phonetoken", token)
                .addParam("authcode", secret)

            request.toObservableResponse<LoginInfo>().lifeOnMain(fragment)
                .subscribe(LoginSuccessConsumer3(fragment), ErrorHandlerConsumer(fragment))
        } else {
            fragment.hideLoading()
            val errorCode = jsonObject.optInt("errorCode")
            ToastUtil.show("一键登录失败，请稍后再试～ status=$status errorCode=$errorCode", false)
        }
    }
}
