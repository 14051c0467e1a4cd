/*
 * Inflates a subclass's data-bound layout from layoutId and forwards clicks on registered ids to
 * onBindingClick. layoutId and clickableIds must be set before onCreateView, which reads them
 * once. onViewCreated then hands the binding to onViewBound.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BindingFragment<T : ViewDataBinding> : Fragment(), View.OnClickListener {

    @LayoutRes
    var layoutId = 0

    private lateinit var binding: T
    var clickableIds: ArrayList<Number>? = null

    final override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        val root = binding.root
        clickableIds?.forEach {
            root.findViewById<View>(it.toInt())!!.setOnClickListener(this)
        }
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onViewBound(binding, savedInstanceState)
    }

    open fun onViewBound(binding: T, savedInstanceState: Bundle?) {
    }

    fun addClickableIds(@IdRes vararg ids: Int) {
        if (clickableIds == null)
            clickableIds = arrayListOf()

        clickableIds?.addAll(ids.toList())
    }

    /**
     * Throws if called before onCreateView assigns the lateinit binding.
     */
    fun getBinding(): T = binding

    override fun onClick(v: View) {
        onBindingClick(binding, v)
    }

    open fun onBindingClick(binding: T, v: View) {
    }
}
