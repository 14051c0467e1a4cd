/*
 * Shows the base class's bound layout in a BottomSheetDialog built with the fragment's theme
 * instead of a plain dialog.
 */
package app.base

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog

/** [BaseDialogFragment] shown as a bottom sheet. */
open class BaseBottomSheetFragment : BaseDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)
}
