package app.model

/** Posted on the RxBus to make the message tab reload its conversations. */
object MessageTabRefresh
