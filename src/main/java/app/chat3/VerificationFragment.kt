/*
 * Toolbar fragment for the privilege screen. onCreate sets its title, layout and clickable ids
 * before the view exists. onViewBound places the scroll view below the status bar, wires two
 * BehaviorVM LiveData streams into the RecyclerBinding2 views and loads the data once. Clicks then
 * open one of two configured web pages.
 */
package app.chat3

import com.bs.chat.R

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.binding.RecyclerBinding2
import app.chat.AppConfig
import app.chat.ui.LiveDataObserverCallback
import app.chat.ui.ObserverCallback
import app.navigation.openWebPageFromFragment
import app.ui2.BaseToolbarFragment
import app.util.Dimens
import app.ui4.StatusBarHelper
import app.viewmodel.BehaviorVM

class VerificationFragment : BaseToolbarFragment<ViewDataBinding>() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setTitleRes(R.string.privilege)
		extendsUnderStatusBar = true
		darkNavigation = true
		layoutId = R.layout.privilege
		addClickableIds(R.id.agreement, R.id.block_list)
	}
	
	override fun onViewBound(binding: ViewDataBinding, savedInstanceState: Bundle?) {
		val recyclerBinding = binding as RecyclerBinding2
		val scrollTextView = recyclerBinding.scrollTextView
		// Keep the content below the status bar
		(scrollTextView.layoutParams as ViewGroup.MarginLayoutParams).apply {
			// For example, if dpToPx turns 50 dp into 150 px and the status bar is 24 px tall, the
			// top margin is 174 px.
			topMargin = Dimens.dpToPx(50f) + StatusBarHelper.getStatusBarHeight()
			// Assigning layoutParams again makes the view apply the changed margin.
			scrollTextView.layoutParams = this
		}
		// Both observers use viewLifecycleOwner, so they stop with the view and are added again
		// for each new view.
		viewModel.listData.observe(
			viewLifecycleOwner,
			ObserverCallback(17, AppendListAction(recyclerBinding)),
		)
		viewModel.behaviorInfo.observe(
			viewLifecycleOwner,
			LiveDataObserverCallback(14, ScoreBinder(recyclerBinding)),
		)
		// The deduction log loads once; a recreated view keeps what the view model holds.
		if (viewModel.getCurrentList().isEmpty()) viewModel.refresh()
	}
	
	override fun onBindingClick(binding: ViewDataBinding, view: View) {
		val b = binding as RecyclerBinding2
		when (view.id) {
			R.id.agreement -> openWebPageFromFragment(
				this,
				AppConfig.configs["permanentList"] as String,
			)
			
			R.id.block_list -> openWebPageFromFragment(
				this,
				AppConfig.configs["propriety"] as String,
			)
		}
	}
	
	/**
	 * Created lazily on first access and scoped to this fragment, so it outlives recreation of the
	 * view.
	 */
	private val viewModel: BehaviorVM by viewModels()
	
	companion object {
		const val STATE_INITIAL = 0
	}
}
