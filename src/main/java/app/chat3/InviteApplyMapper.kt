/*
 * Turns a list of picked images into a multipart POST to the invite-apply endpoint, sent with the
 * user index and the explanation. Upload progress is reported on the main thread through
 * ActionConsumer.
 */
package app.chat3

import app.media.picker.ActionConsumer
import app.speech.FeedbackFragment
import app.http.RxHttp
import io.reactivex.rxjava3.core.Observable
import java.io.File

class InviteApplyMapper(
	private val userIndex: String,
	private val explain: String,
	private val callback: FeedbackFragment,
) : io.reactivex.rxjava3.functions.Function<List<*>, Observable<String>> {
	override fun apply(images: List<*>): Observable<String> {
		val request = RxHttp.postForm("/api/v1/InviteNewUser/Apply")
		request.add("newUseridx", userIndex)
		request.add("explain", explain)
		// images are uploaded as files of one multipart form.
		request.addFiles("images", images.filterIsInstance<File>())
		return request.toObservableResponse(String::class.java)
			.onMainProgress(ActionConsumer(callback, 3))
	}
}
