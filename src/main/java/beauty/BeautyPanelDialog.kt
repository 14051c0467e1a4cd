package beauty

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import app.base.BaseDialogFragment
import app.util.Dimens

/**
 * The beauty panel of the call screen: one slider (0 to 100) per beauty parameter. Each move is
 * handed to the parent fragment when it is a [ComposerListener] (the call screen applies it to the
 * camera effects). The positions are kept for the process, so reopening the panel shows them.
 */
class BeautyPanelDialog : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = Dimens.dp(16)
        val panel = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(Color.parseColor("#CC000000"))
        }
        LABELS.forEachIndexed { key, label ->
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
            }
            row.addView(TextView(context).apply {
                text = label
                setTextColor(Color.WHITE)
                minWidth = Dimens.dp(64)
            })
            row.addView(SeekBar(context).apply {
                max = 100
                progress = values[key]
                setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        values[key] = progress
                        (parentFragment as? ComposerListener)?.onComposerChanged(ComposerNode(key, progress))
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {}

                    override fun onStopTrackingTouch(seekBar: SeekBar) {}
                })
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            panel.addView(row)
        }
        return panel
    }

    override fun onStart() {
        super.onStart()
        // A bottom sheet over the call, as wide as the screen.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    companion object {
        private val LABELS = arrayOf("红润", "磨皮", "美白", "大眼", "瘦脸", "小脸", "对比度", "饱和度")

        /** Slider positions, shared by every panel of the process. */
        private val values = IntArray(LABELS.size)
    }
}
