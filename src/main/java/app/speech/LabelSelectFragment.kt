/*
 * Lets the user pick up to maxLabels labels of one kind, chosen by the "type" argument, and save
 * them. Selected labels appear as EditableTextRow chips in rightButton, and unselected ones in
 * leftButton. onViewBound seeds `labels` and the selected chips from the view model's current
 * list, then observes the option list for that type. Clicking a chip moves it into rightButton and
 * returnLabel moves it back; each path updates `labels` and the count in messageText together.
 * Save posts `labels` to the server, and onDispatch closes the screen when the callback reports
 * kind 4.
 */
package app.speech

import com.bs.chat.R

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LiveData
import adapter.DispatchClickListener
import app.binding.ButtonPairBaseBinding
import app.chat.ui.LiveDataObserverCallback
import app.chat3.TagListUpdateHandler
import app.http.bindToViewModel
import app.media.picker.ClickHandler
import app.media.picker.DispatchCallback
import app.model.LabelOption as Label
import app.model.UserSession
import app.navigation.setMenuItemColor
import app.http.Http
import app.http.RequestTask
import app.http.ResponseParser
import app.ui2.BaseToolbarFragment
import app.ui3.EditableTextRow
import app.ui4.ToastUtil
import app.util.Dimens
import app.viewmodel.AddLabelsConsumer
import app.viewmodel.AddLabelsErrorConsumer
import app.viewmodel.UserCenterViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class LabelSelectFragment : BaseToolbarFragment<ViewDataBinding>(), DispatchCallback.Target {
    /**
     * Defaults to 1 when there are no arguments or no "type" key; any value other than 1 or 2
     * leaves both LiveData lookups null, so no chips are built and nothing is observed.
     */
    private val type: Int by lazy { arguments?.getInt("type", 1) ?: 1 }

    /**
     * Uses the activity's ViewModelStore, so every fragment in the same activity that asks for
     * UserCenterViewModel this way gets this same instance.
     */
    private val viewModel by createViewModelLazy(
        UserCenterViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory })

    /**
     * Selected labels, in the order they were added, matching the chips this class puts in
     * rightButton; its size drives the cap check and the count text.
     */
    val labels = ArrayList<Label>()
    /**
     * The cap is checked only when a chip is tapped; labels seeded from the view model are not
     * limited by it.
     */
    var maxLabels = 10

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setTitleRes(R.string.mine_mine)
        layoutId = R.layout.fragment_label_select
        // The refreshButton branch in onBindingClick depends on this id being registered.
        addClickableIds(R.id.refreshButton)
    }

    override fun onViewBound(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        with(getBinding() as ButtonPairBaseBinding) {
            val labelOptions: LiveData<List<Label>>? = when(type) {
                1 -> {
                    viewModel.myLabels
                }
                2 -> {
                    viewModel.likeLabels
                }
                else -> null
            }
            // Reads the value once rather than observing it, so later changes to myLabels or
            // likeLabels do not rebuild these chips.
            val selectLabels = labelOptions?.value
            val notSelected = selectLabels.isNullOrEmpty()
            // The fragment outlives its view, so clearing stops a rebuilt view from adding the
            // same labels twice.
            labels.clear()
            if (!notSelected) {
                labels.addAll(selectLabels!!)
            }

            for (label in labels) {
                // Horizontal margins are halved with integer division: if dp(5f) returned 15, left
                // and right would be 7 each and top and bottom 15.
                val margin = Dimens.dp(5f)
                val margin2 = margin / 2
                val params = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {

                    leftMargin = margin2
                    rightMargin = margin2
                    topMargin = margin
                    bottomMargin = margin
                }

                val name = label.labelName
                val editableTextRow = EditableTextRow(requireContext()).apply {
                    setTextBackgroundResource(R.drawable.bg_f4edf2_stroke_ffd3e8_100dp)
                    setTextColor(Color.parseColor("#FF296D"))

                    layoutParams = params
                    text = name
                    // The Label stored in the tag is read back on click and in returnLabel, and
                    // contains/remove on `labels` depend on Label equality.
                    tag = label

                    // Seeded chips start in the selected state, so their delete icon is shown.
                    this.binding.iconView.visibility = View.VISIBLE
                    setOnDeleteClickListener(DispatchClickListener(2, this@LabelSelectFragment, this))
                    id = View.generateViewId()
                }
                rightButton.addView(editableTextRow)
            }

            val labelData = when (type) {
                1 -> viewModel.myLabelOptions
                2 -> viewModel.likeLabelOptions
                else -> null
            }
            // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so a
            // rebuilt view does not get duplicate observers.
            labelData?.observe(viewLifecycleOwner, LiveDataObserverCallback(11, TagListUpdateHandler(this@LabelSelectFragment)))
        }
    }

    override fun onBindingClick(binding: ViewDataBinding, view: View) {
        with(getBinding() as ButtonPairBaseBinding) {
            // Example: with maxLabels 10 and 10 labels already selected, tapping an unselected
            // chip only shows the toast and leaves the chip where it is.
            if (view is EditableTextRow) {
                val label = view.tag as Label
                if (labels.contains(label)) {
                    returnLabel(view)
                } else {
                    val selectedCount = labels.size
                    if (selectedCount >= maxLabels) {
                        ToastUtil.show(getString(R.string.tag_max_hint, maxLabels), false)
                    } else {
                        // A View can have only one parent, and addView on a view that still has
                        // one throws IllegalStateException, so the chip is removed first.
                        leftButton.removeView(view)
                        rightButton.addView(view)

                        labels.add(view.tag as Label)
                        view.binding.iconView.visibility = View.VISIBLE
                        // Once selected, the chip no longer handles plain taps; only its delete
                        // icon acts on it.
                        view.setOnClickListener(null)
                        view.setOnDeleteClickListener(ClickHandler(1, this@LabelSelectFragment, view))

                        messageText.text = getString(R.string.boutique_content_hint,
                                labels.size, maxLabels)
                    }
                }
            }

            if (view.id == R.id.refreshButton) {

                viewModel.loadLabels(type, true)

            }
        }
    }

    /**
     * Reverses a selection: moves the chip back to leftButton, drops its Label from `labels`,
     * hides the delete icon and refreshes the count.
     */
    fun returnLabel(textRow: EditableTextRow) {
        (getBinding() as ButtonPairBaseBinding).rightButton.removeView(textRow)
        (getBinding() as ButtonPairBaseBinding).leftButton.addView(textRow)

        labels.remove(textRow.tag as Label)
        textRow.binding.iconView.visibility = View.GONE
        // Makes the fragment the chip's click listener again, so a later tap can select it.
        textRow.setOnClickListener(this@LabelSelectFragment)
        (getBinding() as ButtonPairBaseBinding).messageText.text = getString(R.string.boutique_content_hint,
                labels.size, maxLabels)
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun  onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.save) {
            val callback = DispatchCallback(this@LabelSelectFragment, 4)
            // secondType depends on both gender and type: for a boy, type 1 gives 1 and type 2
            // gives 2; otherwise type 1 gives 2 and type 2 gives 1.
            val isOther = if (UserSession.isBoy) type != 1 else type == 1
            val secondType = if (isOther) 2 else 1

            val params = Http.post("/api/v1/UserLabel/Add")
            // The request's "type" field is always 1; the screen's type only affects secondType.
            params.add("type", 1)
            params.add("secondType", secondType)
            params.add("list", labels)
            // The response is parsed as a String using the reflected Java type of String.
            val task = RequestTask<String>(params, ResponseParser<String>(typeOf<String>().javaType))
            bindToViewModel(task, viewModel)
                .subscribe(AddLabelsConsumer(type, viewModel, labels, callback), AddLabelsErrorConsumer)
        }
        // Returns false on every path, including after a save request is sent.
        return false
    }

    override fun  onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.send_menu, menu)
    }

    override fun  onPrepareMenu(menu: Menu) {
        val menuItem = menu.findItem(R.id.save)
        setMenuItemColor(Color.parseColor("#FF3B49"), menuItem)
    }

    /** Kind 4: the labels were saved (answer of /api/v1/UserLabel/Add), so the screen closes. */
    override fun onDispatch(kind: Int, value: Any?): Any? {
        if (kind == 4) navigateUp()
        return null
    }
}
