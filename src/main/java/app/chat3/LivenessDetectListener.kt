/*
 * Drives the liveness-check screen from the detector's callbacks. onActionCommands stores the
 * requested action sequence on the fragment and inflates up to three step indicators. As actions
 * pass, onStateTipChanged advances the fragment's actionIndex, relabels those indicators, loads
 * the matching GIF and voice hint, and sets the tip text. onPassed returns the token to the
 * previous screen as a fragment result and pops back, while failure and overtime offer a
 * retry-or-leave dialog. The fragment's actions, actionIndex, currentAction and step text views
 * are shared by these callbacks, so step views and animations change only after onActionCommands
 * has filled actions.
 */
package app.chat3

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.setFragmentResult
import app.audio.Helper
import app.binding.CameraBinding
import app.binding.actionImage
import app.binding.startStepText
import app.binding.step1Stub
import app.binding.step2Stub
import app.binding.step3Stub
import app.binding.tipText
import app.navigation.requireNavController
import com.bs.chat.R
import app.chat.ui.ConfirmDialogFragment
import app.speech.LivenessDetectFragment
import com.bumptech.glide.Glide
import com.netease.nis.alivedetected.ActionType
import com.netease.nis.alivedetected.DetectedListener

class LivenessDetectListener(private val fragment: LivenessDetectFragment, private val binding: CameraBinding) :
    DetectedListener {
    override fun onActionCommands(commands: Array<ActionType>) {
        fragment.actions = commands
        var builder = StringBuilder()
        commands.forEach {
            builder.append(it.actionID)
        }
        var cmd = if (TextUtils.isEmpty(builder.toString())) "" else builder.toString()
        Log.e("LJX", "commands.length=" + cmd.length)
        val viewBinding = fragment.requireBinding() as CameraBinding
        // The branch comes from the length of the joined ID string minus one, not from
        // commands.size: a joined string of length 3 gives 2 and reveals step 1 only, 4 reveals
        // steps 1 and 2, and 5 reveals all three; any other length reveals none.
        when (cmd.length - 1) {
            2 -> {
                // Setting the stub visible inflates it, so findViewById can then find step1Text;
                // the view is kept on the fragment so onStateTipChanged can relabel it.
                viewBinding.step1Stub.viewStub?.visibility = View.VISIBLE
                val nsk = viewBinding.root.findViewById<TextView>(R.id.step1Text)
                fragment.step1Text = nsk
                nsk?.visibility = View.VISIBLE
            }

            3 -> {
                viewBinding.step1Stub.viewStub?.visibility = View.VISIBLE
                var nsk = viewBinding.root.findViewById<TextView>(R.id.step1Text)
                fragment.step1Text = nsk
                nsk?.visibility = View.VISIBLE
                viewBinding.step2Stub.viewStub?.visibility = View.VISIBLE
                nsk = viewBinding.root.findViewById<TextView>(R.id.step2Text)
                fragment.step2Text = nsk
                nsk?.visibility = View.VISIBLE
            }

            4 -> {
                viewBinding.step1Stub.viewStub?.visibility = View.VISIBLE
                var nsk = viewBinding.root.findViewById<TextView>(R.id.step1Text)
                fragment.step1Text = nsk
                nsk?.visibility = View.VISIBLE
                viewBinding.step2Stub.viewStub?.visibility = View.VISIBLE
                nsk = viewBinding.root.findViewById<TextView>(R.id.step2Text)
                fragment.step2Text = nsk
                nsk?.visibility = View.VISIBLE
                viewBinding.step3Stub.viewStub?.visibility = View.VISIBLE
                nsk = viewBinding.root.findViewById<TextView>(R.id.step3Text)
                fragment.step3Text = nsk
                nsk?.visibility = View.VISIBLE
            }
        }

    }

    override fun onOverTime() {
        ConfirmDialogFragment.Factory.newInstance(
            fragment.getString(R.string.detection_over_time_desc),
            R.string.liveness_detection_retry,
            R.string.cancel
        )
            .apply {
                // A callback value of -1 restarts detection through resetDetection; any other
                // value leaves the screen by popping the back stack.
                callback = {
                    if (it == -1) {
                        LivenessDetectFragment.resetDetection(fragment)
                    } else {
                        requireNavController(fragment).popBackStack()
                    }
                }
            }.showDialog(fragment.childFragmentManager, false)
    }

    override fun onCheck() {
        Log.e("LJX", "onCheck")
    }

    override fun onError(code: Int, msg: String, token: String) {
        Log.e("LJX", "onError code=" + code + " msg=" + msg + " token=" + token)
    }

    override fun onReady(ready: Boolean) {
        Log.e("LJX", "onReady=$ready")
    }

    override fun onPassed(passed: Boolean, token: String) {
        if (passed) {
            val bundle = Bundle()
            // The token is stored under "alive_token", which is also the fragment result key, so
            // the receiving screen reads it with that key.
            bundle.putString("alive_token", token)
            fragment.setFragmentResult("alive_token", bundle)
            requireNavController(fragment).popBackStack()
        } else {
            // A failed check shows the same retry-or-leave dialog as onOverTime, with the failure
            // message instead.
            ConfirmDialogFragment.Factory.newInstance(
                fragment.getString(R.string.detection_fail),
                R.string.liveness_detection_retry,
                R.string.cancel
            )
                .apply {
                    callback = {
                        if (it == -1) {
                            LivenessDetectFragment.resetDetection(fragment)
                        } else {
                            requireNavController(fragment).popBackStack()
                        }
                    }
                }.showDialog(fragment.childFragmentManager, false)
        }
    }

    override fun onStateTipChanged(type: ActionType, tip: String) {
        // A pass report moves to the next action unless currentAction carries the same actionID as
        // the pass type.
        if (type == ActionType.ACTION_PASSED && type.actionID != fragment.currentAction.actionID) {
            fragment.actionIndex++
            val actions = fragment.actions
            // Once actionIndex reaches the end of actions, or while actions is unset, the index
            // still grows, but views, animation, hint and currentAction stay as they are; only the
            // tip below updates.
            if (actions != null && fragment.actionIndex < actions.size) {
                val stepBinding = fragment.requireBinding() as CameraBinding
                // Each index clears the labels of earlier steps and writes its number into the
                // newest indicator: index 3 blanks step1Text and labels step2Text "3". Index 1 and
                // indexes above 4 leave the labels as they are.
                when (fragment.actionIndex) {
                    2 -> {
                        stepBinding.startStepText.text = ""
                        fragment.step1Text?.text = "2"
                        LivenessDetectFragment.resetStepView(fragment.step1Text)
                    }

                    3 -> {
                        stepBinding.startStepText.text = ""
                        fragment.step1Text?.text = ""
                        LivenessDetectFragment.resetStepView(fragment.step1Text)
                        fragment.step2Text?.text = "3"
                        LivenessDetectFragment.resetStepView(fragment.step2Text)
                    }

                    4 -> {
                        stepBinding.startStepText.text = ""
                        fragment.step1Text?.text = ""
                        LivenessDetectFragment.resetStepView(fragment.step1Text)
                        fragment.step2Text?.text = ""
                        LivenessDetectFragment.resetStepView(fragment.step2Text)
                        fragment.step3Text?.text = "4"
                        LivenessDetectFragment.resetStepView(fragment.step3Text)
                    }
                }
                val imageView = (fragment.requireBinding() as CameraBinding).actionImage
                // 按动作类型的序号选择动画
                fragment.actions?.let {
                    // The GIF is picked by the next action's ordinal, with the same
                    // ordinal-to-move mapping the tip text uses below: 1 right, 2 left, 3 mouth, 4
                    // blink. Other ordinals keep the current image.
                    when (it[fragment.actionIndex].ordinal) {
                        2 -> Glide.with(fragment).asGif().load(R.drawable.anim_turn_head_to_left).into(imageView)
                        1 -> Glide.with(fragment).asGif().load(R.drawable.anim_turn_head_to_right).into(imageView)
                        3 -> Glide.with(fragment).asGif().load(R.drawable.anim_open_mouth).into(imageView)
                        4 -> Glide.with(fragment).asGif().load(R.drawable.anim_blink_eyes).into(imageView)
                        else -> {}
                    }
                }
                // The voice hint is chosen by enum constant rather than by ordinal; types without
                // a hint play nothing.
                fragment.actions?.let {
                    when (it[fragment.actionIndex]) {
                        ActionType.ACTION_TURN_HEAD_TO_LEFT -> Helper.showHint(fragment.activity, R.raw.turn_head_to_left)
                        ActionType.ACTION_TURN_HEAD_TO_RIGHT -> Helper.showHint(fragment.activity, R.raw.turn_head_to_right)
                        ActionType.ACTION_OPEN_MOUTH -> Helper.showHint(fragment.activity, R.raw.open_mouth)
                        ActionType.ACTION_BLINK_EYES -> Helper.showHint(fragment.activity, R.raw.blink_eyes)
                        else -> {}
                    }
                }
                // currentAction is set last, so the next pass report is compared against the
                // action now on screen.
                fragment.currentAction = actions[fragment.actionIndex]
            }
        }
        // 按动作类型的序号选择提示文案
        when (type.ordinal) {
            0 -> binding.tipText.setText(fragment.actionLabels["straight_ahead"])
            4 -> binding.tipText.setText(fragment.actionLabels["blink_eyes"])
            3 -> binding.tipText.setText(fragment.actionLabels["open_mouth"])
            1 -> binding.tipText.setText(fragment.actionLabels["turn_head_to_right"])
            2 -> binding.tipText.setText(fragment.actionLabels["turn_head_to_left"])
            // Ordinal 5 shows the detector's own tip string instead of a label from actionLabels;
            // any other ordinal leaves the tip text unchanged.
            5 -> binding.tipText.setText(tip)
            else -> {}
        }
    }

}
