/*
 * Reacts to a new balance value by rewriting the footer text and, when the value grew, showing the
 * difference on one of two floating labels that fade out while rising. The owner GiftFragment
 * holds the shared state: the previous balance, the index of the label to use next, and a lazily
 * built pool of two animation sets.
 */
package app.chat.ui

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import kotlin.jvm.internal.Lambda
import app.binding.TabPagerBinding
import app.util.AppUtils

/**
 * 监听货币数值变化，并根据变化量播放动画。
 * 数值增加时，在两个 TextView 上轮流弹出一个 +N 的提示，并执行渐隐上滚效果。
 */
class CurrencyFloatAnimator(private val owner: GiftFragment) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(it: Any?): Any? {
        val currentVal = it as Double
        val binding = owner.binding as TabPagerBinding
        binding.footerText.text = owner.getString(2131952459, AppUtils.formatNumber(currentVal))

        // The change is measured against the previous value: a balance of 10.0 and a new value of
        // 12.5 give a change of 2.5 and the label "+2.5". A change of zero or less plays no
        // animation.
        val changed = currentVal - owner.balance

        if (changed > 0) {
            // 选定要显示动画的 TextView
            val targetView = if (owner.catCurrencyView == 0) binding.addCurrency1 else binding.addCurrency2

            // 设置增量文本
            targetView.text = "+$changed"

            // 初始化动画池（懒加载）
            val animSet = owner.currencyAnimations
            // The pool is filled once, on the first increase, and reused after that.
            if (animSet.isEmpty()) {
                // 创建2个动画实例，轮流使用
                repeat(2) {
                    animSet.add(AnimationSet(true).apply {
                        // 渐隐
                        addAnimation(AlphaAnimation(1f, 0f).apply { duration = 1500 })
                        // 上移 (向上移动自身高度的 1.5 倍)
                        addAnimation(
                            TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1.5f
                            ).apply { duration = 1500 }
                        )
                        interpolator = DecelerateInterpolator(2f)
                        fillAfter = true // 动画结束后保持结束状态
                    })
                }
            }

            // 播放动画并切换索引
            targetView.startAnimation(animSet[owner.catCurrencyView])
            // Alternates between 0 and 1, so consecutive increases use the other label and
            // animation set.
            owner.catCurrencyView = (owner.catCurrencyView + 1) % 2
        }

        // 更新上一次的值
        owner.balance = currentVal
        return Unit
    }
}
