/*
 * Runs onReady once on the main looper's next turn, after construction has finished.
 */
package paging

import android.app.Application
import android.os.Handler
import android.os.Looper
import core.AppViewModel

open class BaseViewModel(application: Application) : AppViewModel(application) {
    init {
        Handler(Looper.getMainLooper()).post { this.onReady() }
    }

    open fun onReady() {
    }
}
