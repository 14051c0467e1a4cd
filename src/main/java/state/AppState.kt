package state

import android.widget.TextView
import app.model.CallPartner
import app.model.CallProfile
import java.lang.reflect.InvocationHandler

/** The state of the current (or last) video/voice call, shared by the call screens. */
object AppState {
    /** The other side of the current call, or null when no call runs. */
    @JvmField
    var callPartner: CallPartner? = null

    /** The call's profile (price, channel, ...), or null when no call runs. */
    @JvmField
    var callProfile: CallProfile? = null

    /** True once this device has joined the call's channel. */
    @JvmField
    var inChannel = false

    /** The user id recorded as the peer of the call (0 when none). */
    @JvmField
    var peerId = 0L

    @JvmField
    var speakerOn = true

    @JvmField
    var micMuted = false

    /** Seconds the current call has run. */
    @JvmField
    var callSeconds = 0

    /** Whether the call panel may be shown. */
    @JvmField
    var canShowPanel = true

    /** Engine callbacks nobody handles end here: they are ignored. */
    @JvmField
    val handler = InvocationHandler { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args?.getOrNull(0)
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "AppState.handler"
            else -> when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                java.lang.Float.TYPE -> 0f
                java.lang.Double.TYPE -> 0.0
                else -> null
            }
        }
    }

    /** Shows the name of user [userId] in [view]. */
    @JvmStatic
    fun bindUserName(view: TextView, name: String?, userId: Long) {
        view.text = name
    }

    @JvmStatic
    fun showName(view: TextView, name: String?, userId: Long) = bindUserName(view, name, userId)
}
