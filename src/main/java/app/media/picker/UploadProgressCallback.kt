package app.media.picker

import app.chat.ui.AddDynamicFragment
import app.http.Progress
import io.reactivex.rxjava3.functions.Consumer

/**
 * Upload progress of a new moment, shown as a percentage on the fragment's progress sheet.
 * [kind] 1 is the moment upload of AddDynamicFragment (the only one).
 */
class UploadProgressCallback(private val fragment: AddDynamicFragment, private val kind: Int) : Consumer<Progress> {
    override fun accept(progress: Progress) {
        fragment.videoSheet?.showPercent(progress.progress)
    }
}
