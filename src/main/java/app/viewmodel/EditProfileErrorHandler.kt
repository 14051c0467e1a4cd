/*
 * Function value that sends each coroutine request failure to AppUtils.logError.
 */
package app.viewmodel

import app.util.AppUtils


val editProfileErrorHandler: (Throwable) -> Unit = {
    AppUtils.logError(it)
}
