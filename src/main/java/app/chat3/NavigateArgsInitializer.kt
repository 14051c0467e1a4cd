package app.chat3

import android.os.Bundle

/** Navigation arguments of the profile editor opened on the "you prefer" labels: type 1. */
object NavigateArgsInitializer : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putInt("type", 1)
    }
}
