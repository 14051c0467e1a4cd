/*
 * Dialog for editing the remark name of the user given by the toId argument. The text field is
 * prefilled from RemarkCache. Saving posts the trimmed text in the touidx and remarksName form
 * fields. The String response goes to RemarkUpdateConsumer on the main thread, together with the
 * user id, the remark and a ResultConsumer, while errors go to ErrorLogConsumer.
 */
package app.chat.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.ComposeBaseBinding
import app.viewmodel.ErrorLogConsumer
import app.chat.RemarkCache
import app.chat.RemarkUpdateConsumer
import app.media.picker.ResultConsumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.base.BaseDialogFragment
import androidx.core.view.ViewCompat
import app.navigation.longArgument
import app.http.Http
import app.http.RequestTask
import app.http.ResponseParser
import com.bs.chat.R
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class RemarkFragment : BaseDialogFragment() {

    val toUserId: Long by longArgument(this, "toId")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = 2131492905
    }

    override fun onBindingCreated(binding: ViewDataBinding, bundle: Bundle?) {
        binding as ComposeBaseBinding
        binding.setListener(this)

        val remarks = RemarkCache.remarks
        val userId = toUserId
        // Without a cached remark, the field stays empty but still takes focus.
        val previousName = remarks[userId]
        binding.bodyEdit.apply {
            if (previousName != null) {
                setText(previousName)
            }
            requestFocus()
        }

        // Keep the container's bottom padding in step with the window insets
        binding.container.run {
            // The padding is read once, before any insets are applied, and passed to the listener
            // as its base value.
            val basePaddingBottom = paddingBottom
            ViewCompat.setOnApplyWindowInsetsListener(this, BottomInsetPaddingListener(basePaddingBottom, 0))
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_save -> {
                // Trimmed before sending, so a blank entry is sent as an empty name.
                val remark = (binding as ComposeBaseBinding).bodyEdit.text.toString().trim()
                val userId = toUserId
                val callback = ResultConsumer(this, 2)

                // Remark save
                val request = Http.postForm("/api/v1/useRemarksName/Add")
                request.addParam("touidx", userId)
                request.addParam("remarksName", remark)
                val parser = ResponseParser<String>(typeOf<String>().javaType)
                // Results are switched to the main thread before RemarkUpdateConsumer runs.
                RequestTask(request, parser)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RemarkUpdateConsumer(userId, callback, remark), ErrorLogConsumer.instance)
            }
        }
    }
}
