/*
 * Records a voice clip within argument-given time limits, lets the user play it back, and returns
 * it to the previous screen. Recording and playback each run a 100 ms tick stream, held in
 * recordingTask or playbackTask, and both feed updateProgress, which moves the seek bar in tenths
 * of a second. A live, undisposed recordingTask means recording is under way. Disposing it, or
 * letting the ticks reach the maximum, stops the recorder and stores the elapsed time. The toolbar
 * menu then checks that state, the file and the duration before posting an AudioFile on RxBus.
 */
package app.speech

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import app.util.AppUtils
import androidx.core.content.ContextCompat
import app.binding.SeekBarBinding
import app.binding.fifthText
import app.binding.firstText
import app.binding.fourthText
import app.binding.secondText
import app.binding.seventhText
import app.binding.sixthText
import app.binding.thirdText
import app.chat.RxBus
import app.media.PermissionRequester
import app.model.AudioFile
import app.navigation.setMenuItemColor
import app.rx.isNullOrDisposed
import app.rx.safeDispose
import app.ui2.BaseToolbarFragment
import app.ui2.DefaultBackPressedCallback
import app.ui4.ToastUtil
import app.navigation.argument
import app.http.bindLifecycle
import app.util.bindLifecycleOnMain
import app.navigation.optionalArgument
import app.util.startRecording
import io.reactivex.rxjava3.disposables.Disposable as g_2
import java.io.File
import java.util.Random
import java.util.concurrent.TimeUnit
import mm.VoicePlayer
import android.Manifest
import androidx.navigation.fragment.NavHostFragment
import app.ui2.binding
import app.util.stopRecording
import com.bs.chat.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

class VoiceRecordFragment : BaseToolbarFragment<SeekBarBinding>() {
    private val minLimitArg: Int by argument(2, this, "minLimit")
    private val maxLimitArg: Int by argument(30, this, "maxLimit")
    private val typeArg: Int by argument(0, this, "type")
    private val voiceGuides: ArrayList<String>? by optionalArgument(this, "voiceGuides", null)
    private lateinit var permissionHelper: PermissionRequester
    private var recordFile: File? = null
    // 录制时长（毫秒）
    private var recordDurationMs = 0L

