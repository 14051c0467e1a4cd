package app.ui

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Base of the app's activities: each screen is one fragment (or a navigation graph) placed in the
 * activity's content view.
 */
open class BaseActivity : AppCompatActivity() {

    /** Puts [fragment] in the content view, in place of any fragment there. */
    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .commit()
    }

    companion object {
        /**
         * Hosts the navigation graph [graphId] in [activity]'s content view, starting at
         * [startDestination] (0 keeps the graph's own start) with the intent extras as arguments.
         * [defaultsMask] is the bit mask of arguments the caller left at their defaults (bit 2 =
         * startDestination); only the non-zero check matters here.
         */
        @JvmStatic
        fun setupToolbar(activity: AppCompatActivity, @NavigationRes graphId: Int, @IdRes startDestination: Int, defaultsMask: Int) {
            val fm = activity.supportFragmentManager
            val existing = fm.findFragmentById(android.R.id.content) as? NavHostFragment
            val host = existing ?: NavHostFragment().also {
                fm.beginTransaction().replace(android.R.id.content, it).setPrimaryNavigationFragment(it).commitNow()
            }
            // After recreation the restored host keeps its own graph and back stack.
            if (existing != null) return
            val controller = host.navController
            val graph = controller.navInflater.inflate(graphId)
            if (startDestination != 0 && (defaultsMask and 4) == 0) {
                graph.setStartDestination(startDestination)
            }
            controller.setGraph(graph, activity.intent?.extras)
        }
    }
}
