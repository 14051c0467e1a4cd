package adapters

import androidx.databinding.ViewDataBinding
import app.model.LevelRecord
import adapter.ItemBindingAdapter
import app.binding.StatsBinding3

class RecordAdapter(data: List<LevelRecord?>) : ItemBindingAdapter<ViewDataBinding, Any?>(
    2131492924, data
) {

    /**
     * There is no payload handling. Every bind rewrites all four columns, and mark is converted
     * with toString.
     */
    override fun bindItem(binding: ViewDataBinding, item: Any?, position: Int, payloads: List<Any>) {
        val b = binding as StatsBinding3
        val t = item as LevelRecord
        b.firstText.text = t.strTime
        b.thirdText.text = t.remarks
        b.secondText.text = t.levels
        b.fourthText.text = t.mark.toString()
    }
}
