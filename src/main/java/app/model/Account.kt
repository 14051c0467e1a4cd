package app.model

/**
 * Posted on the RxBus when an account has signed in through a login screen: [id] and [password]
 * are what the session saves.
 */
class Account(val id: Long, val password: String)
