package app.chat3

import androidx.recyclerview.widget.RecyclerView
import app.speech.SpeechPhraseFragment

/**
 * End callback of a phrase's voice playback (error or not): clears the row's playing mark
 * (payload 0) and, if that row is still the marked one, forgets it.
 */
class ErrorResetAction(
    private val adapter: RecyclerView.Adapter<*>?,
    private val position: Int,
    private val fragment: SpeechPhraseFragment
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        adapter?.notifyItemChanged(position, 0)
        if (fragment.playingPosition == position) {
            fragment.playingPosition = RecyclerView.NO_POSITION
        }
    }
}
