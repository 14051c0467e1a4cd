/*
 * Runs a camera-based liveness check with AliveDetector once camera permission is granted.
 * initView asks for the permission. On a grant, the callback binds the detector to the camera
 * surface, attaches a LivenessDetectListener that holds this fragment and its binding, and starts
 * detection; a denial pops this screen. Progress is kept in the public fields, and resetDetection
 * returns them to the first action before detection restarts. onDestroyView stops and releases the
 * detector.
 */
package app.speech

import android.graphics.PixelFormat
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.binding.CameraBinding
import app.binding.cameraView
import app.ui2.binding
import com.bs.chat.R
import app.chat.LivenessCleaner
import app.chat3.LivenessDetectListener
import app.media.PermissionRequester
import app.navigation.requireNavController
import app.ui2.BaseToolbarFragment
import com.bumptech.glide.Glide
import com.netease.nis.alivedetected.ActionType
import com.netease.nis.alivedetected.AliveDetector

class LivenessDetectFragment : BaseToolbarFragment<CameraBinding>() {

    /**
     * Created in onCreate, which runs before initView uses it.
     */
    lateinit var permissionHelper: PermissionRequester
    var detector: AliveDetector? = null
    lateinit var actions: Array<ActionType>
    var actionIndex = 0
    var currentAction = ActionType.ACTION_STRAIGHT_AHEAD

    var step1Text: TextView? = null
    var step2Text: TextView? = null
    var step3Text: TextView? = null

    /**
     * Maps each action key to the prompt shown for it; the linked map keeps the keys in insertion
     * order.
     */
    val actionLabels = linkedMapOf(
        "straight_ahead" to "请正对手机屏幕,将面部移入框内",
        "open_mouth" to "张张嘴",
        "turn_head_to_left" to "慢慢左转头",
        "turn_head_to_right" to "慢慢右转头",
        "blink_eyes" to "眨眨眼"
    )

    override fun initView(binding: CameraBinding, bundle: Bundle?) {
        // 512 is the request code that onGranted checks before it starts the detector.
        permissionHelper.requestPermissions(getString(R.string.camera_permission_tip), 512, "android.permission.CAMERA")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.ab_liveness_detect
        permissionHelper = PermissionRequester(this, object : PermissionRequester.PermissionCallback {
            override fun onDenied(i: Int) {
                requireNavController(this@LivenessDetectFragment).popBackStack()
            }

            override fun onGranted(i: Int) {
                if (i == 512) {
                    val formats = binding.cameraView
                    formats.holder.setFormat(PixelFormat.TRANSPARENT)
                    val alivesDetector = AliveDetector.getInstance()
                    // Kept in the field so that resetDetection and onDestroyView reach the same
                    // instance.
                    detector = alivesDetector
                    alivesDetector.init(context, formats, APP_KEY)
                    alivesDetector.setDetectedListener(LivenessDetectListener(this@LivenessDetectFragment, binding))
                    alivesDetector.setSensitivity(1)
                    alivesDetector.startDetect()
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The detector is null when permission was never granted, and both calls are then skipped.
        detector?.stopDetect()
        detector?.destroy()
        LivenessCleaner.clear()
    }

    companion object {
        // Business id of the liveness detection service
        private const val APP_KEY = "YOUR_LIVENESS_BUSINESS_ID"

        /**
         * Returns the fragment to its starting state: index 0 and the straight-ahead action, "1"
         * in the top text, an empty bottom text, visible step views cleared, and the cover image
         * reloaded. Detection then restarts on the existing detector, which does nothing if none
         * was created.
         */
        fun resetDetection(fragment: LivenessDetectFragment) {
            fragment.actionIndex = 0
            fragment.currentAction = ActionType.ACTION_STRAIGHT_AHEAD
            fragment.binding.topText.setText("1")
            fragment.binding.bottomText.setText("")

            fragment.step1Text?.let { resetStepView(it) }
            fragment.step2Text?.let { resetStepView(it) }
            fragment.step3Text?.let { resetStepView(it) }
            Glide.with(fragment).load(R.drawable.confirm_bound_success).into(fragment.binding.coverImage)
            fragment.detector?.startDetect()
        }

        fun highlightStep(view: TextView?) {
            // Does nothing when the view is null.
            view?.setBackgroundResource(R.drawable.step_highlight_bg)
        }

        /** The listener's form: a step view not made yet is left alone. */
        @JvmName("resetStepViewIfMade")
        fun resetStepView(textView: TextView?) {
            textView?.let { resetStepView(it) }
        }

        private fun resetStepView(textView: TextView) {
            // Only visible steps are cleared and hidden, so calling this again on a reset view
            // changes nothing.
            if (textView.visibility == View.VISIBLE) {
                textView.text = ""
                textView.setBackgroundResource(R.drawable.dma)
                textView.visibility = View.GONE
            }
        }
    }
}
