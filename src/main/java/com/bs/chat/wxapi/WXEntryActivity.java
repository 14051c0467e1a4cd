/*
 * Activity that receives WeChat OpenSDK callbacks for login, share and mini-program launch and
 * turns each response into an object posted on RxBus. Both onCreate and onNewIntent hand the
 * intent to the IWXAPI, which calls back onReq or onResp. Every response ends by detaching the
 * API.
 */
package com.bs.chat.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bs.chat.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.chat.RxBus;
import app.model.ShareResult;
import app.model.WxResultEvent;

import app.ui4.PreferenceUtil;

import app.ui4.ToastUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API is created with the third argument false and registered before handleIntent, so
        // the incoming intent can be dispatched to this handler.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent pointing at the newest delivery.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq req) {
        req.getType();
    }

    @Override
    public final void onResp(BaseResp resp) {
        int type = resp.getType();
        switch (type){
            // The raw login response is posted unchanged, and the preference "lastlogin" is set to
            // 11.
            case 1://login
                RxBus.post(resp);
                PreferenceUtil.getPreferences().edit().putInt("lastlogin", 11).apply();
                finish();
                break;
            case 2://share
                int err = resp.errCode;
                ShareResult result = new ShareResult();
                result.setType("wx");
                // Error codes other than the four listed leave the result unset, but the
                // ShareResult is still posted.
                switch (err) {
                    case BaseResp.ErrCode.ERR_OK:
                        result.setResult("success");
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        result.setResult("cancel");
                        break;
                    case BaseResp.ErrCode.ERR_SENT_FAILED:
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        result.setResult("fail");
                        break;
                }
                RxBus.post(result);
                finish();
                break;
            // This response is cast to WXLaunchMiniProgram.Resp, and only an extMsg equal to
            // "0000" counts as success; a null extMsg falls to the failure toast.
            case 19:
                String extMsg = ((WXLaunchMiniProgram.Resp) resp).extMsg;
                if ("0000".equals(extMsg)) {
                    WxResultEvent event = new WxResultEvent();
                    event.setSuccess(true);
                    RxBus.post(event);
                    ToastUtil.show(R.string.login_success, false);
                } else {
                    ToastUtil.show(R.string.login_fail, false);
                }
                finish();
                break;
        }

        // Detach runs for every response type, including unmatched ones that leave the activity
        // open.
        wxApi.detach();
    }
}
