package app.media.picker

import app.speech.RealNameFragment
import io.reactivex.rxjava3.functions.Action

/** The real-name screen's request end (the consistency check's doFinally): its progress dialog goes. [kind] 5 is the one seen. */
class RequestEndAction(private val owner: RealNameFragment, private val kind: Int) : Action {
    override fun run() {
        owner.httpService.dismissDialog()
    }
}
