package call

import app.model.CallPartner
import app.model.CallProfile

/**
 * The incoming call waiting for WelcomeActivity to pick it up: either the caller's profile (with
 * its id) or a partner record. Set by the call-invite observer (ResultHandler type 5).
 */
object RootCallHolder {
    @JvmField
    var callProfile: CallProfile? = null

    @JvmField
    var partner: CallPartner? = null

    @JvmField
    var partnerId: Long = 0L
}
