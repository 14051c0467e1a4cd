// Stand-in for the Sandpay cashier SDK (com.pay.paytypelibrary.base), which no registry serves.
// Payment stand-ins answer unpaid: the cashier checks the order string and reports that the
// order was not paid (no pay channel is reachable here), on the main thread as the SDK does.
package com.pay.paytypelibrary.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUtil {
    public static final String UNPAID = "unpaid";

    private PayUtil() {
    }

    /** Opens the cashier for the order (a JSON string) and reports its result to listener. */
    public static void CashierPaySingle(Activity activity, String order, final OnPayResultListener listener) {
        String message;
        try {
            new JSONObject(order == null ? "" : order);
            message = UNPAID;
        } catch (JSONException e) {
            message = "order error: " + e.getMessage();
        }
        final String result = message;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(result);
            }
        });
    }
}
