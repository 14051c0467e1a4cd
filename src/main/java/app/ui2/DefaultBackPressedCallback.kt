/*
 * Back callback, enabled from creation, that hands each back event to the given lambda.
 */
package app.ui2

import androidx.activity.OnBackPressedCallback

class DefaultBackPressedCallback(
        val onBackPressed: () -> Unit
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        onBackPressed.invoke()
    }
}
