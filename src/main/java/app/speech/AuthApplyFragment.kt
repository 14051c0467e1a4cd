/*
 * Lets the user pick a cropped photo and submit it as a multipart authentication application, then
 * leaves the screen once the request succeeds. Tapping the avatar opens the crop picker with
 * request code 100, and onActivityResult stores the chosen file in photoFile and previews it. The
 * submit menu item reads photoFile and posts it. Success goes through AuthUpdateCallback to a
 * DispatchCallback, which calls onDispatch back with kind 2.
 */
package app.speech

import com.bs.chat.R
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.activityViewModels
import app.binding.ScrollBaseBinding
import app.http.RequestTask
import app.http.ResponseParser
import app.http.RxHttp
import app.media.CropConfig
import app.navigation.getFirstSelectedPhoto
import app.navigation.setMenuItemColor
import app.navigation.startCropPicker
import app.http.bindToViewModel
import app.media.picker.DispatchCallback
import app.ui2.BaseToolbarFragment
import app.ui4.ToastUtil
import app.viewmodel.AuthUpdateCallback
import app.viewmodel.AuthViewModel
import app.chat3.ErrorLoggerAlt
import java.io.File
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class AuthApplyFragment : BaseToolbarFragment<ScrollBaseBinding>(), DispatchCallback.Target {

    val viewModel : AuthViewModel by activityViewModels()
    /**
     * Stays null until a picture comes back from the picker; submitting while it is null only
     * shows a toast.
     */
    var photoFile: File? = null

    override fun onViewBound(binding: ScrollBaseBinding, bundle: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.realname_auth_invited)
        layoutId = R.layout.ab_select_user
        addClickableIds(R.id.avatar)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 matches the request code passed to startCropPicker on an avatar click, and -1 is
        // Activity.RESULT_OK, so a cancelled pick leaves the previous photo in place.
        if (requestCode == 100 && resultCode == -1) {
            photoFile = getFirstSelectedPhoto(data)?.let { File(it.getPath()) }
            (getBinding() as ScrollBaseBinding).avatar.setImage(photoFile?.absolutePath)
            (getBinding() as ScrollBaseBinding).imageView.visibility = View.GONE
        }
    }

    override fun onBindingClick(b: ScrollBaseBinding, view: View) {
        if (view.id == R.id.avatar) {
            startCropPicker(this, CropConfig(), 1, 1, false, 100)
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.ab_header, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        val userItem = menu.findItem(R.id.submit)
        // Only the submit item inflated in onCreateMenu is tinted.
        setMenuItemColor(Color.parseColor("#855BE9"), userItem)
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.submit) {
            val file = photoFile
            if (file == null) {
                ToastUtil.showResId(R.string.verified_id, false)
                // Returning true marks the item as handled even though nothing is sent.
                return true
            }
            val authViewModel = viewModel
            // The 2 is the kind that onDispatch checks, so a successful submit ends in navigateUp.
            val callback = DispatchCallback(this, 2)
            val params = RxHttp.postForm("/api/v1/AuthenticationApply/Add")
            params.add("type", 20)
            params.addFile("files", file)
            params.setMultiForm()
            val parser = ResponseParser<String>(typeOf<String>().javaType)
            // Bound to the activity-scoped view model. Successes go to AuthUpdateCallback and
            // failures only to ErrorLoggerAlt, so a failed upload keeps the user on this screen
            // with the photo still selected.
            bindToViewModel(RequestTask(params, parser), authViewModel)
                .subscribe(AuthUpdateCallback(callback), ErrorLoggerAlt)
            return true
        }
        // Other items fall through to the default menu handling.
        return false
    }

    /** Kind 2: the application was received; back to the auth centre. */
    override fun onDispatch(kind: Int, value: Any?): Any? {
        if (kind == 2) app.navigation.requireNavController(this).navigateUp()
        return null
    }
}
