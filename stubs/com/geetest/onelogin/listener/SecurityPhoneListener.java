// Stand-in for the Geetest OneLogin SDK's number-detection callback (com.geetest.onelogin, not served here).
package com.geetest.onelogin.listener;

import org.json.JSONObject;

/** Receives the masked number of this phone's SIM and its operator ("CM", "CU", "CT"), or why none was found. */
public abstract class SecurityPhoneListener {
    public abstract void onSuccess(String securityPhone, String operatorType);

    public abstract void onFailed(JSONObject jsonObject);
}
