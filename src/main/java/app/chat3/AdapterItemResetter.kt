/*
 * A one-argument callback that, whatever Throwable it gets (null included), redraws the row at
 * position with payload 0 and sets the player's playingPosition to -1.
 */
package app.chat3

import androidx.recyclerview.widget.RecyclerView
import app.speech.SpeechPlayerFragment
import kotlin.jvm.internal.Lambda

class AdapterItemResetter(
    val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?,
    val position: Int,
    val state: SpeechPlayerFragment
): Lambda<Unit>(1), (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        adapter?.notifyItemChanged(position, 0)
        state.playingPosition = -1
    }
}
