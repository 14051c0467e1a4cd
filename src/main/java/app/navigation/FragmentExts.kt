/*
 * Fragment, View and helper functions for child-fragment lookup, tab pager adapters, confirmation
 * dialogs, guarded Navigation-component moves, fixed-width byte fields, data-binding inflation and
 * text colouring. Every navigation helper funnels into the two navigateToAction overloads, which
 * check the current destination before navigating, and the pager helpers all end in
 * createTabAdapter, which turns null titles into empty strings. The functions at the end are thin
 * aliases and plain-function forms of these, with @JvmName where a plain form would otherwise get
 * the same JVM signature as the extension it wraps.
 */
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

import adapter.TabFragmentAdapter
import com.bs.chat.R
import app.chat.AppConfig
import app.chat.ui.ConfirmDialogFragment
import app.launch.AboutActivity
import app.ui4.StatusBarHelper
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import java.nio.ByteBuffer
import kotlin.reflect.KClass

// Unified View Extension Functions
fun View.addStatusBarTopMargin() {
    // The view must already carry margin layout params from its parent; with any other params, or
    // none, this cast throws.
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    // The status bar height is added to whatever margin is already there, so each extra call
    // shifts the view down again.
    layoutParams.topMargin += StatusBarHelper.getStatusBarHeight()
    // Assigning the params back makes the view request a new layout with the changed margin.
    this.layoutParams = layoutParams
}

// Child fragments are looked up by their class name used as tag
@Suppress("UNCHECKED_CAST")
fun <T : Fragment> Fragment.findChildFragment(fragmentClass: KClass<T>): T? {
    // The tag is the fully qualified class name, so only a child added under exactly that tag is
    // found; a missing tag or a fragment of another type gives null.
    val tag = fragmentClass.java.name
    return childFragmentManager.findFragmentByTag(tag) as? T
}

/** [findChildFragment] called as a plain function on [host] (as the compiled lambdas call it). */
@JvmName("findChildFragmentOf")
fun <T : Fragment> findChildFragment(host: Fragment, fragmentClass: KClass<T>): T? = host.findChildFragment(fragmentClass)

/**
 * Builds a TabFragmentAdapter over count pages on the child fragment manager; item supplies each
 * page and title each tab label, with a null label replaced by an empty string.
 */
fun Fragment.createTabAdapter(
    count: Int,
    title: (Int) -> CharSequence?,
    item: (Int) -> Fragment
): TabFragmentAdapter {
    return TabFragmentAdapter(childFragmentManager, count, item) { title(it) ?: "" }
}

/**
 * Every tab title comes from DiscardIntLambda, so all labels are empty strings.
 */
fun Fragment.createDefaultTabAdapter(count: Int, fragmentProvider: (Int) -> Fragment): TabFragmentAdapter {
    return createTabAdapter(count, DiscardIntLambda, fragmentProvider)
}

fun Fragment.showVipDialog(content: String) {
    val dialog = ConfirmDialogFragment.newInstance(cancelId = R.string.confirm, okId = R.string.open, message = content)
    // Only a callback value of -1 opens AboutActivity; any other value does nothing here.
    dialog.callback = { which ->
        if (which == -1) {
            startActivity(Intent(activity, AboutActivity::class.java))
        }
    }
    dialog.show(childFragmentManager, false)
}

fun Fragment.showVipSubscribeDialog() {
    val title = getString(R.string.vip_title)
    val dialog = ConfirmDialogFragment.newInstance(cancelId = R.string.confirm, okId = R.string.buyVip, message = title)
    dialog.callback = { which ->
        if (which == -1) {
            // The configured page must be a String or null: another type makes this cast throw,
            // null makes openWebView return without opening anything, and a blank string still
            // goes on to be opened.
            val buyVipUrl = AppConfig.configs["buyVipPage"] as String?
            openWebView(buyVipUrl)
        }
    }
    dialog.show(childFragmentManager, false)
}

fun Fragment.navigateToAction(actionId: Int) {
    val navController = NavHostFragment.findNavController(this)
    val currentDestination = navController.currentDestination
    // The id is checked as an action of the current destination; with no current destination, or
    // one lacking that action (for instance after an earlier tap has already navigated away), the
    // call does nothing, so a plain destination id never navigates here.
    if (currentDestination?.getAction(actionId) != null) {
        navController.navigate(actionId, null)
    }
}

fun Fragment.navigateToAction(destinationId: Int, block: Bundle.() -> Unit) {
    val navController = NavHostFragment.findNavController(this)
    val currentDestination = navController.currentDestination

    // Navigate only if the current destination has this action
    if (currentDestination?.getAction(destinationId) == null) {
        return
    }
    // The bundle is built, and block run, only after the check has passed, so block never runs for
    // a skipped navigation.
    val bundle = Bundle()
    block.invoke(bundle)
    navController.navigate(destinationId, bundle)
}

