/*
 * Completion callback for SVGA parsing: a parsed item is played once in the binding's svgaView and
 * made visible. A parse error calls the fragment's playNextOnUiThread instead.
 */
package app.chat3

import app.binding.AnimPlayerBaseBinding
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaPlayCallback(
    private val fragment: GiftAnimationFragment,
    private val binding: AnimPlayerBaseBinding
) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        val activity = this.fragment.getActivity()
        // Playback is skipped when the fragment is no longer attached to an activity.
        if (activity == null) {
            return
        }
        val svgaView = this.binding.svgaView
        svgaView.setLoops(1)
        val svgaView2 = this.binding.svgaView
        svgaView2.setVideoItem(videoItem)
        val svgaView3 = this.binding.svgaView
        svgaView3.startAnimation()
        val svgaView4 = this.binding.svgaView
        svgaView4.setVisibility(0)
    }

    override fun onError() {
        this.fragment.playNextOnUiThread()
    }
}
