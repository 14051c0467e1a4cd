/*
 * Activity that receives WeChat payment results through the OpenSDK. It maps the response error
 * code to a WxResultEvent carrying either a success flag or a localized message, and posts that
 * event on RxBus. Responses of any other type are ignored and leave the activity open.
 */
package com.bs.chat.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bs.chat.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.chat.RxBus;
import app.model.WxResultEvent;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
    public IWXAPI wxApi;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the login entry activity, this one uses the two-argument factory and does not
        // call registerApp.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq req) {

    }

    @Override
    public final void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WxResultEvent event = new WxResultEvent();
            // ERR_SENT_FAILED and any other codes fall to the default branch and get the
            // unknown-error message.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    event.setSuccess(true);
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    event.setMsg(getString(R.string.wx_err_comm));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    event.setMsg(getString(R.string.wx_err_user_cancel));
                    break;
                default:
                    event.setMsg(getString(R.string.wx_err_unknow));
                    break;
            }
            RxBus.post(event);

            // Detach and finish happen only for payment responses.
            wxApi.detach();
            finish();
        }
    }
}
