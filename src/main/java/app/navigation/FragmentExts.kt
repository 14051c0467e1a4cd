package app.navigation

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import adapter.TabFragmentAdapter
import app.R
import app.chat.AppConfig
import app.chat.ui.ConfirmDialogFragment
import app.launch.AboutActivity
import app.util.StatusBarUtil
import java.nio.ByteBuffer
import kotlin.reflect.KClass

// Unified View Extension Functions
fun View.addStatusBarTopMargin() {
    // The parent's params must be MarginLayoutParams. Each call adds the status bar height again,
    // so call it once per view.
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.topMargin += StatusBarUtil.getStatusBarHeight()
    this.layoutParams = layoutParams
}

// Child fragments are looked up by their class name used as tag
@Suppress("UNCHECKED_CAST")
fun <T : Fragment> Fragment.findChildFragment(fragmentClass: KClass<T>): T? {
    val tag = fragmentClass.java.name
    return childFragmentManager.findFragmentByTag(tag) as? T
}

fun Fragment.createTabAdapter(
    count: Int,
    title: (Int) -> CharSequence?,
    item: (Int) -> Fragment
): TabFragmentAdapter {
    return TabFragmentAdapter(childFragmentManager, count, item, title)
}

fun Fragment.createDefaultTabAdapter(count: Int, fragmentProvider: (Int) -> Fragment): TabFragmentAdapter {
    // Every tab gets a null title from DiscardIntLambda.
    return createTabAdapter(count, DiscardIntLambda, fragmentProvider)
}

fun Fragment.showVipDialog(content: String) {
    val dialog = ConfirmDialogFragment.newInstance(content, R.string.confirm, R.string.open, 8)
    dialog.callback = { which ->
        if (which == -1) {
            startActivity(Intent(activity, AboutActivity::class.java))
        }
    }
    dialog.show(childFragmentManager, false)
}

fun Fragment.showVipSubscribeDialog() {
    val title = getString(R.string.vip_title)
    val dialog = ConfirmDialogFragment.newInstance(title, R.string.confirm, R.string.buyVip, 8)
    dialog.callback = { which ->
        if (which == -1) {
            // A missing config entry gives null, which openWebView ignores.
            val buyVipUrl = AppConfig.configs["buyVipPage"] as String?
            openWebView(buyVipUrl)
        }
    }
    dialog.show(childFragmentManager, false)
}

fun Fragment.navigateToAction(actionId: Int) {
    val navController = findNavController()
    val currentDestination = navController.currentDestination
    // NavController throws for an action the current destination does not define, so unknown
    // actions are skipped.
    if (currentDestination?.getAction(actionId) != null) {
        navController.navigate(actionId, null)
    }
}

fun Fragment.navigateToAction(destinationId: Int, block: Bundle.() -> Unit) {
    val navController = findNavController()
    val currentDestination = navController.currentDestination

    // Navigate only if the current destination has this action
    if (currentDestination?.getAction(destinationId) == null) {
        return
    }
    // The bundle is built only after the action check passes.
    val bundle = Bundle()
    block.invoke(bundle)
    navController.navigate(destinationId, bundle)
}

// Utility functions
@Suppress("DEPRECATION")
fun putPaddedString(buffer: ByteBuffer, value: String, maxLength: Int) {
    val bytes = value.toByteArray(Charsets.UTF_8)
    val remaining = maxLength - bytes.size
    if (remaining <= 0) {
        buffer.put(bytes, 0, 32)
    } else {
        // Pad the rest of the field by skipping ahead
        buffer.put(bytes)
        // Skipped bytes keep whatever the buffer already holds. For example, "ab" with maxLength 8
        // puts 2 bytes and moves 6 further, so the field ends 8 bytes on.
        buffer.position(buffer.position() + remaining)
    }
}

fun ViewGroup.inflateBinding(layoutResId: Int): ViewDataBinding {
    // attachToParent is true, so the inflated root is added to this group.
    return DataBindingUtil.inflate(LayoutInflater.from(context), layoutResId, this, true)
}

fun TextView.setTextColorResource(colorResId: Int) {
    // The color is resolved without a theme.
    setTextColor(context.resources.getColor(colorResId))
}

fun setMenuItemColor(color: Int, menuItem: MenuItem) {
    val spannableString = SpannableString(menuItem.title)
    // The span covers the whole title.
    spannableString.setSpan(ForegroundColorSpan(color), 0, spannableString.length, 0)
    menuItem.title = spannableString
}
