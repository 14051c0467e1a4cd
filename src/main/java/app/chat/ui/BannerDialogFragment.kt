/*
 * Dialog that pages through the banners passed under "AdInfos" in a ViewPager2, with a
 * radio-button dot indicator. onBindingCreated sizes the pager from the screen width, adds side
 * padding and margin and scale transforms, fills an ImageAdapter and builds one dot per banner.
 * BannerPageListener records each viewed banner id for the day and checks the matching dot, and
 * RadioCheckListener widens the checked dot. Tapping a banner opens its link, and the close view
 * dismisses the dialog.
 */
package app.chat.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import app.base.BaseDialogFragment
import app.binding.TabPagerBinding2
import app.model.Banner2
import adapter.ItemClickListener2
import adapters.ImageAdapter
import app.navigation.openWebPageFromFragment
import app.util.Dimens
import app.media.picker.WindowUtils
import com.bs.chat.R
import com.youth.banner.transformer.ScaleInTransformer

class BannerDialogFragment : BaseDialogFragment(), ItemClickListener2<Any?> {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.tab_pager
        addClickableIds(R.id.close)
    }

    /**
     * Lazy, so it is read only after the arguments are attached; the !! throws if "AdInfos" is
     * missing. AdListConsumer supplies this key.
     */
    val adInfos: ArrayList<Banner2> by lazy {
        requireArguments().getParcelableArrayList<Banner2>("AdInfos")!!
    }

    override fun onItemClick(v: ViewGroup, view: View, item: Any?, position: Int) {
        val product = item as Banner2
        val link = product.link
        // Tapping a banner that has no link does nothing.
        if (!link.isNullOrBlank()) {
            openWebPageFromFragment(link)
        }
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val b = binding as TabPagerBinding2
        val hp = Dimens.dp(50)
        val innerW = WindowUtils.getScreenWidth(requireContext()) - hp * 2

        val vp = b.viewPager2
        // 容器高度
        val lp = vp.layoutParams
        // Example: a 1080-wide screen with hp of 150 gives innerW 780 and a pager height of about
        // 988.
        lp.height = (innerW / 0.7894f).toInt()
        vp.layoutParams = lp
        // RecyclerView 内边距
        val rv = vp.getChildAt(0) as RecyclerView
        // Padding on both sides, with clipToPadding off, lets neighbouring pages show inside the
        // side padding.
        rv.setPadding(hp, 0, hp, 0)
        rv.clipToPadding = false

        // PageTransformer
        val cpt = CompositePageTransformer().apply {
            addTransformer(MarginPageTransformer(Dimens.dp(20f)))
            addTransformer(ScaleInTransformer(0.9f))
        }
        vp.setPageTransformer(cpt)
        // The listener looks up adInfos by position, so its order must match the list handed to
        // the adapter below.
        vp.registerOnPageChangeCallback(BannerPageListener(this, b))
        vp.offscreenPageLimit = 2
        // Adapter
        val adapter = ImageAdapter(innerW, ArrayList(adInfos))
        adapter.clickListener = this@BannerDialogFragment
        vp.adapter = adapter

        // Indicator
        val showTabs = adInfos.size > 1
        b.tabGroup.visibility = if (showTabs) View.VISIBLE else View.GONE
        val group = b.tabGroup
        // The listener is set before the dots are added and the first dot is checked, so checking
        // the first dot already sizes every dot.
        group.setOnCheckedChangeListener(RadioCheckListener(0))

        for (i in adInfos.indices) {
            // Create an AppCompat RadioButton
            val rb = AppCompatRadioButton(requireContext(), null, 0)
            // Build layout params for this button
            val lp = LinearLayout.LayoutParams(
                Dimens.dp(12f),
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = Dimens.dp(6f)
            }
            rb.layoutParams = lp
            rb.setButtonDrawable(R.drawable.banner_indicator)
            // RadioGroup gives each added button a generated id, and RadioCheckListener compares
            // that id with the checked id.
            group.addView(rb, i)
        }

        // All dots start 12 wide. Checking this one shrinks the others to 4, so three banners end
        // up 12, 4, 4.
        val firstChild = group.getChildAt(0) as RadioButton
        // check
        firstChild.isChecked = true
    }

    override fun onBindingClick(
        binding: ViewDataBinding,
        view: View
    ) {
        val b = binding as TabPagerBinding2
        when (view.id) {
            R.id.close -> {
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the window is centred at full width and content height each
        // time it is shown.
        dialog?.window?.let { w ->
            val p = w.getAttributes()
            p.gravity = Gravity.CENTER
            w.attributes = p
            // 再单独设置宽高
            p.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            w.attributes = p
        }
    }
}
