package app.chat.ui

class DismissConsumer<T>(private val fragment: VoiceRecordDialogFragment) : b9.b_2<T> {
    override fun accept(t: T) {
        (t as Number).toLong()
        fragment.dismiss()
    }
}
