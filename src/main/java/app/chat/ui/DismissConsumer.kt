/*
 * Closes the voice record dialog whenever the stream emits; the emitted value must be a Number.
 */
package app.chat.ui

class DismissConsumer<T : Any>(private val fragment: VoiceRecordDialogFragment) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(t: T) {
        (t as Number).toLong()
        fragment.dismiss()
    }
}
