/*
 * Subclasses the push SDK's OpenClientPushMessageReceiver and overrides nothing, leaving all
 * behaviour to the base receiver.
 */
package app.push

import com.vivo.push.sdk.OpenClientPushMessageReceiver

class VivoPushReceiver : OpenClientPushMessageReceiver()
