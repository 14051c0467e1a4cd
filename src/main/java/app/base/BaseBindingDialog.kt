package app.base

import androidx.databinding.ViewDataBinding

/**
 * A [BaseDialogFragment] whose callers read the binding through [requireBinding] and dismiss it
 * with [close] (the age filter, TrimFragment).
 */
open class BaseBindingDialog : BaseDialogFragment() {

    /** The binding of the dialog's view; only between onCreateView and onDestroyView. */
    fun requireBinding(): ViewDataBinding = binding

    fun close() = dismissDialog()
}
