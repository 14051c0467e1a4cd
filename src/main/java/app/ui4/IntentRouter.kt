/*
 * resolveIntent parses the string and passes the object to buildIntent, which prefers an "android"
 * sub-object and branches on its "class" value. A URL opens WebViewActivity with a signed URL,
 * "func" hands the object to dispatchFunc, and any other name is looked up in activityClassNames
 * and loaded by reflection, with its params copied as string extras. dispatchFunc switches on
 * functype to send a call request or show a permission dialog, start a WeChat Pay request, or run
 * a cashier payment that may launch a WeChat mini program. Exceptions along these paths are caught
 * and either become null or are ignored.
 */
package app.ui4

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.chat.RequestSigner
import app.chat.ui.ConfirmCallDialog
import app.socket.SocketClient
import androidx.core.content.ContextCompat
import app.http.Http
import com.bs.chat.R
import com.pay.paytypelibrary.base.OnPayResultListener
import com.pay.paytypelibrary.base.OrderInfo
import com.pay.paytypelibrary.base.PayUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.launch.WebViewActivity
import org.json.JSONObject
import android.os.Bundle

/**
 * IntentRouter - ui4
 * Builds an Android Intent from a JSON config string.
 * Handles activity switching and functype (call / WeChat Pay / cashier pay).
 */
object IntentRouter {

    /**
     * Maps the activity names used in jump JSON to the classes that are started for them.
     */
    @JvmField
    val activityClassNames = HashMap<String, String>().apply {
        // Keys must equal the JSON "class" string exactly; the value is loaded with Class.forName
        // in buildIntent, so an unlisted key or an unloadable value yields null.
        put("com.js.ll.component.activity.SplashActivity", "kp.OJ")
        put("com.js.ll.component.activity.MainActivity", "kp.OK")
        put("com.js.ll.component.activity.WebActivity", "kp.OL")
        put("com.js.ll.component.activity.ConversationActivity", "kp.OM")
        put("com.js.ll.component.activity.MobileLoginActivity", "kp.ON")
        put("com.js.ll.component.activity.FillInfoActivity", "kp.OO")
        put("com.js.ll.component.activity.TaskActivity", "kp.OP")
        put("com.js.ll.component.activity.ComplainSuggestActivity", "kp.OQ")
        put("com.js.ll.component.activity.CallActivity", "kp.OR")
        put("com.js.ll.component.activity.CallRecordActivity", "kp.OS")
        put("com.js.ll.component.activity.AccostListActivity", "kp.OT")
        put("com.js.ll.component.activity.ContactActivity", "kp.OU")
        put("com.js.ll.component.activity.UserCenterActivity", "kp.OV")
        put("com.js.ll.component.activity.DynamicDetailActivity", "kp.OW")
        put("com.js.ll.component.activity.LikeListActivity", "kp.OX")
        put("com.js.ll.component.activity.SettingActivity", "kp.OY")
        put("com.js.ll.component.activity.AuthCenterActivity", "kp.OZ")
        put("com.js.ll.component.activity.VisitActivity", "kp.PA")
        put("com.js.ll.component.activity.FrequentPhrasesActivity ", "kp.PB")
        put("com.js.ll.component.activity.MyDynamicActivity", "kp.PC")
        put("com.js.ll.component.activity.LoginActivity", "kp.PD")
        put("com.js.ll.component.activity.BehaviorActivity", "kp.PE")
        put("com.js.ll.component.activity.DynamicMessageActivity", "kp.PF")
        put("com.js.ll.component.activity.SearchActivity", "kp.PG")
        put("com.js.ll.component.activity.ReportActivity", "kp.PH")
        put("com.js.ll.component.activity.SettingBeautyActivity", "kp.PI")
        put("com.js.ll.component.activity.BroadcastWallActivity", "kp.PJ")
        put("com.js.ll.component.activity.CallSimulateActivity", "kp.PK")
        put("com.js.ll.component.activity.ReportCenterActivity", "kp.PL")
        put("com.js.ll.component.activity.BindUserActivity", "kp.PM")
    }

    // ── functype handler ──────────────────────────────────────────────────────

