/*
 * Hosts a subclass's data-bound layout inside a shared shell made of a toolbar, an app bar and a
 * content frame. Subclasses set layoutId, title, extendsUnderStatusBar, darkNavigation and
 * clickable ids before onCreateView, which reads them once while building the view. onCreateView
 * inflates the shell, configures the toolbar, pads for the status bar, then inflates the binding
 * into the content frame. onViewCreated then calls onViewBound and initView in that order. Clicks
 * on registered ids pass a fast-click check, then reach onBindingClick and onViewClick.
 */
package app.ui2
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.BarUtils

import app.util.AppUtils

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.core.view.MenuProvider
import com.bs.chat.R

/** The bound layout, for subclasses and their helpers (the field itself is private). */
val <T : ViewDataBinding> BaseToolbarFragment<T>.binding: T get() = getBinding()

abstract class BaseToolbarFragment<T : ViewDataBinding> : Fragment(), MenuProvider, View.OnClickListener {

    // Layout resource that DataBindingUtil inflates into the content frame; it must be set before
    // onCreateView runs.
    @LayoutRes
    var layoutId = 0

    private lateinit var binding: T
    private lateinit var toolbar: Toolbar
    private lateinit var appBar: AppBarLayout

    // Applied once in onCreateView; when null, the toolbar falls back to the current navigation
    // destination's label.
    var title: CharSequence? = null
    var extendsUnderStatusBar = false
    var darkNavigation = false

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return false
    }

    final override fun onMenuClosed(menu: Menu) {
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onPrepareMenu(menu: Menu) {
    }

    // Ids whose views get this fragment as click listener; they are read only in onCreateView, so
    // ids added later are never wired, and an id missing from the layout throws at the !! check.
    var clickableIds: ArrayList<Number>? = null

    final override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_base_toolbar, container, false)
        toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!

        // Tint the navigation icon to match the toolbar style.
        if (darkNavigation) {
            toolbar.navigationIcon?.setTint(Color.WHITE)
            toolbar.context.setTheme(R.style.NavigationToolbarTheme)
        } else {
            toolbar.navigationIcon?.setTint(Color.BLACK)
        }

        toolbar.title = title ?: run {
            // Fall back to the label of the current navigation destination, if any.
            val navController = try {
                // findNavController throws when no NavController is reachable; any Throwable
                // becomes null, so the toolbar simply gets no title.
                NavHostFragment.findNavController(this)
            } catch (e: Throwable) {
                null
            }
            navController?.currentDestination?.label
        }
        toolbar.setNavigationOnClickListener {
            navigateUp()
        }
        toolbar.addMenuProvider(this)

        appBar = view.findViewById<AppBarLayout>(R.id.app_bar)!!
        val contentView = view.findViewById<FrameLayout>(R.id.content)!!

        // The status bar height becomes the app bar's top padding, so the toolbar sits below the
        // status bar.
        val statusBarHeight = BarUtils.getStatusBarHeight()

        appBar.setPadding(
                appBar.paddingLeft,
                statusBarHeight,
                appBar.paddingRight,
                appBar.paddingBottom
        )
        // When content extends under the status bar it starts at the top; otherwise it is pushed
        // down by statusBarHeight plus SizeUtils.dp2px(50f).
        val paddingTop = if(extendsUnderStatusBar){
            NO_PADDING
        }else{
            statusBarHeight + SizeUtils.dp2px(50f)
        }
        contentView.setPadding(
                contentView.paddingLeft,
                paddingTop,
                contentView.paddingRight,
                contentView.paddingBottom
        )

        // With attachToParent true the bound root is added to contentView here, so the method
        // returns the shell view, not binding.root.
        binding = DataBindingUtil.inflate(inflater, layoutId, contentView, true)
        val root = binding.root
        clickableIds?.forEach {
            root.findViewById<View>(it.toInt())!!.setOnClickListener(this)
        }
        return view
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onViewBound(binding, savedInstanceState)
        initView(binding, savedInstanceState)
    }

    /** Called with the bound layout after onViewBound (the verification screens set up here). */
    open fun initView(binding: T, savedInstanceState: Bundle?) {
    }

    // Throws UninitializedPropertyAccessException if called before onCreateView assigns the
    // lateinit binding.
    fun requireBinding(): T = binding

    open fun onViewBound(binding: T, savedInstanceState: Bundle?) {
    }

    fun setTitleRes(@StringRes resId: Int) {
        setTitle2(getString(resId))
    }

    // binding is assigned after toolbar in onCreateView, so an initialized binding means the
    // toolbar exists and can be updated directly; before that, the title is stored for
    // onCreateView to apply.
    fun setTitle2(newTitle: CharSequence?) {
        if (::binding.isInitialized) {
            toolbar.title = newTitle
        } else {
            this.title = newTitle
        }
    }

    // Creates the list on first use; duplicate ids are kept.
    fun addClickableIds(@IdRes vararg ids: Int) {
        if (clickableIds == null)
            clickableIds = arrayListOf()

        clickableIds?.addAll(ids.toList())
    }

    fun getBinding(): T = binding

    fun getToolbar(): Toolbar = toolbar

    // Returns without calling either callback when AppUtils.isFastClick reports a rapid repeat.
    override fun onClick(v: View) {
        if(AppUtils.isFastClick()) return
        onBindingClick(binding, v)
        onViewClick(binding, v)
    }

    /** A click on one of clickableIds, after onBindingClick. */
    open fun onViewClick(binding: T, v: View) {
    }

    open fun onBindingClick(binding: T, v: View) {
    }

    // Runs when the toolbar navigation icon is tapped; open so subclasses can replace it.
    open fun navigateUp() {
        // Only a NavHostFragment parent gets a pop attempt; any other parent finishes the activity.
        if (parentFragment is NavHostFragment) {
            val popped = NavHostFragment.findNavController(this).navigateUp()
            if (!popped) {
                // Nothing left to pop here, so let the activity close.
                activity?.finish()
            }
        } else {
            activity?.finish()
        }

    }

    companion object {
        /**
         * Top padding given to content that extends under the status bar.
         */
        const val NO_PADDING = 0
    }
}
