package app.chat3

import app.speech.RealNameFragment
import io.reactivex.rxjava3.functions.Consumer

/** The consistency check (IDCardVerify) passed: the real-name screen's check is done, its page closes. */
class ModeResetConsumer(private val owner: RealNameFragment) : Consumer<String> {
    override fun accept(it: String) {
        owner.activity?.finish()
    }
}
