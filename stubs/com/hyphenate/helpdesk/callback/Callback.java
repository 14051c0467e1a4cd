// Stand-in for the Easemob help-desk SDK's com.hyphenate.helpdesk.callback.Callback (the help-desk
// SDK is not served here): the result callback of the help-desk client's sign-in, sign-out and
// message sending.
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
