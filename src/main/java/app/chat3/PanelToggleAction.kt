/*
 * Toggles a sub panel. It dismisses a SubPanelFragment child that isn't already dismissing;
 * otherwise it shows a new panel, but only when AppState.canShowPanel is true.
 */
package app.chat3

import app.navigation.findChildFragment
import app.state.AppState

class PanelToggleAction(private val host: PanelHostFragment) : () -> Unit {

    override fun invoke() {
        val panel = findChildFragment(host, SubPanelFragment::class) as SubPanelFragment?
        if (panel != null && !panel.isDismissing) {
            panel.dismissPanel()
        } else if (AppState.canShowPanel) {
            host.showPanel()
        }
    }
}
