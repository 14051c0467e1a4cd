package app.chat3

/** Back press on the call screen: the call is not left silently, the end-call dialog asks first. */
class ResumeAction(private val fragment: VideoCallFragment) : () -> Unit {
    override fun invoke() {
        fragment.showEndCallDialog()
    }
}
