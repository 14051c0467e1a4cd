/*
 * Turns TXVodPlayer events into UI updates on the shared VideoPlayerBinding. It hides the cover
 * and loading image, shows the loading image again, and refreshes the seek bar and time labels.
 */
package app.chat.ui

import app.util.AppUtils

import android.os.Bundle
import android.view.View
import app.binding.VideoPlayerBinding
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer

class VideoPlayListener(private val binding: VideoPlayerBinding) : ITXVodPlayListener {
    override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle) {
        when(event) {
            // 隐藏封面和加载动画
            2004,
            2014 -> {
                binding.controlBar.visibility = View.GONE
                binding.playButton.visibility = View.GONE
            }
            // 显示加载动画
            2007 -> {
                binding.playButton.setImage("http://oss.host.example/Client/webp/loading.webp")
                binding.playButton.visibility = View.VISIBLE
            }

            // 更新播放进度
            2005 -> {
                // All three values are milliseconds, as their bundle keys say, and the bar uses
                // them as they are. For example, progress 65000 of 120000 shows 65s of 120s once
                // each is divided by 1000.
                val totalSeconds = param.getInt("EVT_PLAYABLE_DURATION_MS")
                val progressSeconds = param.getInt("EVT_PLAY_PROGRESS_MS")
                val totalMilliseconds = param.getInt("EVT_PLAY_DURATION_MS")
                binding.seekBar.max = totalMilliseconds
                binding.seekBar.progress = progressSeconds
                binding.seekBar.secondaryProgress = totalSeconds
                binding.timeCurrent.text = AppUtils.formatDuration((progressSeconds / 1000).toLong())
                binding.timeTotal.text = AppUtils.formatDuration((totalMilliseconds / 1000).toLong())
            }
        }
    }

    /**
     * Network status is ignored.
     */
    override fun onNetStatus(player: TXVodPlayer?, status: Bundle?) {}
}
