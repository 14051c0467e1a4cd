package app.chat3

import app.media.picker.ActionConsumer
import app.speech.FeedbackFragment
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class InviteApplyMapper(
	private val userIndex: String,
	private val explain: String,
	private val callback: FeedbackFragment,
) : io.reactivex.rxjava3.functions.Function<List<*>, Any?> {
	@OptIn(ExperimentalStdlibApi::class)
	override fun apply(images: List<*>): Any? {
		// Builds one apply request per emitted image list, with user index and explanation.
		val request = cd.l_2.a_2.d("/api/v1/InviteNewUser/Apply")
		cd.n.e(request, "newUseridx", userIndex)
		cd.n.e(request, "explain", explain)
		// images goes through h, not the string-field helper.
		request.h("images", images)
		return cd.i_2(request, cd.c.b_2.a(typeOf<String>().javaType))
			.k(ActionConsumer(callback, 3))
	}
}
