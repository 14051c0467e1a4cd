// Stand-in for the Geetest OneLogin carrier one-tap login SDK (com.geetest.onelogin with China
// Mobile's com.cmic.sso inside), not served here. There is no carrier gateway: the SIM's number is
// the system property onelogin.simNumber (its operator onelogin.simOperator, default CM); without
// it the SDK finds no number, as on a phone without a SIM or mobile data.
package com.geetest.onelogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.geetest.onelogin.listener.SecurityPhoneListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public final class OneLoginHelper {
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String appId;
    private boolean preGotToken;

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public OneLoginHelper init(Context context, String appId) {
        this.appId = appId;
        return this;
    }

    /** Asks the carrier for this SIM's masked number; the answer comes on the main thread. */
    public void preGetToken(String appId, int timeoutMs, SecurityPhoneListener listener) {
        String number = System.getProperty("onelogin.simNumber");
        String operator = System.getProperty("onelogin.simOperator", "CM");
        main.post(() -> {
            preGotToken = number != null && number.length() == 11;
            if (preGotToken) {
                listener.onSuccess(number.substring(0, 3) + "****" + number.substring(7), operator);
            } else {
                listener.onFailed(error(-20202, "no SIM number (mobile data off)"));
            }
        });
    }

    /**
     * Asks the carrier for a login token of this SIM's number. The token is what the app's server
     * hands to the carrier to learn the number; here it carries the number itself.
     */
    public void requestToken(AbstractOneLoginListener listener) {
        String number = System.getProperty("onelogin.simNumber");
        main.post(() -> {
            if (!preGotToken || number == null) {
                listener.onResult(error(-20103, "preGetToken has not found a number"));
                return;
            }
            JSONObject result = new JSONObject();
            try {
                result.put("status", 200);
                result.put("process_id", UUID.randomUUID().toString().replace("-", ""));
                result.put("token", Base64.encodeToString(number.getBytes(), Base64.NO_WRAP));
                result.put("authcode", String.valueOf(appId));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            listener.onResult(result);
        });
    }

    private static JSONObject error(int code, String message) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", 500);
            result.put("errorCode", code);
            result.put("msg", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }
}
