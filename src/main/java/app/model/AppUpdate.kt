/*
 * Carries update details; showUpdateDF is true only when the private autoAlert equals 1.
 */
package app.model

class AppUpdate {
    private var autoAlert = 0
    var isForceUpdate = 0
    var updateInfo: String? = null
    var updateUrl: String? = null

    fun showUpdateDF(): Boolean {
        return autoAlert == 1
    }
}
