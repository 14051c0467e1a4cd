/*
 * Handles any error by dismissing the banner's loading view and otherwise ignores the error.
 */
package app.chat3

import app.binding.BannerBinding3

class ErrorDismissAction(
    private val binding: BannerBinding3
): (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        binding.loadingView.dismiss()
    }
}
