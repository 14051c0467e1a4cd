// Stand-in for the Sandpay cashier SDK (com.pay.paytypelibrary.base), which no registry serves.
package com.pay.paytypelibrary.base;

/** Answer of the cashier: the chosen pay channel's order, or an error message. */
public interface OnPayResultListener {
    void onSuccess(OrderInfo orderInfo);

    void onError(String errorMsg);
}
