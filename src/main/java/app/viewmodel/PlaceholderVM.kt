/*
 * A view model with no state or behavior beyond BaseViewModel's.
 */
package app.viewmodel

import android.app.Application
import paging.BaseViewModel

class PlaceholderVM(app: Application) : BaseViewModel(app)
