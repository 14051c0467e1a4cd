package functions

import io.reactivex.rxjava3.functions.Consumer

/** A consumer of any result a timer or task hands back (CallFinishCallback). */
interface ResultCallback : Consumer<Any>
