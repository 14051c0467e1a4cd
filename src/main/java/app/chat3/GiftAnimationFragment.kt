/*
 * Queues incoming gift messages and plays them one at a time in a single view, choosing per gift
 * among an animated webp image loaded with Glide, an mp4 played from a per-URL cache file, or an
 * SVGA animation decoded from its URL. The idle flag gates the queue: enqueueGift starts playback
 * only while it is true, and playNextGift sets it false when it starts an animation and true when
 * the queue yields nothing playable. Each loader gets a callback object holding this fragment.
 * onViewBound wires the player listeners and drains anything queued earlier, and clearGifts
 * empties the queue, stops all three players and marks the fragment idle.
 */
package app.chat3

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.binding.AnimPlayerBaseBinding
import app.model.GiftMessage
import app.ui2.BindingFragment
import com.bs.chat.R
import com.bumptech.glide.Glide
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.qgame.animplayer.util.ScaleType
import kotlinx.coroutines.launch
import java.net.MalformedURLException
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.LinkedList

class GiftAnimationFragment : BindingFragment<AnimPlayerBaseBinding>() {
    //寄存礼物出现的状态
    internal var idle = true
    //创建一个长度不限制的队列
    private val giftQueue = LinkedList<GiftMessage>()
    /**
     * Created lazily on the first SVGA gift, when the fragment is attached; requireActivity throws
     * if it is not.
     */
    private val svgaLoader by lazy {
        com.opensource.svgaplayer.SVGAParser(requireActivity())
    }

    /**
     * When idle, the gift plays at once; otherwise it waits in the queue until playNextGift runs
     * again.
     */
    fun enqueueGift(gift: GiftMessage) {
            giftQueue.offer(gift)
            //如果是空闲，则播放下一条礼物
            if (idle) {
                playNextGift(getBinding())
            }
    }

    /**
     * Runs through the host activity, so when the fragment is detached nothing is played and idle
     * keeps its current value.
     */
    fun playNextOnUiThread() {
        activity?.run {
            runOnUiThread {
                playNextGift(getBinding())
            }
        }
    }

    //播放下一个礼物
    private fun playNextGift(binding: AnimPlayerBaseBinding) {
        //判断队列中是否存在礼物
        var svgaUrl: String? = null
        var giftIconUrl: String? = null
        var gift: GiftMessage? = null
        // Skips gifts that have neither a cartoon nor a webp icon URL; for a queue [A with no
        // URLs, B with "x.svga"], A is dropped and B is played. The loop also stops once the queue
        // is empty.
        while ((svgaUrl == null || svgaUrl.isBlank()) && (giftIconUrl == null || giftIconUrl.isBlank())) {
            if (giftQueue.peek() == null) {
                break
            }
            gift = giftQueue.poll()
            svgaUrl = gift?.giftCartoon
            giftIconUrl = gift?.webpIcon
        }
        // A gift without a cartoon falls back to its webp icon.
        if (svgaUrl == null || svgaUrl.isBlank()) {
            svgaUrl = giftIconUrl
        }
        // Reached when the queue ran out before any playable gift was found.
        if (svgaUrl == null || svgaUrl.isBlank()) {
            //将该动画页面标记为空闲状态
            idle = true
            return
        }
        // Set before loading starts, so gifts enqueued during loading wait instead of starting a
        // second animation.
        idle = false;
        // endsWith with ignoreCase false is case-sensitive, so "a.WEBP" falls through to the SVGA
        // branch.
        if (svgaUrl.endsWith(".webp", false)) {
            Glide.with(requireContext())
                .load(svgaUrl)
                .addListener(ImageLoadCallback(
                    this,
                    binding)
                )
                .into(binding.contentIcon)
        } else if (svgaUrl.endsWith(".mp4", false)) {
            //通过svgaUrl的md5获取缓存文件夹
            val md5: String
            if (svgaUrl.isEmpty()) {
                md5 = ""
            } else {
                // The MD5 of the URL names the cache file, so the same URL always maps to the same
                // file.
                val bytes = svgaUrl.toByteArray()
                var digest: ByteArray? = null
                if (bytes.isNotEmpty()) {
                    try {
                        val messageDigest = MessageDigest.getInstance("MD5")
                        messageDigest.update(bytes)
                        digest = messageDigest.digest()
                    } catch (e: NoSuchAlgorithmException) {
                        e.printStackTrace()
                    }
                }
                // Each digest byte becomes two lowercase hex digits, giving a 32-character name.
                md5 = digest?.joinToString("") { "%02x".format(it) } ?: ""
            }
            val cacheF = activity?.externalCacheDir.toString() + "/vap/" + md5 + ".mp4"
            // Launched in lifecycleScope, so the job is cancelled when the fragment is destroyed.
            lifecycleScope.launch { Mp4PlayJob(svgaUrl, cacheF, this@GiftAnimationFragment).run() }
        } else {
            // URL throws MalformedURLException for strings such as ones without a protocol; the
            // error is reported and the next gift is tried, so the queue keeps moving.
            try {
                svgaLoader.decodeFromURL(URL(svgaUrl), SvgaPlayCallback(this, binding))
            } catch (e : MalformedURLException){
                CrashReport.postCatchedException(Throwable("svgaUrl=$svgaUrl"))
                playNextOnUiThread()
            }
        }
    }

    /**
     * Clears pending gifts as well as the one on screen, then marks the fragment idle so the next
     * enqueued gift plays at once.
     */
    fun clearGifts() {
        getBinding().run {
            giftQueue.clear()
            svgaView.run { stopAnimation(clearsAfterStop); }
            animPlayer.stopPlay()
            with(contentIcon) {
                val drawable = this.drawable
                if (drawable is Animatable) {
                    drawable.stop()
                }
                visibility = View.INVISIBLE
            }
            svgaView.visibility = View.GONE
            idle = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.anim_player_base
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getBinding().apply {
            animPlayer.stopPlay()
        }
    }

    /**
     * Listeners are set before playNextGift, so the first animation already reports to this
     * fragment.
     */
    override fun onViewBound(binding: AnimPlayerBaseBinding, savedInstanceState: Bundle?) {
        binding.run {
            svgaView.setCallback(LoginCallback(this@GiftAnimationFragment))
            animPlayer.run {
                setScaleType(ScaleType.CENTER_CROP)
                setAnimListener(AnimPlayerListener(this@GiftAnimationFragment))
            }
            playNextGift(this)
        }
    }

}
