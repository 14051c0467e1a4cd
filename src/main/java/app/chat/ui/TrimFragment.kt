/*
 * Shows an age-range dialog whose slider and title are kept in step with the activity-scoped
 * HotRankTabVM. Changes to ageRange go to AgeRangeUpdater, and slider moves go to
 * AgeSliderListener; both get the binding and this fragment. Reset puts the slider back to its
 * default range. OK writes the slider's progress and secondProgress into ageRange and closes, so
 * other observers in the same activity see the new range.
 */
package app.chat.ui

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.base.BaseBindingDialog
import app.binding.ConfirmDialogBinding
import app.model.AgeRange
import app.viewmodel.HotRankTabVM
import com.bs.chat.R

class TrimFragment : BaseBindingDialog() {

    /**
     * Scoped to the activity, so the range is shared with other fragments of the same activity.
     */
    private val viewModel: HotRankTabVM by activityViewModels()

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvReset -> {
                // Reset the slider to 18..30, limited by its maximum
                val slider = (requireBinding() as ConfirmDialogBinding).actionBar
                val max = slider.maxValue
                // Both ends are capped at the maximum, e.g. max 25 gives 18..25 and max 10 gives
                // 10..10.
                val end = if (30L <= max) 30L else max
                slider.startValue = if (18L > max) max else 18L
                slider.endValue = end
                slider.postInvalidate()
                (requireBinding() as ConfirmDialogBinding).titleView
                    .text = Html.fromHtml(getString(R.string.age_selected, 18, 30))
            }
            R.id.okView -> {
                // 保存选择结果
                val start = (requireBinding() as ConfirmDialogBinding).actionBar.progress.toInt()
                val end = (requireBinding() as ConfirmDialogBinding).actionBar.secondProgress.toInt()
                viewModel.ageRange.value = AgeRange(start, end)
                close()
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        layoutId = R.layout.confirm_dialog
    }

    override fun onBindingCreated(binding: ViewDataBinding, bundle: Bundle?) {
        (binding as ConfirmDialogBinding).apply {
            setClickListener(this@TrimFragment)
            // Tied to the view lifecycle, so updates stop when the view is destroyed.
            viewModel.ageRange.observe(viewLifecycleOwner, Observer(AgeRangeUpdater(this, this@TrimFragment)))
            actionBar.setOnSliderChangeListener(AgeSliderListener(this, this@TrimFragment))
            // The base padding is captured once, so each insets pass adds the system bar height to
            // it instead of to an already padded value.
            val paddingBottom = content.paddingBottom
            ViewCompat.setOnApplyWindowInsetsListener(content) { v, insets ->
                v.updatePadding(bottom = paddingBottom + insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
                insets
            }
        }
    }

}