    /**
     * Non-null and not disposed only while recording. Every check of recording state uses
     * isNullOrDisposed on it.
     */
    internal var recordingTask: g_2? = null
    /**
     * Lazy, so viewLifecycleOwner is first read in a click handler, after the view exists.
     */
    private val voicePlayer by lazy { VoicePlayer(viewLifecycleOwner) }
    // 正在播放录音试听的后台任务，更新进度
    internal var playbackTask: g_2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(when (typeArg) {
            1 -> R.string.state
            2 -> R.string.voice_launch
            else -> R.string.signature
        })
        layoutId = R.layout.frag_voicecall_record
        addClickableIds(R.id.sixth_text, R.id.fifth_text, R.id.tv_next_voice_guide)
        permissionHelper = PermissionRequester(this, PermissionRequester.NOOP_CALLBACK)
    }

    override fun onViewBound(binding: SeekBarBinding, savedInstanceState: Bundle?) {
        binding.seventhText.visibility = if (typeArg == 1) View.VISIBLE else View.GONE
        val seekBar = binding.seekBar
        seekBar.isEnabled = false
        // Progress is counted in tenths of a second, so the default maxLimit of 30 gives a max of
        // 300. The bar is disabled so that only the tick streams move it.
        seekBar.max = getMaxLimit() * 10

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            DefaultBackPressedCallback {
                NavHostFragment.findNavController(this@VoiceRecordFragment).navigateUp()
            })

        /* 获取录音语音指南数据 */
        updateVoiceGuide(binding)
        binding.firstText.text = AppUtils.formatDuration(0L)
        binding.secondText.text = AppUtils.formatDuration(getMaxLimit().toLong())
        binding.sixthText.text = getString(
            R.string.template_claim_one_minute_recording_durationjoin_hint,
            minLimitArg,
            getMaxLimit()
        )
    }

    override fun onBindingClick(binding: SeekBarBinding, view: View) {
        when (view.id) {
            R.id.tv_next_voice_guide -> {
                updateVoiceGuide(binding)
            }

            R.id.sixth_text -> {
                // 先取消上一轮尚未结束的试听任务，再停止播放器
                safeDispose(playbackTask)
                voicePlayer.stop()
                when {
                    // Tapping the same view starts a recording when none is running and stops it
                    // otherwise.
                    isNullOrDisposed(recordingTask) -> {
                        // 检查录音权限
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            val context = getContext()
                            // A result of 0 is PackageManager.PERMISSION_GRANTED. With no context
                            // or no grant, it asks for the permission and returns, so nothing is
                            // recorded on this tap.
                            if (!(context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == 0)) {
                                permissionHelper.requestAudioPermission(getString(R.string.audio_permission))
                                return
                            }
                        }

                        safeDispose(recordingTask)
                        val dir = File(requireContext().externalCacheDir, "audio").apply {
                            if (!exists()) {
                                mkdirs()
                            }
                        }
                        // Only one file is kept: the previous recording is removed before the new
                        // one, named by the current time in milliseconds, is created.
                        recordFile?.delete()
                        val file = File(dir, "${System.currentTimeMillis()}.aac")
                        recordFile = file
                        startRecording(file)

                        val startMs = System.currentTimeMillis()
                        val intervalMs = 100L
                        // intervalRange emits maxLimit * 10 + 1 values, 0 through maxLimit * 10,
                        // one every 100 ms from the start. With maxLimit 30 it emits 0..300 and
                        // completes after about 30 seconds.
                        val ticks = Observable.intervalRange(0L,
                            getMaxLimit() * 10L + 1,
                            0L,
                            intervalMs,
                            TimeUnit.MILLISECONDS
                        ).observeOn(AndroidSchedulers.mainThread())
                        // doFinally runs both on completion at the maximum and on dispose from a
                        // second tap. Either way the recorder stops and the wall-clock time since
                        // startMs becomes recordDurationMs.
                        recordingTask = bindLifecycle(ticks.doFinally {
                            recordDurationMs = System.currentTimeMillis() - startMs
                            stopRecording()
                        }, this).subscribe { position: Long -> updateProgress(position) }
                        binding.fifthText.apply {
                            setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                R.drawable.ic_recording,
                                0,
                                0
                            )
                            setText(R.string.recording)
                        }
                        binding.fourthText.visibility = View.GONE
                        binding.sixthText.visibility = View.VISIBLE
                    }

                    else -> {
                        // 停止录音，录制文件保留用于试听和提交
                        recordingTask?.dispose()
                    }
                }
            }

            /* 录制文件试听播放 */
            R.id.fifth_text -> {
                val file = recordFile ?: return
                // Playback needs a non-empty file and no playback already running. The player's
                // completion callback disposes playbackTask, which allows the next playback.
                if (file.length() == 0L || !isNullOrDisposed(playbackTask)) return
                // The tick stream below drives the bar with the same 0..maxLimit * 10 range as
                // recording, and errors in that stream go to ErrorHandler2.
                voicePlayer.play(file.absolutePath) { safeDispose(playbackTask) }
                // 按试听进度刷新 seekBar
                playbackTask = bindLifecycleOnMain(
                    Observable.intervalRange(0L,
                        getMaxLimit() * 10L + 1,
                        0L,
                        100L,
                        TimeUnit.MILLISECONDS
                    ), this
                ).subscribe({ position: Long -> updateProgress(position) }, app.chat3.ErrorHandler2(this))
            }
        }
    }

    override fun onCreateMenu(
        menu: Menu,
        menuInflater: MenuInflater
    ) {
        menuInflater.inflate(R.menu.model_toolbar, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        val item = menu.findItem(R.id.complete)
        setMenuItemColor(Color.parseColor("#FF296D"), item)
    }

    /**
     * The checks run in order, and each failure shows a toast and returns false: still recording,
     * then a missing or empty file, then too short a duration.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // 若仍在录音中，拒绝提交，提示先停止录音
        if (!isNullOrDisposed(recordingTask)) {
            ToastUtil.show(R.string.please_stop_recording, false)
            return false
        }
        // 无录制文件时阻止提交并提示
        val file = recordFile
        if (file == null || file.length() == 0L) {
            ToastUtil.show(R.string.empty_record_tips, false)
            return false
        }
        // 校验录音时长：至少 2 秒
        val durationSec = (recordDurationMs / 1000).toInt()
        if (durationSec < 2) {
            ToastUtil.show(getString(R.string.min_record_duration, minLimitArg), false)
            return false
        }
        //发送录音文件到上一个页面
        val audio = AudioFile(file, durationSec)
        // The previous page listens only while its view is up (not while this page covers it): it is
        // brought back first, then handed the recording.
        val fragments = parentFragmentManager
        // The manager is read before navigateUp, while this fragment is still attached.
        // executePendingTransactions then finishes the pop synchronously, so the previous page is
        // showing when RxBus.post runs.
        NavHostFragment.findNavController(this).navigateUp()
        fragments.executePendingTransactions()
        RxBus.post(audio)
        return true
    }

    fun getMaxLimit(): Int {
        return maxLimitArg
    }

    // 进度单位为 0.1 秒
    private fun updateProgress(position: Long) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.seekBar.setProgress(position.toInt(), true)
        } else {
            binding.seekBar.progress = position.toInt()
        }
        // position is in tenths of a second and the label shows whole seconds, so 157 shows 15.
        binding.firstText.text = AppUtils.formatDuration(position / 10)
    }

    private fun updateVoiceGuide(binding: SeekBarBinding) {
        val guides = voiceGuides
        val hasVoiceGuides = guides != null && guides.isNotEmpty()

        if (!hasVoiceGuides) {
            binding.layout.visibility = View.GONE
        } else {
            binding.layout.visibility = View.VISIBLE
            // Each call picks a random guide, so tapping next can show the same one again.
            binding.thirdText.text = guides!![Random().nextInt(guides.size)]
        }
    }

    companion object {
        const val defaultValue = 0

        /** Moves [fragment]'s bar and elapsed time to [position] (tenths of a second); LongValueConsumer calls it. */
        fun updateProgress(fragment: VoiceRecordFragment, position: Long) = fragment.updateProgress(position)
    }
}
