/*
 * Binds level records into a stats row showing the time string, the remarks, the level text and
 * the mark converted to a string.
 */
package adapters

import androidx.databinding.ViewDataBinding
import app.model.LevelRecord
import adapter.ItemBindingAdapter
import app.binding.StatsBinding3

class RecordAdapter(data: List<LevelRecord?>) : ItemBindingAdapter<ViewDataBinding, Any?>(
    2131492924, data
) {

    override fun bindItem(binding: ViewDataBinding, item: Any?, position: Int, payloads: List<Any>) {
        val b = binding as StatsBinding3
        val t = item as LevelRecord
        b.name.text = t.strTime
        b.see.text = t.remarks
        b.label.text = t.levels
        b.count.text = t.mark.toString()
    }
}
