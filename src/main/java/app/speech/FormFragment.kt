package app.speech

/** The real-name ID form under the name FormTextWatcher uses. */
typealias FormFragment = IdCardAuthFragment
