/*
 * Appends LevelRecord entries to the footer view's items and refreshes it; the footer becomes
 * invisible (4) when the incoming batch is empty, else visible (0).
 */
package app.chat3

import app.binding.RecyclerBinding2
import app.model.LevelRecord

class AppendListAction(private val binding: RecyclerBinding2) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        val levelList = param as List<LevelRecord>
        binding.footerView.apply {
            items.addAll(levelList)
            refresh()
            setVisibility(if (levelList.isEmpty()) 4 else 0)
        }
        
    }
    
}
