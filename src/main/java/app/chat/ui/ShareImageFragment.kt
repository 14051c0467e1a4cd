/*
 * Shows a swipeable preview of share images parsed from the json argument, each paired with a QR
 * code of the share URL. The user can send the current page to WeChat or save it. onCreate parses
 * url and data.imgArry into images and sets up the permission callback. onBindingCreated builds
 * shareBitmap and adds one indicator radio button per image. Save and share both pass the current
 * image and shareBitmap to QrCodeBitmapLoader on an io thread. Saving continues through
 * ShareImageMapper to SaveFileCallback, while sharing hands the result to the WeChat SDK.
 */
package app.chat.ui

import adapters.ImagePreviewAdapter
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import app.binding.RadioPagerBinding
import app.media.PermissionRequester
import app.ui4.ToastUtil
import app.base.BaseDialogFragment
import com.bs.chat.R
import com.google.zxing.WriterException
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.transformer.ScaleInTransformer
import app.util.Dimens
import app.http.bindLifecycle
import app.navigation.stringArgument
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject
import qrcode.QrCodeBuilder
import qrcode.QrCodeGenerator
import io.reactivex.rxjava3.schedulers.Schedulers

class ShareImageFragment : BaseDialogFragment() {
    private val json: String by stringArgument("json")
    /**
     * Image entries from data.imgArry in array order; pager page n maps to images[n].
     */
    private val images = ArrayList<String>()
    private var shareUrl: String? = null
    /**
     * QR bitmap built once in onBindingCreated; it stays null when generation threw
     * WriterException, and both save and share check it before use.
     */
    private var shareBitmap: Bitmap? = null
    private lateinit var permissionHelper: PermissionRequester

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.layout_radio_pager
        addClickableIds(R.id.tv_wx_friend, R.id.tv_wx_moment, R.id.tv_save_image)
        // getJSONObject and getJSONArray throw JSONException if data or imgArry is missing, which
        // fails onCreate.
        val json = JSONObject(this.json)
        // optString yields an empty string rather than null when url is absent, so the content
        // check in onBindingCreated passes either way.
        shareUrl = json.optString("url")
        val data = json.getJSONObject("data")
        val jsonArray = data.getJSONArray("imgArry")
        for (i in 0 until jsonArray.length()) {
            images.add(jsonArray.getString(i))
        }
        // Denial is ignored, so a refused storage permission does nothing.
        permissionHelper = PermissionRequester(this, object : PermissionRequester.RequestCallback {
            override fun onDenied(requestCode: Int) {
            }

            @SuppressLint("CheckResult")
            override fun onGranted(requestCode: Int) {
                if (requestCode == 513) {
                    if (shareBitmap != null) {
                        // Picks the page that is visible at the moment permission is granted.
                        val image = images[(binding as RadioPagerBinding).viewPager.currentItem]
                        val loadQRCode = Observable.fromCallable(QrCodeBitmapLoader(this@ShareImageFragment, image, shareBitmap!!)).subscribeOn(Schedulers.io())
                        val saveImage = ShareImageMapper(this@ShareImageFragment)
                        // The loader's Bitmap goes to ShareImageMapper, which saves it and returns
                        // a File, and SaveFileCallback then names that file's folder.
                        loadQRCode.map(saveImage).bindLifecycle(this@ShareImageFragment).subscribe(SaveFileCallback(this@ShareImageFragment))
                    }
                }
            }
        })
    }

    @SuppressLint("CheckResult")
    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as RadioPagerBinding
        val context = context
        val config = QrCodeBuilder(context)
        // 设置二维码的颜色
        config.color = resources.getColor(android.R.color.black)
        // 设置二维码解析类型
        config.type = 4
        // 设置二维码正方形宽高，单位：px
        config.size = Dimens.dpToPx(60f)
        // shareUrl was set in onCreate, which runs before onBindingCreated.
        config.content = shareUrl
        // 生成前校验参数
        if (context == null) {
            throw IllegalArgumentException("context no found...")
        }
        val type = config.type
        if (type == 0) {
            throw IllegalArgumentException("parsedResultType no found...")
        }
        if (type != 1 && type != 6 && config.content == null) {
            throw IllegalArgumentException("parsedResultType not ParsedResultType.ADDRESSBOOK and ParsedResultType.GEO, contents no found...")
        }
        if (type == 1 || type == 6) {
            throw IllegalArgumentException("parsedResultType yes ParsedResultType.ADDRESSBOOK or ParsedResultType.GEO, bundle and addressBookUri no found...")
        }
        val generator = QrCodeGenerator(config, context.applicationContext)
        // A WriterException is printed and leaves shareBitmap null, which the save and share paths
        // check.
        shareBitmap = try {
            generator.simpleGenerate()
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }
        val viewPager = binding.viewPager
        // ViewPager2 keeps its pages in an internal RecyclerView as child 0; turning off
        // clipToPadding lets neighbouring pages draw into the 50dp padding.
        val recyclerView = viewPager.getChildAt(0) as RecyclerView
        val padding = Dimens.dpToPx(50f)
        //设置左右item显示出来的大小
        recyclerView.setPadding(padding, 0, padding, 0)
        recyclerView.clipToPadding = false

        //设置间距
        val transformer = CompositePageTransformer()
        transformer.addTransformer(MarginPageTransformer(Dimens.dpToPx(20f)))
        transformer.addTransformer(ScaleInTransformer(0.95f))
        viewPager.setPageTransformer(transformer)
        viewPager.registerOnPageChangeCallback(PageChangeCallback(binding))
        // Keeps two pages on each side laid out, so the peeking neighbours are already rendered.
        viewPager.offscreenPageLimit = 2
        // 创建适配器并设置给ViewPager
        viewPager.adapter = ImagePreviewAdapter(images, shareBitmap!!)
        val radioWidthListener = RadioWidthListener()
        val radioGroup = binding.radioGroup
        // The listener is attached before the buttons are added and checked, so the initial check
        // at defaultIndex also reaches it.
        radioGroup.setOnCheckedChangeListener(radioWidthListener)
        for (i in images.indices) {
            // One indicator per image, 12dp wide with a 6dp left margin and bg_page_selector as
            // its drawable, inserted at index i so the order follows images.
            val radioButton = AppCompatRadioButton(requireContext(), null, 0)
            val layoutParams = LinearLayout.LayoutParams(Dimens.dpToPx(12f), LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.leftMargin = Dimens.dpToPx(6f)
            radioButton.layoutParams = layoutParams
            radioButton.setButtonDrawable(R.drawable.bg_page_selector)
            radioGroup.addView(radioButton, i)
        }
        (radioGroup.getChildAt(defaultIndex) as RadioButton).isChecked = true
    }

    @SuppressLint("CheckResult")
    override fun onBindingClick(binding: ViewDataBinding, view: View) {
        binding as RadioPagerBinding
        when (view.id) {
            // The scene constant passes through to shareToWeChat, which maps it onto req.scene.
            R.id.tv_wx_friend -> shareToWeChat(binding, SendMessageToWX.Req.WXSceneSession)
            R.id.tv_wx_moment -> shareToWeChat(binding, SendMessageToWX.Req.WXSceneTimeline)
            // Request code 513 ties this request to the onGranted branch above.
            R.id.tv_save_image -> permissionHelper.requestPermissions(getString(R.string.chat_str_41), 513, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"))
        }
    }

    @SuppressLint("CheckResult")
    fun shareToWeChat(binding: RadioPagerBinding, scene: Int) {
        // Without a QR bitmap there is nothing to share, so the tap is ignored.
        if (shareBitmap == null) return
        val image = images[binding.viewPager.currentItem]
        val loadQRCode = Observable.fromCallable(QrCodeBitmapLoader(this, image, shareBitmap!!)).subscribeOn(Schedulers.io())
        loadQRCode.bindLifecycle(this).subscribe { result ->
            val qrCodeBitmap = result as Bitmap
            // The API object is created and registered again on every share.
            val api: IWXAPI = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true)
            api.registerApp("YOUR_WECHAT_APP_ID")
            // Shows chat_str_01 and sends nothing when WeChat is not installed.
            if (!api.isWXAppInstalled) {
                ToastUtil.show(R.string.chat_str_01, false)
            } else {
                val msg = WXMediaMessage()
                // The bitmap from QrCodeBitmapLoader becomes the message's image payload.
                val wxImageObject = WXImageObject(qrCodeBitmap)
                msg.mediaObject = wxImageObject
                val req = SendMessageToWX.Req()
                // The transaction id is the current time in milliseconds.
                req.transaction = System.currentTimeMillis().toString()
                req.message = msg
                // Any scene other than WXSceneSession, not only WXSceneTimeline, posts to the
                // timeline.
                req.scene = if (scene == SendMessageToWX.Req.WXSceneSession) {
                    // 分享给好友
                    SendMessageToWX.Req.WXSceneSession
                } else {
                    // 分享到朋友圈
                    SendMessageToWX.Req.WXSceneTimeline
                }
                api.sendReq(req)
            }
        }
    }

    companion object {
        /**
         * Index of the indicator that is checked when the pager is first bound.
         */
        const val defaultIndex = 0
    }
}
