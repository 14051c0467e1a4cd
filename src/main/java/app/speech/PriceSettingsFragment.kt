package app.speech

import com.bs.chat.R

import app.ui.ActionDispatcher
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.ui2.BaseToolbarFragment
import app.chat3.PriceUpdater
import app.binding.StatsBaseBinding
import dd.SinglePicker
import app.media.picker.DispatchCallback
import app.util.Dimens as DensityUtil
import app.model.PriceSettings
import app.model.UserSession
import app.model.PriceSettings.PriceTier
import app.chat.ui.LiveDataObserverCallback
import app.viewmodel.SettingVM2

/**
 * 计价设置 => 视频/语音/私信价格
 */
class PriceSettingsFragment : BaseToolbarFragment<ViewDataBinding>() {
    companion object {
        const val NO_VALUE = 0b0
    }

    // 使用 viewModels() 获取 默认的 ViewModel
    val viewModel by viewModels<SettingVM2>()

    // 存储原始价格配置数据，用于显示选择器时从中筛选对应类型的价格档位
    var priceData: PriceSettings? = null

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)

        setTitleRes(R.string.settings_price)
        layoutId = R.layout.fragment_price_settings
        //所有按钮的点击事件
        addClickableIds(
            R.id.btnChargeIm, R.id.btnChargeVoice, R.id.btnChargeVideo
        )
    }

    override fun onViewBound(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as StatsBaseBinding

        viewModel.priceConfigs.observe(viewLifecycleOwner, LiveDataObserverCallback(4, PriceUpdater(this, binding)))
    }

    override fun onBindingClick(binding: ViewDataBinding, v: View) {
        when (v.id) {
            //1私信 2音频 3视频
            R.id.btnChargeIm -> {
                //显示IM（私信）价格选择器
                val myPrice = priceData?.myPrice ?: return
                val priceConfig = priceData?.config ?: return
                showPricePicker(
                    1,             // type: 1私信 2音频 3视频
                    priceConfig,
                    myPrice.imPrice
                )
            }

            R.id.btnChargeVoice -> {
                //显示音频价格选择器
                val myPrice = priceData?.myPrice ?: return
                val priceConfig = priceData?.config ?: return
                showPricePicker(
                    2,             // type: 1私信 2音频 3视频
                    priceConfig,
                    myPrice.voicePrice
                )
            }

            R.id.btnChargeVideo -> {
                //显示视频价格选择器
                val myPrice = priceData?.myPrice ?: return
                val priceConfig = priceData?.config ?: return
                showPricePicker(
                    3,             // type: 1私信 2音频 3视频
                    priceConfig,
                    myPrice.videoPrice
                )
            }

            else -> {}
        }
    }

    /**
     * 显示价格选择器（单选选择器）
     *
     * @param type 价格类型 1=私信(IM) 2=音频(Voice) 3=视频(Video)
     * @param priceItems 全部价格档位配置
     * @param currentPrice 当前用户已设置的价格（用于定位初始选中项）
     */
    fun showPricePicker(type: Int, priceItems: List<PriceTier>, currentPrice: Float) {
        // 1. 过滤出指定类型（私信/音频/视频）的价格档位
        val items = priceItems.filter {
            // Only tiers of the requested type remain; for example, type 2 keeps voice tiers.
            // Picker positions therefore index this filtered list, not priceItems.
            it.type == type
        }
        // 没有可选项时不显示选择器，避免弹出空窗口
        if (items.isEmpty()) return

        // 2. 找出与当前价格匹配的索引，用于初始化选中状态（找不到时为 -1）
        val defaultPosition = items.indexOfFirst { it.price == currentPrice }
        // defaultPosition uses exact Float equality, so a current price not among the tiers gives
        // -1, which is passed to the picker unchanged. The 300 dp wheel width is converted to
        // pixels for the screen density.
        SinglePicker(requireActivity()).apply {
            // 3. 设置滚轮布局宽度
            wheelLayout.updateLayoutParams<ViewGroup.LayoutParams> { width = DensityUtil.dp2px(300f) }

            // 4. 配置 WheelView 显示文本的格式化器
            wheelLayout.wheelView.setFormatter { item -> (item as PriceTier).price.toString() }

            // The listener gets the filtered items, so a selected index maps to the same list the
            // wheel shows.
            // (Guess: the original kind-2 handler is lost.) A tier above the user's charm level
            // cannot be confirmed.
            wheelLayout.setOnOptionSelectedListener { position, _ ->
                getOkView().isEnabled = items[position].charmLevel <= UserSession.charmLevel
            }
            // 5. 设置过滤出的档位数据，已初始化时同步到滚轮
            setData(items)
            // 6. 设置默认选中的索引
            setDefaultPosition(defaultPosition)
            setOnOptionPickedListener { _: Int, item: Any? -> updatePrice(item as PriceTier) }
            // 7. 显示
            show()
        }
    }

    /**
     * Sends the picked tier as the user's price for its type (1 IM, 2 voice, 3 video), the
     * update counterpart of interactConfig/QueryinteractConfig; once saved, the tier's price shows
     * on its row at once (PriceTextAction).
     */
    private fun updatePrice(tier: PriceTier) {
        val request = app.http.RxHttp.postForm("/api/v1/interactConfig/UpdateinteractConfig")
        request.add("type", tier.type)
        request.add("id", tier.id)
        request.add("price", tier.price)
        app.http.RequestTask(request, app.http.ResponseParser(String::class.java))
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(app.chat3.PriceTextAction<String>(tier, this), { app.util.AppUtils.toastError(app.util.AppUtils.errorMessage(it), it) })
    }
}
