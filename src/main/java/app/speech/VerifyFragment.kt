package app.speech

/** The real-name ID form under the name AliveTextWatcher uses. */
typealias VerifyFragment = IdCardAuthFragment
