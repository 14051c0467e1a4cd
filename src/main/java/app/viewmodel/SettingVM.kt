/*
 * Holds two description strings plus authLevel, fixed at construction: 0 if isAuthRealPeople, else
 * 1 if isAuthRealName, else 2.
 */
package app.viewmodel

import android.app.Application
import app.model.UserSession
import paging.BaseViewModel

class SettingVM(app: Application) : BaseViewModel(app) {

    var describe1: String? = null
    var describe2: String? = null
    var authLevel = if (UserSession.isAuthRealPeople) 0 else if (UserSession.isAuthRealName) 1 else 2
}
