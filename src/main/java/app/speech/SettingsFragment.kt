/*
 * Hosts the settings list. Most rows navigate to a fixed destination, one opens HomeHostActivity,
 * one asks the user to confirm logout, and one clears the caches. The clear-cache path measures
 * the app cache directory and the external VideoCache folder and formats their total. It deletes
 * both when either is non-empty and reports the measured size in a toast.
 */
package app.speech

import com.bs.chat.R

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import app.binding.TextBaseBinding
import app.chat.ui.ConfirmDialogFragment
import app.chat.VideoCacheManager
import app.chat3.LogoutAction2
import app.launch.HomeHostActivity
import app.model.UserSession
import app.navigation.navigateIfExists
import app.ui2.BaseToolbarFragment
import app.ui4.CacheUtils
import app.ui4.ToastUtil
import java.io.File
import java.text.DecimalFormat

class SettingsFragment : BaseToolbarFragment<TextBaseBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.setting)
        layoutId = R.layout.ab_link_scroll
        addClickableIds(
            R.id.link_three, R.id.link_one, R.id.view_20, R.id.link_five,
            R.id.link_two, R.id.label_two, R.id.clear_cache, R.id.link_four, R.id.button_5,
            R.id.item_17, R.id.label_one
        )
    }

    override fun onViewBound(b: TextBaseBinding, savedInstanceState: Bundle?) {
        b.labelText.setText(if (UserSession.isBoy) R.string.boy_intro else R.string.girl_intro)
    }

    override fun onBindingClick(b: TextBaseBinding, view: View) {
        when (view.id) {
            R.id.link_three -> navigateIfExists(this, R.id.fragment_destination_9)
            R.id.link_one -> navigateIfExists(this, R.id.fragment_destination_1)
            R.id.view_20 -> startActivity(Intent(activity, HomeHostActivity::class.java))
            R.id.link_five -> navigateIfExists(this, R.id.fragment_destination_6)
            R.id.link_two -> navigateIfExists(this, R.id.fragment_destination_4)
            R.id.button_5 -> {
                val message = getString(R.string.logout_tip)
                val dialog = ConfirmDialogFragment()
                val bundle = Bundle()
                // The button labels are passed as string resource ids, and the message as a string
                // that is already resolved.
                bundle.putInt("ok", R.string.confirm_logout)
                bundle.putInt("cancel", R.string.global_button_cancel)
                bundle.putInt("neutralId", 0)
                bundle.putString("message", message)
                dialog.arguments = bundle
                // The dialog hands the user's choice to LogoutAction2, which is given this
                // fragment.
                dialog.callback = LogoutAction2(this)
                dialog.show(childFragmentManager, false)
            }

            R.id.label_two -> navigateIfExists(this, R.id.fragment_destination_11)
            R.id.clear_cache -> {
                val context = getContext()
                // Lazily create the cache manager singleton bound to this context
                if (VideoCacheManager.instance == null) {
                    synchronized(VideoCacheManager::class.java) {
                        if (VideoCacheManager.instance == null) {
                            VideoCacheManager.instance = VideoCacheManager()
                            VideoCacheManager.appContext = context
                        }
                    }
                }
                // Sizes are measured before deletion, so the toast reports what was removed.
                val videoSize = CacheUtils.getSize(File(Environment.getExternalStorageDirectory().toString() + "/VideoCache"))
                val internalCacheSize = CacheUtils.getSize(CacheUtils.getCacheDir(VideoCacheManager.appContext))
                // Allows at most two decimals and drops trailing zeros, so 1.5 stays "1.5".
                val decimalFormat = DecimalFormat("###.##")
                val totalSize = (internalCacheSize + videoSize).toFloat()
                // 1.048576E6 is 1024 × 1024. Below 1 the size is shown in KB instead: 524288 bytes
                // gives 0.5, so 524288 / 1024 = 512 and the text is "512KB", while 3145728 bytes
                // gives "3M".
                val sizeInMB = totalSize / 1.048576E6f
                val formattedSize =
                    if (sizeInMB < 1.0f) "${decimalFormat.format((totalSize / 1024.0f).toDouble())}KB" else "${decimalFormat.format(sizeInMB.toDouble())}M"
                // When both sizes are 0, nothing is deleted, but the toast still shows "0KB".
                if (internalCacheSize > 0 || videoSize > 0) {
                    CacheUtils.delete(CacheUtils.getCacheDir(VideoCacheManager.appContext))
                    val videoCacheDir = File(Environment.getExternalStorageDirectory().toString() + "/VideoCache")
                    CacheUtils.delete(videoCacheDir)
                }

                ToastUtil.showText(VideoCacheManager.appContext.getString(R.string.cached_clear_suc, formattedSize), false)
            }
            R.id.item_17 -> navigateIfExists(this, R.id.fragment_destination_12)
            R.id.label_one -> navigateIfExists(this, R.id.fragment_destination_15)
        }
    }
}
