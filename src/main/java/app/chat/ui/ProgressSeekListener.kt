/*
 * Seeks only on user drags; bar values are milliseconds, so progress 65000 becomes seek(65), and
 * integer division drops the remainder.
 */
package app.chat.ui

import android.widget.SeekBar

class ProgressSeekListener(private val fragment: VideoPlayFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            fragment.player.seek(progress / 1000)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