    @JvmStatic
    fun dispatchFunc(context: Context, json: JSONObject) {
        // A missing functype reads as 0 and matches no branch, so nothing happens.
        when (json.optInt("functype")) {

            // ── Call ──────────────────────────────────────────────────────────
            1 -> {
                val params = json.optJSONObject("params") ?: return
                val callType = params.optInt("type")
                // Only types 0 and 1 are handled: type 0 needs camera and microphone, type 1
                // microphone only.
                if (callType != 0 && callType != 1) return
                val targetId = params.optLong("useridx")
                val needed = mutableListOf<String>().apply {
                    if (callType == 0) {
                        add("android.permission.CAMERA")
                        add("android.permission.RECORD_AUDIO")
                    } else {
                        add("android.permission.RECORD_AUDIO")
                    }
                }
                // checkSelfPermission returns 0 for granted, so any non-zero result means the call
                // request is not sent and the user is asked instead.
                val allGranted = !needed.any { ContextCompat.checkSelfPermission(context, it) != 0 }
                if (allGranted) {
                    // With every permission granted, the call request goes straight to the socket
                    // client with the target id and type.
                    SocketClient.sendCallRequest(targetId, callType)
                } else {
                    // The confirm dialog needs a FragmentActivity's fragment manager; any other
                    // context only gets a toast naming the missing permission kind.
                    if (context is FragmentActivity) {
                        val dialog = ConfirmCallDialog().apply {
                            arguments = Bundle().apply {
                                putLong("userId", targetId)
                                putInt("type", callType)
                                putInt("freeCall", 0)
                                putInt("discount", 0)
                            }
                        }
                        dialog.show(context.supportFragmentManager, false)
                    } else {
                        val resId = if (callType == 0) R.string.ll_video_permission_error_manual
                        else R.string.ll_video_permission_error_manual_audio
                        ToastUtil.show(resId, false)
                    }
                }
            }

            // ── WeChat Pay ────────────────────────────────────────────────────
            2 -> {
                val params = json.optJSONObject("params") ?: return
                val appId = "YOUR_WECHAT_APP_ID"
                val api = WXAPIFactory.createWXAPI(context, appId, true)
                // Without WeChat installed, the official site opens in a browser and no payment is
                // requested.
                if (!api.isWXAppInstalled) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://weixin.qq.com/")))
                    return
                }
                // The app id is registered before sending, and the same id goes into the request.
                api.registerApp(appId)
                val req = PayReq().apply {
                    this.appId = appId
                    // optString turns missing fields into empty strings, and they are sent as they
                    // are.
                    partnerId = params.optString("partnerid")
                    prepayId  = params.optString("prepayid")
                    nonceStr  = params.optString("noncestr")
                    timeStamp = params.optString("timestamp")
                    // The package value is a fixed literal, not a server field.
                    packageValue = "Sign=WXPay"
                    sign      = params.optString("sign")
                }
                api.sendReq(req)
            }

            // ── Cashier pay ───────────────────────────────────────────────────
            3 -> {
                val orderStr = json.optString("params") ?: return
                // The cast needs an Activity context; when this is reached through buildIntent, a
                // ClassCastException is caught there.
                PayUtil.CashierPaySingle(context as Activity, orderStr, object : OnPayResultListener {
                    override fun onSuccess(orderInfo: OrderInfo) {
                        // Any other product code ends the success callback without launching
                        // anything.
                        if ("02010005" != orderInfo.getProductCode()) return
                        val appId = orderInfo.getWxAppId()
                        val api = WXAPIFactory.createWXAPI(context, appId)
                        if (!api.isWXAppInstalled) {
                            context.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse("https://weixin.qq.com/"))
                            )
                            return
                        }
                        api.registerApp(appId)
                        val req = WXLaunchMiniProgram.Req()
                        req.userName = orderInfo.getGhOriId()
                        // Plain concatenation: a path "pages/pay?" with token "abc" gives
                        // "pages/pay?token_id=abc", so the path must already end with its
                        // separator.
                        req.path     = orderInfo.getPathUrl() + "token_id=" + orderInfo.getTokenId()
                        req.miniprogramType = orderInfo.getMiniProgramType().toInt()
                        api.sendReq(req)
                    }
                    override fun onError(errorMsg: String?) {
                        // Payment errors are shown as a long toast carrying the SDK's message.
                        Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show()
                    }
                })
            }
        }
    }

    // ── public API ────────────────────────────────────────────────────────────

    /**
     * Build an [Intent] from a jump config JSON string.
     * Returns null when the function-type was handled but no Activity Intent is produced
     * (call, pay), or when [config] is blank / malformed.
     */
    @JvmStatic
    fun resolveIntent(context: Context, config: String?): Intent? {
        if (config.isNullOrBlank()) return null
        return try { buildIntent(context, JSONObject(config)) } catch (_: Throwable) { null }
    }

    /**
     * Build an [Intent] from a parsed [JSONObject] config.
     * Returns null when the config activates a function (call / pay) or on error.
     */
    @JvmStatic
    fun buildIntent(context: Context, jump: JSONObject): Intent? {
        // A non-object "android" value makes getJSONObject throw, which returns null.
        val platform = try { if (jump.has("android")) jump.getJSONObject("android") else jump } catch (_: Throwable) { return null }
        // optString gives "" for a missing class, which then falls through to the blank check
        // below.
        val className = platform.optString("class") ?: return null

        // URL web-view
        if (className.startsWith("http")) {
            val request = try {
                Http.postEncryptJson(className)
            } catch (_: Throwable) {
                return null
            }
            val intent = try {
                val token = RequestSigner.buildSignature()
                // The signature is added as a token parameter so the final URL carries it.
                request.add("token", token)
                Intent(context, WebViewActivity::class.java)
            } catch (_: Throwable) {
                return null
            }
            try {
                // If building the URL fails, the intent is still returned, just without a url
                // extra.
                intent.putExtra("url", request.url())
            } catch (_: Throwable) {
            }
            return intent
        }

        // Functional action (call, pay, …)
        if (className == "func") {
            try {
                // Passing platform means functype and params are read from the "android" object
                // when it exists.
                dispatchFunc(context, platform)
            } catch (_: Throwable) {
            }
            return null
        }
        if (className.isBlank()) return null

        /* Switch to activity */
        val intent = try {
            // Only names in activityClassNames resolve to a class; a failed load returns null.
            val targetClass = Class.forName(activityClassNames[className] ?: "")
            Intent(context, targetClass)
        } catch (_: Throwable) {
            return null
        }
        try {
            platform.optJSONObject("params")?.let { params ->
                val keys = params.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // Every value is copied as a string, so {"id":5} becomes the extra id="5" and
                    // nested objects become their JSON text.
                    intent.putExtra(key, params.optString(key))
                }
            }
        } catch (_: Throwable) {
        }
        // If copying stopped on an error, the intent is returned with the extras added before it.
        return intent
    }
}
