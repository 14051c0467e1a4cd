/*
 * Passes each emitted value, cast to Long, to VoiceRecordFragment.updateProgress together with the
 * held fragment.
 */
package app.chat3

import app.speech.VoiceRecordFragment
import io.reactivex.rxjava3.functions.Consumer as b_2

class LongValueConsumer(private val fragment: VoiceRecordFragment) : b_2<Any> {
    override fun accept(value: Any) {
        VoiceRecordFragment.updateProgress(fragment, value as Long)
    }
}
