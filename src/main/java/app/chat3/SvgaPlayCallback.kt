package app.chat3

import app.binding.AnimPlayerBaseBinding
import svga.AnimationParser
import svga.VideoItem

class SvgaPlayCallback(
    private val fragment: GiftAnimationFragment,
    private val binding: AnimPlayerBaseBinding
) : AnimationParser.ParseCompleteListener {
    override fun onComplete(videoItem: VideoItem) {
        val activity = this.fragment.getActivity()
        // Parsing can finish after the fragment has left its activity; then nothing is played.
        if (activity == null) {
            return
        }
        val svgaView = this.binding.svgaView
        svgaView.setLoops(1)
        val svgaView2 = this.binding.svgaView
        svgaView2.setVideoItem(videoItem)
        val svgaView3 = this.binding.svgaView
        svgaView3.d()
        val svgaView4 = this.binding.svgaView
        svgaView4.setVisibility(0)
    }

    /**
     * A parse failure advances to the next animation, as the mp4 path does.
     */
    override fun onError() {
        this.fragment.playNextOnUiThread()
    }
}
