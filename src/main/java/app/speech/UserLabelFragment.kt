/*
 * Lets the user pick labels grouped by second-level type and submits them, using a different
 * title, hint and label type for boys than for others. Labels load into SettingVM2, and two
 * observers hand the title map to MapUpdater and the type-to-options map to TagGroupRenderer.
 * Clicks on option views, each carrying a LabelOption in its tag, update selectedLabels under a
 * per-group limit. The submit button flattens that map into one request.
 */
package app.speech

import app.util.AppUtils

import com.bs.chat.R

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui2.BaseToolbarFragment
import app.chat3.MapUpdater
import app.chat3.TagGroupRenderer
import app.binding.ScrollContentBinding
import app.http.bindLifecycle
import app.http.Http
import app.http.RequestTask
import app.http.ResponseParser
import app.model.LabelOption
import app.model.UserSession
import app.chat.ui.InsetsListener
import app.chat.ui.LiveDataObserverCallback
import app.chat.ui.ObserverCallback
import app.ui4.ToastUtil
import app.viewmodel.SettingVM2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 用户标签选择页面(男女用户不同界面)
 */
class UserLabelFragment : BaseToolbarFragment<ViewDataBinding>() {
    companion object {
        const val NO_VALUE = 0b0
    }

    // 提交时的标签类型：男用户为 2，否则为 3
    val labelType = if (UserSession.isBoy) 2 else 3

    // 选择的标签选项 Map: 二级标签 -> 选择的选项列表
    val selectedLabels = mutableMapOf<Int, MutableList<LabelOption>>()


    // 使用 viewModels() 获取当前 Fragment 的 ViewModel
    val viewModel by viewModels<SettingVM2>()

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        setTitleRes(if (UserSession.isBoy) R.string.title_fill_hobby else R.string.title_fill_hobby_judge)
        layoutId = R.layout.scroll_content
        addClickableIds(R.id.btnSubmit)

        // 如果数据还没有加载，则加载标签数据
        if (viewModel.labelsBySecondType.value == null ||
            viewModel.labelsBySecondTitle.value == null
        ) {
            // Both maps must be present to skip loading, so a view model that survives with both
            // filled is not asked again; labelType tells it which set to fetch.
            viewModel.decoInitLabelCoroutine(labelType)
        }
    }

    override fun onViewBound(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as ScrollContentBinding
        // 设置提示文本
        binding.firstText.setText(
            if (UserSession.isBoy) R.string.hint_select_hobby
            else R.string.hint_select_specialty
        )

        // 滚动布局的窗口内边距处理
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView, InsetsListener(binding, 1))

        // 订阅二级标签标题数据
        viewModel.labelsBySecondTitle.observe(viewLifecycleOwner, ObserverCallback(6, MapUpdater(this)))
        // 订阅二级标签到选项列表的映射
        viewModel.labelsBySecondType.observe(
            viewLifecycleOwner,
            LiveDataObserverCallback(3, TagGroupRenderer(binding, this))
        )
    }

    /**
     * typeOf<String>().javaType below is marked experimental in the standard library, hence the
     * opt-in.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnSubmit  -> {
                // 提交标签数据
                // 将所有选中的选项平铺成列表
                val options = mutableListOf<LabelOption>()
                // Flattening follows the map's insertion order of groups, e.g. {5: [a], 2: [b, c]}
                // gives [a, b, c].
                for (value in selectedLabels.values) {
                    options.addAll(value)
                }
                val request = Http.postJson("/api/v1/UserLabel/Add")
                request.addParam("type", labelType)
                request.addParam("list", options)
                val parser = ResponseParser<String>(typeOf<String>().javaType)
                RequestTask(request, parser).bindLifecycle(this).subscribe({
                    ToastUtil.showRes(R.string.msg_save_success, false)
                    // navigateUp returns false when there is nothing to pop, and then the host
                    // activity is closed instead; failures are only logged.
                    if (!findNavController().navigateUp()) {
                        activity?.finish()
                    }
                }, { t: Throwable ->
                    AppUtils.logError(t)
                })
            }

            else -> {
                // 点击标签选项
                // 获取被点击选项的数据（保存在 View 的 tag 中）
                val option = v.tag as? LabelOption ?: return
                // 获取该二级标签下已经选择的选项列表，如果没有则创建
                val selectedOptions = selectedLabels.getOrPut(option.secondType) {
                    // A group gets its list on its first click and keeps it even when emptied
                    // again; an empty list adds nothing to the submitted options.
                    mutableListOf()
                }

                // 如果被点击的选项已经选中，则取消选中
                if (v.isSelected) {
                    // The view's selected state decides whether a click removes or adds, so it
                    // must stay in step with the list.
                    v.isSelected = false
                    selectedOptions.remove(option)
                } else {
                    // 还有可以添加的空间，则选中
                    if (selectedOptions.size < option.optionalNum) {
                        // The limit is per group: with optionalNum 3 and three already chosen,
                        // size 3 is not below 3, so a fourth click only shows the toast.
                        v.isSelected = true
                        selectedOptions.add(option)
                    } else {
                        // 已经达到最大可选数量，提示用户
                        ToastUtil.showText(getString(R.string.msg_max_options_selected, option.optionalNum), false)
                    }
                }
            }
        }
    }


}
