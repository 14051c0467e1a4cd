/*
 * Handles a (requestKey, bundle) result by sending the bundle's alive_token for verification,
 * chosen by the view model's authLevel. Level 0 calls RealPeopleVerify, while level 1 calls
 * IDCardVerify with describe1 as name and describe2 as cardNo. Each branch shows the loading
 * dialog if it is hidden, parses the reply as a String, observes it on the main thread and ends
 * the dialog in doFinally.
 */
package app.chat3

import android.os.Bundle
import app.media.picker.RequestEndAction
import app.speech.RealNameFragment
import app.http.ResponseParser
import app.http.RxHttp
import app.http.life
import app.viewmodel.ErrorToastConsumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Action
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class VerifyTokenHandler(private val owner: RealNameFragment) : (String, Bundle) -> Unit {
	@OptIn(ExperimentalStdlibApi::class)
	override fun invoke(requestKey: String, bundle: Bundle) {
		val token = bundle.getString("alive_token")
		val mode = owner.viewModel.authLevel
		// Any other authLevel, or a null or blank token, does nothing.
		if (mode == 0) {
			if (!token.isNullOrBlank()) {
				// Checked first so a repeated result does not show the dialog twice.
				if (!owner.httpService.isShowing()) {
					owner.httpService.show(owner.childFragmentManager, true)
				}
				val task = RxHttp.get("/api/v1/Auth/RealPeopleVerify")
				task.add("token", token)
				// The String Java type comes from typeOf, which needs the opt-in above.
				val request = task.toObservable(ResponseParser.wrap<String>(typeOf<String>().javaType))
					.observeOn(AndroidSchedulers.mainThread())
				// doFinally runs on success, on error and on dispose, so the dialog is dismissed
				// in each case.
				val callback = Action { owner.httpService.dismissDialog() }
				request.doFinally(callback).life(owner)
					.subscribe(AuthStatusConsumer(owner), ErrorToastConsumer)
			}
		} else if (mode == 1) {
			if (!token.isNullOrBlank()) {
				if (!owner.httpService.isShowing()) {
					owner.httpService.show(owner.childFragmentManager, true)
				}
				val vm = owner.viewModel
				val task = RxHttp.get("/api/v1/Auth/IDCardVerify")
				task.add("token", token)
				task.add("name", vm.describe1)
				task.add("cardNo", vm.describe2)
				val request = task.toObservable(ResponseParser.wrap<String>(typeOf<String>().javaType))
					.observeOn(AndroidSchedulers.mainThread())
				// In this branch, RequestEndAction handles the end of the request instead of a
				// direct dismiss.
				val callback = RequestEndAction(owner, 5)
				request.doFinally(callback).life(owner)
					.subscribe(ModeResetConsumer(owner), ErrorToastConsumer)
			}
		}
	}
}
