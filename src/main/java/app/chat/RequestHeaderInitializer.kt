package app.chat

import app.http.RxHttp
import app.model.UserSession

/** Adds the common headers to every app request: the platform and, once logged in, the token. */
object RequestHeaderInitializer : (RxHttp) -> Unit {
    override fun invoke(request: RxHttp) {
        request.addHeader("platform", "android")
        if (UserSession.id != 0L && UserSession.webToken != null) {
            request.addHeader("Authorization", RequestSigner.buildSignature())
        }
    }
}
