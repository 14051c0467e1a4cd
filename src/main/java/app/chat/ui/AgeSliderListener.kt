/*
 * Rewrites the HTML age_range title on every slider change, so the text follows the thumbs live;
 * drag start and drag stop need no work. AgeRangeUpdater sets the slider positions themselves.
 */
package app.chat.ui

import android.text.Html
import app.binding.ConfirmDialogBinding
import app.widget.DualSliderView
import com.bs.chat.R

class AgeSliderListener(private val binding: ConfirmDialogBinding, private val ageFragment: TrimFragment) :
    DualSliderView.SliderChangeListener {
    override fun onDragStart(slider: DualSliderView) {
    }

    override fun onProgressChanged(slider: DualSliderView, min: Long, max: Long) {
        binding.titleView.text = Html.fromHtml(ageFragment.getString(R.string.age_range, min, max))
    }

    override fun onDragStop(slider: DualSliderView) {
    }
}
