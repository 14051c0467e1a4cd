package core

import android.app.Application
import app.http.ScopeViewModel

/**
 * Base of the app's ViewModels: an AndroidViewModel that is also a request scope, so the
 * subscriptions its requests make with `life(this)` end when it is cleared.
 */
open class AppViewModel(application: Application) : ScopeViewModel(application)
