/*
 * Shows an album's review state on a banner: while checking, the content hides and the checking
 * view and spinner show, otherwise the reverse. The status widget is always made visible and
 * receives the album's duration.
 */
package app.chat3

import android.view.View
import app.binding.BannerBinding3
import app.model.Album

class CheckingStateHandler(private val binding: BannerBinding3) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val album = value as Album
        val bannerBinding = binding
        bannerBinding.contentView.setVisibility(if (album.isChecking()) View.GONE else View.VISIBLE)
        var visibility = if (album.isChecking()) View.VISIBLE else View.GONE
        var targetView: View = bannerBinding.checkingView
        targetView.setVisibility(visibility)
        val widget = bannerBinding.statusWidget
        widget.setVisibility(View.VISIBLE)
        visibility = if (album.isChecking()) View.VISIBLE else View.GONE
        bannerBinding.spinner.setVisibility(visibility)
        // A positive duration overrides the checking flag. For example, not checking with duration
        // 30 still hides the content and shows checkingView, but the spinner stays hidden.
        if (album.getDuration() > 0) {
            bannerBinding.contentView.setVisibility(View.GONE)
            targetView = bannerBinding.checkingView
            targetView.setVisibility(View.VISIBLE)
        }
        widget.setDuration(album.getDuration())
    }
}
