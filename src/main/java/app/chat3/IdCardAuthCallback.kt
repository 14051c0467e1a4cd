/*
 * Handles a fragment result that carries a liveness token. It posts the token with the typed name
 * and card number to the ID card auth endpoint, bound to the host's view model. It finishes the
 * host activity on success and hands errors to ErrorToastConsumer.
 */
package app.chat3

import android.os.Bundle
import app.binding.ButtonEditTextsBinding
import app.speech.IdCardAuthFragment
import app.http.life
import app.http.RxHttp
import app.http.toObservable

class IdCardAuthCallback(
    private val binding: ButtonEditTextsBinding,
    private val host: IdCardAuthFragment,
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        val token: String = bundle.getString("alive_token") ?: return

        if (token.isBlank()) return

        // The name is read from the second field and the card number from the first. Nothing is
        // sent if the token or either field is blank.
        val name = binding.secondEditText.text.toString()
        val cardNo = binding.firstEditText.text.toString()

        if (name.isBlank() || cardNo.isBlank()) return

        RxHttp.postEncryptJson("/api/v1/Auth/IDCardAuth")
            .add("token", token)
            .add("name", name)
            .add("cardNo", cardNo)
            .toObservable<String>()
            .life(host.viewModel)
            .subscribe(
                { host.activity?.finish() },
                app.viewmodel.ErrorToastConsumer
            )
    }
}
