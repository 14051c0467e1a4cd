/*
 * Lets the user choose a video and then preview or play it. The select row opens the picker, and
 * so does the status view while nothing is chosen. Once onActivityResult stores a MediaItem, the
 * status view shows it, and tapping the view shows VideoPlayFragment with the item's path and
 * duration.
 */
package app.speech

import com.bs.chat.R
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.ScrollStatusBinding
import app.chat.ui.VideoPlayFragment
import app.media.MediaItem
import app.navigation.getFirstSelectedPhoto
import app.navigation.startCropPicker
import app.ui2.BaseToolbarFragment
import app.ui4.InsetsHelper

class VideoUploadFragment : BaseToolbarFragment<ScrollStatusBinding>() {
    /**
     * Stays null until a pick returns, and decides whether tapping the status view plays or picks.
     */
    var selectedVideo: MediaItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.text_45)
        layoutId = R.layout.ab_video_layout
        addClickableIds(R.id.status_view, R.id.select_video, R.id.view_3)
    }

    override fun initView(binding: ScrollStatusBinding, bundle: Bundle?) {
        InsetsHelper.instance.applyPaddingInsets(binding.scrollView)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == -1) {
            val binding = getBinding()
            // A null intent leaves selectedVideo null, so a null path is passed to the status
            // view.
            selectedVideo = data?.let { getFirstSelectedPhoto(it) }
            binding.statusView.setImage(selectedVideo?.getPath())
            binding.imageView.setImageResource(R.drawable.textview_bg6)
            binding.button.setSelected(true)
        }
    }

    override fun onViewClick(b: ScrollStatusBinding, view: View) {
        when (view.id) {
            R.id.select_video -> startCropPicker(this, null, 1, 0, false, 29)
            R.id.status_view -> {
                val mediaItem = selectedVideo
                if (mediaItem == null) {
                    startCropPicker(this, null, 1, 0, false, 29)
                    return
                }
                val videoUrl = mediaItem.getPath()
                // Integer division drops the remainder: a duration of 12345 gives 12.
                val durationInSeconds = mediaItem.getDuration() / 1000

                val bundle = Bundle().apply {
                    putString("videoUrl", videoUrl)
                    // The video path is also used as the cover URL.
                    putString("coverUrl", videoUrl)
                    putLong("duration", durationInSeconds)
                }
                VideoPlayFragment().apply {
                    arguments = bundle
                }.show(childFragmentManager, false)
            }
        }
    }
}
