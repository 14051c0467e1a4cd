/*
 * Intent-reading helpers and launchers that open the app's screens from fragments and contexts.
 * The readers pull selected media, the "userId" or an Int extra from a possibly null Intent, the
 * id and Int readers tolerating values stored as other types. The launchers build Intents with
 * extras such as "userId", "type", "title" and "url" and start the matching activity. The web
 * launchers first add a "token" parameter from RequestSigner.buildSignature() through the Http
 * builder and pass on its url(). The names after the launchers are aliases and plain-function
 * forms, several renamed with @JvmName.
 */
package app.navigation

import app.util.AppUtils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.chat.RequestSigner
import app.chat.ui.WebDialogFragment
import app.http.Http
import app.launch.AgreementActivity
import app.launch.ChatListActivity
import app.launch.GroupActivity
import app.launch.HomeActivity
import app.launch.MineActivity
import app.launch.ViewModelPageActivity
import app.launch.WebViewActivity
import app.media.CropConfig
import app.media.MediaItem
import activity.MediaHostActivity

// Unified Intent Extension Functions
val Intent?.firstSelectedPhoto: MediaItem? get() = selectedPhotoList?.firstOrNull()

/**
 * Reads the parcelable list under "selectPhotoList"; a null Intent or a missing key gives null,
 * and firstSelectedPhoto takes its first item, or null when the list is empty.
 */
val Intent?.selectedPhotoList: ArrayList<MediaItem>?
    get() = this?.getParcelableArrayListExtra<MediaItem>("selectPhotoList")

/**
 * A Long under "userId" comes back as is; any other value is parsed from its text, e.g. Int 42
 * gives 42L. Unparsable text such as "abc" falls to getLongExtra, which yields def because the
 * stored value is not a Long; a null Intent, no extras or no key also give def.
 */
fun Intent?.getIDExtra(def: Long): Long {
    if (this == null) return def
    val userId = extras?.get("userId") ?: return def
    return if (userId is Long) userId else userId.toString().toLongOrNull() ?: getLongExtra("userId", def)
}

/**
 * Same scheme for Ints: Long 5L parses to 5, while 3000000000L does not fit, fails toIntOrNull and
 * ends at getIntExtra, which returns default for a non-Int value.
 */
fun Intent?.getIntExtraValue(default: Int, key: String?): Int {
    if (this == null) return default
    val value = extras?.get(key) ?: return default
    return if (value is Int) value else value.toString().toIntOrNull() ?: getIntExtra(key, default)
}

// Unified Fragment Extension Functions
fun Fragment.showWebDialog(url: String?) {
    if (url == null) return
    val builder = Http.post(url)
    builder.addParam("token", RequestSigner.buildSignature())
    // The dialog loads this signed URL, not the one passed in.
    val requestUrl = builder.url()
    val dialog = WebDialogFragment()
    // E.g. a "pagepercent=0.6" query parameter gives 0.6f; a missing or non-numeric one gives 0f.
    val pagePercent = Uri.parse(requestUrl).getQueryParameter("pagepercent")?.toFloatOrNull() ?: 0f
    dialog.arguments = Bundle().apply {
        putString("url", requestUrl)
        putFloat("pagepercent", pagePercent)
    }
    dialog.show(childFragmentManager, false)
}

fun Fragment.navigateToChatList(type: Int) {
    val intent = Intent(activity, ChatListActivity::class.java)
    intent.putExtra("type", type)
    startActivity(intent)
}
fun Fragment.openUserPage(userID: Long, type: Int) {
    // Ids for system notices, service accounts, the secretary and -1 open nothing, so the call is
    // silently dropped for them.
    if (!AppUtils.isSystemNotify(userID) && !AppUtils.isServiceAccount(userID) && !AppUtils.isSecretary(userID) && userID != -1L) {
        val intent = Intent(activity, ViewModelPageActivity::class.java)
        intent.putExtra("userId", userID)
        intent.putExtra("type", type)
        startActivity(intent)
    }
}
fun Fragment.openUserPageWithTitle(userID: Long, userName: String?) {
    // Opens AgreementActivity, not the profile page, carrying the user's id and the name as
    // "title".
    val intent = Intent(activity, AgreementActivity::class.java).apply {
        putExtra("userId", userID)
        putExtra("title", userName)
    }
    startActivity(intent)
}

fun Fragment.navigateToMomentDetail(momentId: Int) {
    val intent = Intent(activity, GroupActivity::class.java)
    intent.putExtra("momentId", momentId)
    startActivity(intent)
}

fun Fragment.restartApp() {
    startActivity(Intent(activity, MineActivity::class.java))
    // finishAffinity then closes the host activity and those below it in the task with the same
    // affinity, leaving the newly started MineActivity on top.
    activity?.finishAffinity()
}

fun Fragment.pickImages(
    cropOptions: CropConfig? = null,
    maxCount: Int = 1,
    selectedMode: Int = 1,
    supportFullImage: Boolean = false,
    resultCode: Int = 100
) {
    val intent = Intent(context, MediaHostActivity::class.java)
    intent.putExtra("crop", cropOptions)
    // maxCount below 1, e.g. 0 or -3, is raised to 1.
    intent.putExtra("maxCount", if (maxCount < 1) 1 else maxCount)
    intent.putExtra("selectedMode", selectedMode)
    intent.putExtra("support_full_image", supportFullImage)
    // The picked media come back through onActivityResult with resultCode as the request code.
    startActivityForResult(intent, resultCode)
}

