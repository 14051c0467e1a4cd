/*
 * After the call emits, stores the new phone number in UserSession and navigates up from the bind
 * screen.
 */
package app.chat3

import app.model.UserSession
import app.speech.PhoneBindFragment
import io.reactivex.rxjava3.functions.Consumer

class PhoneUpdateConsumer(private val phone: String, private val fragment: PhoneBindFragment) : Consumer<String> {
    override fun accept(value: String) {
        // toLong throws NumberFormatException if phone holds anything but an optional sign and
        // digits.
        UserSession.updatePhone(phone.toLong())
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
    }
}
