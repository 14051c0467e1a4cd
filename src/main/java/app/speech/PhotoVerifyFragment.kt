/*
 * Collects a new selfie for the real-person check and then moves on to the next verification
 * screen. The current profile photo is shown first, but photoFile stays null until the crop picker
 * returns, so the user must pick a picture before the verify button navigates. A navigation result
 * is handled by RealPeopleAuthUpload, and onDispatch with kind 1 leaves this screen.
 */
package app.speech

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.binding.IconBinding
import app.binding.icon
import app.ui2.binding
import app.media.picker.DispatchCallback
import app.navigation.requireNavController
import com.bs.chat.R
import app.media.crop.CropConfig
import app.model.UserSession
import app.navigation.getFirstSelectedPhoto
import app.navigation.navigateIfExists
import app.navigation.observeNavigationResult
import app.navigation.startCropPicker
import app.ui2.BaseToolbarFragment
import app.ui4.ToastUtil
import app.viewmodel.AuthViewModel
import app.chat3.RealPeopleAuthUpload
import java.io.File

class PhotoVerifyFragment : BaseToolbarFragment<IconBinding>(), DispatchCallback.Target {

    val viewModel: AuthViewModel by activityViewModels()
    /**
     * Set only in onActivityResult; the profile photo shown at start never fills it.
     */
    var photoFile: File? = null

    override fun initView(binding: IconBinding, bundle: Bundle?) {
        binding.icon.setImage(UserSession.photo)
        observeNavigationResult(this, RealPeopleAuthUpload(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.realname_auth_added)
        layoutId = R.layout.ab_select_image
        addClickableIds(R.id.button_2, R.id.image_view)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the request code used when the image is tapped, and -1 is Activity.RESULT_OK.
        if (requestCode == 100 && resultCode == -1) {
            val selectedPhoto = getFirstSelectedPhoto(data)
            photoFile = selectedPhoto?.let { File(it.getPath()) }
            binding.icon.setImage(photoFile?.absolutePath)
        }
    }

    override fun onViewClick(b: IconBinding, view: View) {
        when (view.id) {
            R.id.image_view -> {
                startCropPicker(this, CropConfig(), 0, 0, false, 100)
            }
            R.id.button_2 -> {
                // A toast blocks navigation until a picture has been picked on this fragment
                // instance.
                if (photoFile == null) {
                    ToastUtil.showText("请上传图片后进行验证操作", false)
                    return
                }
                navigateIfExists(this, R.id.fragment_destination_18)
            }
        }
    }

    /** Kind 1: the selfie and liveness token were accepted; back to the auth centre. */
    override fun onDispatch(kind: Int, value: Any?): Any? {
        // Other kinds are ignored, and null is returned in every case.
        if (kind == 1) requireNavController(this).navigateUp()
        return null
    }
}
