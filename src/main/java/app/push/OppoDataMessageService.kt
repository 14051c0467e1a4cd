/*
 * Subclasses the push SDK's DataMessageCallbackService and overrides nothing, so the base class
 * handles every message.
 */
package app.push

import com.heytap.msp.push.service.DataMessageCallbackService

class OppoDataMessageService : DataMessageCallbackService()