// Utility functions
@Suppress("DEPRECATION")
fun putPaddedString(buffer: ByteBuffer, value: String, maxLength: Int) {
    // Lengths count encoded UTF-8 bytes, not characters; the field is maxLength bytes wide
    // starting at the buffer's current position.
    val bytes = value.toByteArray(Charsets.UTF_8)
    val remaining = maxLength - bytes.size
    if (remaining <= 0) {
        buffer.put(bytes, 0, 32)
    } else {
        // Pad the rest of the field by skipping ahead
        buffer.put(bytes)
        // The padding bytes are skipped, not written, so they keep whatever the buffer held there
        // (zero in a freshly allocated buffer); e.g. "abc" with maxLength 8 writes 3 bytes and
        // moves the position on by 5. Moving past the limit throws IllegalArgumentException.
        buffer.position(buffer.position() + remaining)
    }
}

fun <T : ViewDataBinding> ViewGroup.inflateBinding(layoutResId: Int): T {
    // Inflates the layout and attaches its root to this group; T is not checked against the
    // layout, so a wrong binding type fails with a ClassCastException where the result is used.
    return DataBindingUtil.inflate(LayoutInflater.from(context), layoutResId, this, true)
}

fun TextView.setTextColorResource(colorResId: Int) {
    // Resolves the colour through the deprecated Resources.getColor(int), which applies no theme.
    setTextColor(context.resources.getColor(colorResId))
}

fun setMenuItemColor(color: Int, menuItem: MenuItem) {
    val spannableString = SpannableString(menuItem.title)
    // The span covers the whole title text, and the spanned copy then replaces the item's title.
    spannableString.setSpan(ForegroundColorSpan(color), 0, spannableString.length, 0)
    menuItem.title = spannableString
}

// Names the callers use for the functions above.

fun Fragment.navigateIfExists(actionId: Int) = navigateToAction(actionId)

/**
 * Like every alias here, this goes through the action check, so destinationId must be an action id
 * of the current destination.
 */
fun Fragment.navigate(destinationId: Int) = navigateToAction(destinationId)

fun Fragment.navigate(destinationId: Int, block: Bundle.() -> Unit) = navigateToAction(destinationId, block)

fun Fragment.navigateWithOptions(destinationId: Int, block: Bundle.() -> Unit) = navigateToAction(destinationId, block)

fun navigateWithBundle(fragment: Fragment, destinationId: Int, block: Bundle.() -> Unit) =
    fragment.navigateToAction(destinationId, block)

/**
 * NavHostFragment.findNavController throws IllegalStateException when the fragment is not inside a
 * navigation host.
 */
fun requireNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

/**
 * Hands [listener] the results a sibling destination posts with setFragmentResult under
 * [requestKey] (the liveness check posts "alive_token"), while [fragment] is at least started.
 */
fun observeNavigationResult(fragment: Fragment, listener: (String, Bundle) -> Unit, requestKey: String = "alive_token") {
    // The listener is registered on the parent fragment manager and tied to fragment's lifecycle;
    // registering again under the same key replaces the earlier listener.
    fragment.parentFragmentManager.setFragmentResultListener(requestKey, fragment, listener)
}

/** Pager adapter over [count] pages: titles from [valueFactory], pages from [fragmentFactory]. */
@JvmName("createPagerAdapterOf")
fun createPagerAdapter(
    fragment: Fragment,
    count: Int,
    valueFactory: (Int) -> CharSequence?,
    fragmentFactory: (Int) -> Fragment
): TabFragmentAdapter = fragment.createTabAdapter(count, valueFactory, fragmentFactory)

/**
 * Despite the names, fragmentProvider supplies the tab titles and adapterFactory the page
 * fragments, in the order createTabAdapter takes them.
 */
fun Fragment.createPagerAdapter(
    count: Int,
    fragmentProvider: (Int) -> CharSequence?,
    adapterFactory: (Int) -> Fragment
): TabFragmentAdapter = createTabAdapter(count, fragmentProvider, adapterFactory)

fun Fragment.createDefaultPagerAdapter(count: Int, valueFactory: (Int) -> Fragment): TabFragmentAdapter =
    createDefaultTabAdapter(count, valueFactory)

fun TextView.setTextColorRes(colorResId: Int) = setTextColorResource(colorResId)

@JvmName("navigateIfExistsFrom")
fun navigateIfExists(fragment: Fragment, actionId: Int) = fragment.navigateToAction(actionId)
