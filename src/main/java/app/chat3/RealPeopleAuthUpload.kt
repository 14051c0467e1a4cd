/*
 * Handles a fragment result carrying an alive_token by uploading the owner's photo file for
 * real-person authentication, and a missing or blank token stops it before any request. The
 * multipart form sends the file, the token and the session photo URL, and the reply is parsed as a
 * String and bound to the view model's scope. Success goes to a result toast that wraps
 * DispatchCallback, and failures go to an error toast.
 */
package app.chat3

import android.os.Bundle
import app.viewmodel.ErrorToastConsumer
import app.http.Http
import app.http.RequestObservable
import app.http.TypeParser
import app.media.picker.DispatchCallback
import app.model.UserSession
import app.speech.PhotoVerifyFragment
import app.util.bindToScope
import app.viewmodel.ResultToastConsumer
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class RealPeopleAuthUpload(private val owner: PhotoVerifyFragment) : (String, Bundle) -> Unit {
    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(requestKey: String, bundle: Bundle) {
        val string = bundle.getString("alive_token")
        if (string == null || string.isBlank()) {
            return
        }
        val vm = owner.viewModel
        val file = owner.photoFile
        val handler = DispatchCallback(owner, 1)

        val form = Http.postForm("/api/v1/Auth/RealPeopleAuth")
        form.setMultipart()
        // photoFile must be set by now, because a null value throws here through the non-null
        // assertion.
        form.addFile("file", file!!)
        form.add("token", string)
        form.add("url", UserSession.photo)
        RequestObservable(form, TypeParser.forType(typeOf<String>().javaType))
                .bindToScope(vm)
                .subscribe(ResultToastConsumer(handler), ErrorToastConsumer)
    }

}
