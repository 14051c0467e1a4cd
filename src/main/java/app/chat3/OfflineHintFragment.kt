package app.chat3

import android.os.Bundle
import app.base.BaseDialogFragment
import com.bs.chat.R

/** The home list's filter dialog (R.id.iv_filter), layout filter_df. */
class OfflineHintFragment : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.filter_df
    }

}