fun Fragment.openUserProfile(userId: Long) {
    // app.launch.SearchActivity hosts ReportFragment, which reads "userId": this opens the report page
    // for the user.
    val intent = Intent().setClassName(requireContext(), "app.launch.SearchActivity")
    intent.putExtra("userId", userId)
    startActivity(intent)
}

// Extension functions for Context
fun Context.restartApp() {
    val intent = Intent(this, MineActivity::class.java)
    startActivity(intent)
    (this as? Activity)?.finishAffinity()
}

fun Context.openWebView(url: String?) {
    // Null and blank URLs both open nothing here.
    if (url.isNullOrBlank()) return
    val builder = Http.post(url)
    builder.addParam("token", RequestSigner.buildSignature())
    val intent = Intent(this, WebViewActivity::class.java)
    intent.putExtra("url", builder.url())
    startActivity(intent)
}

fun Fragment.openWebView(url: String?) {
    // Only null is rejected, so a blank URL still gets signed and opened, unlike
    // Context.openWebView.
    if (url == null) return
    val builder = Http.post(url)
    builder.addParam("token", RequestSigner.buildSignature())
    val intent = Intent(activity, WebViewActivity::class.java)
    intent.putExtra("url", builder.url())
    startActivity(intent)
}

/**
 * Unlike Fragment.openUserProfile, this opens ViewModelPageActivity with type 0 and skips the id
 * filtering of openUserPage.
 */
fun Context.openUserProfile(userId: Long) {
    val intent = Intent(this, ViewModelPageActivity::class.java)
    intent.putExtra("userId", userId)
    intent.putExtra("type", 0)
    startActivity(intent)
}

// Names the callers use for the functions above. A variant taking the receiver as first argument
// gets its own @JvmName so it does not clash with the extension's static form (which Java callers
// reach as NavIntentsKt.name(fragment, ...)).

fun getIntExtraValue(default: Int, key: String?, intent: Intent?): Int = intent.getIntExtraValue(default, key)

fun Intent?.getUserIdExtra(def: Long): Long = getIDExtra(def)

@JvmName("getUserIdExtraOf")
fun getUserIdExtra(intent: Intent?, def: Long): Long = intent.getIDExtra(def)

@JvmName("selectedPhotoListOf")
fun getSelectedPhotoList(intent: Intent?): ArrayList<MediaItem>? = intent.selectedPhotoList

@JvmName("firstSelectedPhotoOf")
fun getFirstSelectedPhoto(intent: Intent?): MediaItem? = intent.firstSelectedPhoto

@JvmName("firstSelectedPhotoOfReceiver")
fun Intent?.getFirstSelectedPhoto(): MediaItem? = firstSelectedPhoto

fun Fragment.openUserWithType(userId: Long, type: Int) = openUserPage(userId, type)

@JvmName("openUserWithTypeOf")
fun openUserWithType(fragment: Fragment, userId: Long, type: Int) = fragment.openUserPage(userId, type)

/**
 * Type 0 and the same id filtering as openUserPage apply.
 */
fun Fragment.navigateToUser(userId: Long) = openUserPage(userId, 0)

fun Fragment.openWebPageFromFragment(url: String?) = openWebView(url)

@JvmName("openWebPageFromFragmentOf")
fun openWebPageFromFragment(fragment: Fragment, url: String?) = fragment.openWebView(url)

fun Fragment.openLink(url: String?) = openWebView(url)

fun Fragment.openMomentDetail(momentId: Int) = navigateToMomentDetail(momentId)

@JvmName("openMomentDetailOf")
fun openMomentDetail(fragment: Fragment, momentId: Int) = fragment.navigateToMomentDetail(momentId)

fun Context.openUserProfileInContext(userId: Long) = openUserProfile(userId)

/** Opens ChatListActivity on the page for [type] (101, 102 or 103). */
fun startActivityWithType(fragment: Fragment, type: Int) = fragment.navigateToChatList(type)

/** Picks photos or a video; the result comes back to [fragment] under [requestCode]. */
fun startCropPicker(
    fragment: Fragment,
    cropOptions: CropConfig?,
    maxCount: Int,
    selectedMode: Int,
    supportFullImage: Boolean,
    requestCode: Int
) = fragment.pickImages(cropOptions, maxCount, selectedMode, supportFullImage, requestCode)

/**
 * Starts HomeActivity as the root of a new task, dropping every other activity of the app; with no
 * saved login (none at start, after logout or cancelling the account) the login screen
 * (MineActivity) takes its place.
 */
fun Context.restartToHome() {
    val target = if (app.model.LoginSession.get().isValid) HomeActivity::class.java else MineActivity::class.java
    val intent = Intent(this, target)
    // CLEAR_TASK empties the task before the target starts, so Back cannot return to older
    // screens; it takes effect only together with NEW_TASK, which also lets a non-Activity context
    // start the activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
}

@JvmName("restartToHomeOf")
fun restartToHome(context: Context) = context.restartToHome()

/**
 * requireContext throws IllegalStateException when the fragment is not attached.
 */
fun Fragment.restartToHomeFromFragment() = requireContext().restartToHome()

@JvmName("restartToHomeFromFragmentOf")
fun restartToHomeFromFragment(fragment: Fragment) = fragment.requireContext().restartToHome()
