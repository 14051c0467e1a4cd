package app.chat3

import android.os.Bundle
import app.media.picker.RequestEndAction
import app.speech.RealNameFragment
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class VerifyTokenHandler(private val owner: RealNameFragment) : (String, Bundle) -> Unit {
	@OptIn(ExperimentalStdlibApi::class)
	override fun invoke(requestKey: String, bundle: Bundle) {
		val token = bundle.getString("alive_token")
		// authLevel 0 sends only the token; 1 also sends name and card number. Any other value
		// does nothing.
		val mode = owner.viewModel.authLevel
		if (mode == 0) {
			// A null or blank token sends no request and shows no dialog.
			if (!token.isNullOrBlank()) {
				// Skip show() when the dialog is already up, so it is not shown twice.
				if (!owner.httpService.isShowing()) {
					owner.httpService.show(owner.childFragmentManager, true)
				}
				val task = cd.l_2.a_2.c("/api/v1/Auth/RealPeopleVerify")
				cd.o_2.e(task, "token", token)
				// The response body is parsed as a plain String.
				val request = cd.i_2(task, cd.c.b_2.a(typeOf<String>().javaType))
					.e(x8.b_2.a())
				val callback = androidx.fragment.app.y(owner, 11)
				od.a_2.d0(h9.d_2(request, callback), owner)
					.c(AuthStatusConsumer(owner), ErrorHandler)
			}
		} else if (mode == 1) {
			if (!token.isNullOrBlank()) {
				if (!owner.httpService.isShowing()) {
					owner.httpService.show(owner.childFragmentManager, true)
				}
				val vm = owner.viewModel
				val task = cd.l_2.a_2.c("/api/v1/Auth/IDCardVerify")
				cd.o_2.e(task, "token", token)
				cd.o_2.e(task, "name", vm.describe1)
				cd.o_2.e(task, "cardNo", vm.describe2)
				val request = cd.i_2(task, cd.c.b_2.a(typeOf<String>().javaType))
					.e(x8.b_2.a())
				val callback = RequestEndAction(owner, 5)
				od.a_2.d0(h9.d_2(request, callback), owner)
					.c(ModeResetConsumer(owner), ThrowableLogger2)
			}
		}
	}
}
