// Stand-in for the Geetest OneLogin SDK's token callback (com.geetest.onelogin, not served here).
package com.geetest.onelogin.listener;

import org.json.JSONObject;

/** Receives the carrier's answer to a token request: status 200 with process_id, token and authcode, or an error. */
public abstract class AbstractOneLoginListener {
    public abstract void onResult(JSONObject jsonObject);
}
