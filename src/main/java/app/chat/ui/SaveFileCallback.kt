/*
 * Receives the File returned through ShareImageMapper and shows chat_str_33 formatted with that
 * file's parent directory path.
 */
package app.chat.ui

import app.ui4.ToastUtil
import com.bs.chat.R
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

class SaveFileCallback(private val fragment: ShareImageFragment) : Consumer<Any> {
    override fun accept(t: Any) {
        val qrCodeFile = t as File
        ToastUtil.show(fragment.getString(R.string.chat_str_33, qrCodeFile.parentFile.absolutePath), true)
    }
}
