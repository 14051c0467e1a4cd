/*
 * Plays a video full-screen in a dialog, with a cover, a loading animation, duration text and a
 * seek bar. onCreate configures the TXVodPlayer's cache, looping and render mode. onBindingCreated
 * attaches the view, a VideoPlayListener that updates the UI from play events and a
 * ProgressSeekListener that seeks, then starts playback. onDestroyView stops it. player is public
 * so that ProgressSeekListener can reach it.
 */
package app.chat.ui

import app.util.AppUtils

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.binding.VideoPlayerBinding
import com.tencent.rtmp.TXVodPlayer
import app.base.BaseDialogFragment
import com.bs.chat.R
import com.tencent.rtmp.TXVodPlayConfig
import app.navigation.longArgument
import app.navigation.stringArgument

class VideoPlayFragment : BaseDialogFragment() {
    private val videoUrl: String by stringArgument("videoUrl")
    private val coverUrl: String by stringArgument("coverUrl")
    private val duration: Long by longArgument("duration")
    /**
     * Created lazily on first access in onCreate, using the hosting activity.
     */
    val player: TXVodPlayer by lazy { TXVodPlayer(activity) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDialogTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        layoutId = R.layout.layout_video_player
        val playConfig = TXVodPlayConfig()
        playConfig.apply {
            // Cached files go under the external cache directory's VideoCache folder, at most 10
            // items.
            setCacheFolderPath(requireContext().externalCacheDir.toString() + "/VideoCache/")
            setMaxCacheItems(10)
        }
        player.setConfig(playConfig)
        player.setLoop(true)
        player.setRenderMode(1)
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as VideoPlayerBinding
        binding.backButton.setOnClickListener(FragmentClickListener(this, 1))
        binding.controlBar.setImage(coverUrl)
        binding.playButton.setImage("http://oss.host.example/Client/webp/loading.webp")
        // Shows the duration argument until the first progress event replaces it with the player's
        // own total.
        binding.timeTotal.text = AppUtils.formatDuration(duration)
        binding.seekBar.setOnSeekBarChangeListener(ProgressSeekListener(this))
        player.setPlayerView(binding.videoView)
        player.setVodListener(VideoPlayListener(binding))
        player.startPlay(videoUrl)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player.stopPlay(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { window ->
            val decorView = window.decorView
            // Adds the layout flags to those already set, so content is laid out behind the status
            // and navigation bars.
            var flags = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            decorView.systemUiVisibility = flags

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // The transparent bar colours take effect because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
            // set just above.
            window.statusBarColor = 0
            window.navigationBarColor = 0

            // From API 28 the window may extend into the short-edge display cutout.
            if (Build.VERSION.SDK_INT >= 28) {
                val layoutParams = window.attributes
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = layoutParams
            }
        }
        return dialog
    }

}
