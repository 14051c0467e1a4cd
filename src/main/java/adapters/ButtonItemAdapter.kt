/*
 * Binds a TaskItem into a button_footer row, copying icon, name and explain and letting status
 * choose how the confirm button looks. Data is cast without a check, so the list may hold only
 * TaskItem values.
 */
package adapters

import adapter.ItemBindingAdapter
import androidx.databinding.ViewDataBinding
import app.binding.ButtonFooterBinding
import app.model.TaskItem
import com.bs.chat.R

class ButtonItemAdapter(dataList: ArrayList<Any?>)
    : ItemBindingAdapter<ViewDataBinding, Any?>(R.layout.button_footer, dataList)
{
    init
    {
        addChildIds(R.id.buttonView)
    }

    override fun convert(binding: ViewDataBinding, data: Any, position: Int, payloads: List<Any>?)
    {
        val b: ButtonFooterBinding = binding as ButtonFooterBinding
        val task: TaskItem = data as TaskItem
        b.iconView.setImage(task.icon)
        b.messageView.setText(task.name)
        b.titleView.setText(task.explain)
        // Status 2 gives an unselected button with the default pay text. Each branch sets the
        // compound drawables, so a recycled row never keeps the coin.
        if (task.status == 2)
        {
            b.confirmButton.setSelected(false)
            b.confirmButton.setText(R.string.pay_default)
            b.confirmButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        else
        {
            b.confirmButton.setSelected(true)
            // Status 1 shows the reward, so cash 50 becomes "+50" beside the coin. Any status
            // other than 1 or 2 shows the finished text.
            if (task.status == 1)
            {
                b.confirmButton.setText("+"+task.cash)
                b.confirmButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.task_coin, 0, 0, 0)
            }
            else
            {
                b.confirmButton.setText(R.string.pay_finished)
                b.confirmButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }
}
