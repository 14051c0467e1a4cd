package app.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Dialog fragment whose content is the data-binding layout [layoutId] (set it in onCreate).
 * Subclasses bind views in [onBindingCreated]; views listed with [addClickableIds] send their
 * clicks to [onClick], which hands them to [onBindingClick].
 */
open class BaseDialogFragment : DialogFragment(), View.OnClickListener {

    /** 0 means no layout: the dialog from onCreateDialog is shown as it is. */
    @JvmField
    @LayoutRes
    var layoutId: Int = 0

    private var clickableIds: ArrayList<Int>? = null

    /** Told when the dialog is dismissed, in the order added. */
    var dismissListeners: MutableList<DialogInterface.OnDismissListener>? = null

    private var _binding: ViewDataBinding? = null

    /** Throws if read before onCreateView or in a fragment without a layout. */
    val binding: ViewDataBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState)
        }
        val b: ViewDataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        _binding = b
        clickableIds?.forEach { b.root.findViewById<View>(it)?.setOnClickListener(this) }
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.let { onBindingCreated(it, savedInstanceState) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListeners?.forEach { it.onDismiss(dialog) }
    }

    /** Called once the layout is inflated and bound. */
    open fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
    }

    override fun onClick(v: View) {
        _binding?.let { onBindingClick(it, v) }
    }

    open fun onBindingClick(binding: ViewDataBinding, view: View) {
    }

    /** Ids must be added before onCreateView. */
    fun addClickableIds(@IdRes vararg ids: Int) {
        val list = clickableIds ?: ArrayList<Int>().also { clickableIds = it }
        list.addAll(ids.toList())
    }

    fun setDialogTheme(@StyleRes theme: Int) {
        setStyle(STYLE_NORMAL, theme)
    }

    /**
     * Shows the dialog, also over a screen already stopped (the rating after a call is shown on the
     * screen below the call's). With [now] it is added at once, so that an isAdded or isShowing
     * check right after sees it (the loading and voice-record dialogs).
     */
    fun showDialog(manager: FragmentManager, now: Boolean) {
        val transaction = manager.beginTransaction().add(this, javaClass.name)
        if (now) {
            transaction.commitNowAllowingStateLoss()
        } else {
            transaction.commitAllowingStateLoss()
        }
    }

    fun show(manager: FragmentManager, now: Boolean) = showDialog(manager, now)

    fun show(manager: FragmentManager) = showDialog(manager, false)

    fun isDialogShowing(): Boolean = dialog?.isShowing == true

    /** [isDialogShowing] under the name the real-name screen's verify handler calls. */
    fun isShowing(): Boolean = isDialogShowing()

    /** Dismisses if shown; safe to call after the state was saved. */
    fun dismissDialog() {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }
}
