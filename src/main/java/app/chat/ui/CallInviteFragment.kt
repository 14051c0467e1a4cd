/*
 * Shows the other party's avatar and name from the activity intent, plays a sound through
 * SoundPlayer and closes itself in one of two ways. The timer path runs through
 * CallFinishCallback. The answer and hang-up buttons run the same steps inline: they show
 * chat_str_13 and finish the activity. The sound that starts when the binding is created stops
 * when the view is destroyed.
 */
package app.chat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.LayoutStatusBinding
import app.chat.SoundPlayer
import app.ui4.ToastUtil
import app.base.BaseDialogFragment
import com.bs.chat.R
import app.http.bindLifecycle
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * 呼叫界面，三秒后或点击接听/挂断时提示并关闭
 */
class CallInviteFragment : BaseDialogFragment() {
    /**
     * Read lazily on first use; the !! throws if the launching intent lacks the extra, and the
     * same holds for otherName below.
     */
    private val avatarUrl: String by lazy { requireActivity().intent.getStringExtra("otherHead")!! }
    private val callerName: String by lazy { requireActivity().intent.getStringExtra("otherName")!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.layout_status
        addClickableIds(R.id.tv_hangup, R.id.tv_answer)
    }

    @SuppressLint("CheckResult")
    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as LayoutStatusBinding
        binding.firstStatusView.setImage(avatarUrl)
        binding.titleView.text = callerName
        binding.secondStatusView.loadImage("file:///android_asset/webp/speaking.webp", false)
        SoundPlayer.play(0, -1)
        // Emits once after three seconds; the subscription goes through bindLifecycle so it is
        // tied to this fragment.
        val timer = Observable.timer(3L, TimeUnit.SECONDS)
        timer.bindLifecycle(this).subscribe(CallFinishCallback(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the playback started in onBindingCreated so the sound does not outlive the view.
        SoundPlayer.stop()
    }

    override fun onBindingClick(binding: ViewDataBinding, view: View) {
        binding as LayoutStatusBinding
        when (view.id) {
            R.id.tv_answer, R.id.tv_hangup -> {
                ToastUtil.show(R.string.chat_str_13, false)
                activity?.finish()
            }
        }
    }
}
