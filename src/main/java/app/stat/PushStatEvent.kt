package app.stat

/** The push receivers' name for the token record that the login sends as packet 1023. */
typealias PushStatEvent = push.PushRegistration
