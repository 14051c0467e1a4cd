package call

import app.model.CallPartner
import app.model.CallProfile
import state.AppState

/**
 * The incoming call waiting for WelcomeActivity to pick it up: either the caller's profile (with
 * its id) or a partner record. Set by the call-invite observer (ResultHandler type 5). The call
 * screen reads the same call from AppState, so these are AppState's fields under the observer's names.
 */
object RootCallHolder {
    var callProfile: CallProfile?
        get() = AppState.callProfile
        set(value) { AppState.callProfile = value }

    var partner: CallPartner?
        get() = AppState.callPartner
        set(value) { AppState.callPartner = value }

    var partnerId: Long
        get() = AppState.peerId
        set(value) { AppState.peerId = value }
}
