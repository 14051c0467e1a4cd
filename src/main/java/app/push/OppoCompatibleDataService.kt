/*
 * Subclasses the push SDK's CompatibleDataMessageCallbackService and overrides nothing, so the
 * base class handles every message.
 */
package app.push

import com.heytap.msp.push.service.CompatibleDataMessageCallbackService

class OppoCompatibleDataService : CompatibleDataMessageCallbackService()
