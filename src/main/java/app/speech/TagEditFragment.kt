/*
 * Edits the user's tag list. onViewBound observes userBaseInfo through LabelsAdder and the
 * nav-graph-scoped tagTypes through TagListBinder, both tied to the view lifecycle. Tapping a
 * selected IconTextRow removes its text from `tags`, hides its cover image and makes the fragment
 * its click listener again. On save, `tags` is joined with commas and sent through editUserInfo,
 * with a ResultConsumer of kind 6.
 */
package app.speech

import com.bs.chat.R

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.navGraphViewModels
import app.binding.BasePanelBinding
import app.chat.ui.LiveDataObserver
import app.chat.ui.ObserverCallback
import app.chat3.LabelsAdder
import app.chat3.TagListBinder
import app.media.picker.ResultConsumer
import app.navigation.setMenuItemColor
import app.ui2.BaseToolbarFragment
import app.ui3.IconTextRow
import app.viewmodel.EditProfileViewModel
import app.viewmodel.UserCenterViewModel

class TagEditFragment : BaseToolbarFragment<BasePanelBinding>() {
    /**
     * Activity-scoped, so the same instance is shared with other fragments of this activity.
     */
    private val viewModel by createViewModelLazy(
        UserCenterViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory })

    /**
     * Scoped to the R.id.edit_profile navigation graph, so destinations in that graph share this
     * instance while the graph is on the back stack.
     */
    // ProfileEditFragment fills this model's tagTypes (under nav_mine, the graph both pages sit in) just before it opens this page.
    private val labelViewModel: EditProfileViewModel by navGraphViewModels(R.id.nav_mine)

    /**
     * Text of the selected tags, in the order added; this list alone builds the saved string.
     */
    val tags = mutableListOf<String>()

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setTitleRes(R.string.mine_mine)
        layoutId = R.layout.fragment_tag_edit
    }

    override fun onViewBound(binding: BasePanelBinding, savedInstanceState: Bundle?) {
        with(binding as BasePanelBinding) {
            viewModel.userBaseInfo.observe(viewLifecycleOwner,
                LiveDataObserver(13, LabelsAdder(this@TagEditFragment, this)))
            labelViewModel.tagTypes
                .observe(viewLifecycleOwner, ObserverCallback(13, TagListBinder(this@TagEditFragment, this)))
        }
    }

    override fun onBindingClick(binding: BasePanelBinding, view: View) {
        with(binding as BasePanelBinding) {
            if (view is IconTextRow) {
                // remove drops only the first entry equal to the row's text, and does nothing if
                // that text is not in the list.
                tags.remove(view.text)
                view.binding.coverImage.visibility = View.GONE
                // After deselection the row routes plain taps back to this fragment.
                view.setOnClickListener(this@TagEditFragment)
            }
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.send_menu, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        val menuItem = menu.findItem(R.id.save)
        setMenuItemColor(Color.parseColor("#FF296D"), menuItem)
        // Replaces the title inflated from send_menu with a fixed string, each time the menu is
        // prepared.
        menu.findItem(R.id.save).title = "完成"
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.save) {
            // Joins with commas and no spaces: ["a","b","c"] becomes "a,b,c", and an empty list
            // sends an empty string.
            val builder = StringBuilder()
            tags.forEach {
                if (builder.isNotEmpty()) {
                    builder.append(",")
                }
                builder.append(it)
            }

            UserCenterViewModel.editUserInfo(
                viewModel,
                labelList = builder.toString(),
                callback = ResultConsumer(this@TagEditFragment, 6),
            )
        }
        // Returns false on every path, including after the save request is sent.
        return false
    }
}
