package app.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewStubProxy
import com.bs.chat.R
import com.netease.nis.alivedetected.NISCameraPreview

// The liveness screen's views under the names its fragment and listener use; the last three are
// views of the layout that CameraBinding holds no field for.
val CameraBinding.cameraView: NISCameraPreview get() = cameraPreview
val CameraBinding.step1Stub: ViewStubProxy get() = firstIndicator
val CameraBinding.step2Stub: ViewStubProxy get() = secondIndicator
val CameraBinding.step3Stub: ViewStubProxy get() = thirdIndicator
val CameraBinding.startStepText: TextView get() = root.findViewById<TextView>(R.id.start_step_text)!!
val CameraBinding.actionImage: ImageView get() = root.findViewById<ImageView>(R.id.action_image)!!
val CameraBinding.tipText: TextView get() = root.findViewById<TextView>(R.id.tip_text)!!

/** The picture view of the selfie screen (PhotoVerifyFragment). */
val IconBinding.icon: app.widget.RoundImageView get() = iconView
