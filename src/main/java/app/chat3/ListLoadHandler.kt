/*
 * Handles a loaded list: the toggle is checked only when the list has items, the loading and
 * refresh indicators stop, and the slider's adapter is created once and only notified afterwards.
 */
package app.chat3

import adapters.AnchorAdapter
import app.binding.ToggleBinding

class ListLoadHandler(
    private val binding: ToggleBinding,
    private val fragment: TypedListFragment
) : Function1<List<*>?, Unit> {

    override fun invoke(items: List<*>?) {
        val visible = !items.isNullOrEmpty()
        binding.setChecked(visible)
        val slider = binding.slider
        slider.setLoading(false)
        binding.switchOff.setRefreshing(false)
        if (slider.adapter == null) {
            val adapter = @Suppress("UNCHECKED_CAST")
            // The adapter keeps the list from the first call, and a null list here makes the cast
            // throw.
            AnchorAdapter(fragment.viewModel.fansTab, items as List<app.model.UserProfile>).apply {
                childClickListener = fragment
                clickListener = fragment
            }
            slider.adapter = adapter
        } else {
            slider.adapter?.notifyDataSetChanged()
        }
    }
}
