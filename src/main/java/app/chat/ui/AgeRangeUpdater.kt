/*
 * Applies an AgeRange to the confirm dialog: the slider's two thumbs move to the min and max ages,
 * and the title shows the age_range string parsed as HTML. AgeSliderListener keeps that title in
 * step while the user drags.
 */
package app.chat.ui

import android.text.Html
import app.binding.ConfirmDialogBinding
import app.model.AgeRange
import com.bs.chat.R

class AgeRangeUpdater(private val binding: ConfirmDialogBinding, private val ageFragment: TrimFragment) :
    Function1<AgeRange, Unit> {
    override fun invoke(ageRange: AgeRange) {
        val b = binding
        b.actionBar.progress = ageRange.minAge.toFloat()
        b.actionBar.secondProgress = ageRange.maxAge.toFloat()
        b.titleView.text = Html.fromHtml(
            ageFragment.getString(
                R.string.age_range,
                ageRange.minAge,
                ageRange.maxAge
            )
        )
    }
}
