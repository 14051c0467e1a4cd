/*
 * Shows a BehaviorScore: animates progress to the behavioral score, shows the same value as text,
 * and sets a new RecordAdapter over its list each time.
 */
package app.chat3

import adapters.RecordAdapter
import app.binding.RecyclerBinding2
import app.model.BehaviorScore

class ScoreBinder(private val binding: RecyclerBinding2) : (Any?) -> Unit {

    override fun invoke(scorex: Any?) {
        val score = scorex as BehaviorScore
        binding.let {
            it.refreshLayout.animateProgress(score.behavioralScore, true)
            it.countText.text = "${score.behavioralScore}"
            it.recyclerView.adapter = RecordAdapter(score.list)
        }
    }
}
