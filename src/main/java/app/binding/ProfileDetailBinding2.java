/*
 * Abstract binding for a profile detail screen. It holds about twenty views passed in by a
 * subclass and stores each as a public final field. Several later fields are extra names for views
 * already stored: recyclerView and messageList both refer to actionRow, etInput refers to
 * searchInput, and imageIcon refers to shareIcon. Only clContent, switchIcon, tvService and
 * thumbList come from parameters of their own. Changing one of the aliased views therefore changes
 * what every one of its names shows.
 */
package app.binding;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.map.NestedScrollContainer;
import app.widget.LoadMoreRecyclerView;
import app.widget.PressStateButton;
import app.widget.RoundImageView;

public abstract class ProfileDetailBinding2 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  public final ConstraintLayout bottomLayout;
  public final EditText searchInput;
  public final FrameLayout containerLayout;
  public final NestedScrollContainer mapView;
  public final Group groupHeader;
  public final ImageView avatarIcon;
  public final ImageView backIcon;
  public final ImageView shareIcon;
  public final RoundImageView firstTabView;
  public final RoundImageView secondTabView;
  public final ImageView closeIcon;
  public final ImageView editIcon;
  public final ImageView moreIcon;
  public final PressStateButton statusBadge;
  public final LoadMoreRecyclerView actionRow;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView countText;
  public final TextView footerText;

  /**
   * Set from its own constructor parameter, not from another field.
   */
  public final View clContent;

  public final ImageView switchIcon;

  public final TextView tvService;

  public final RecyclerView thumbList;

  public final LoadMoreRecyclerView recyclerView;

  public final EditText etInput;

  public final ImageView imageIcon;

  public final LoadMoreRecyclerView messageList;

  public ProfileDetailBinding2(Object bindingComponent, View root, ConstraintLayout rootLayout,
      ConstraintLayout bottomLayout, EditText searchInput, FrameLayout containerLayout,
      NestedScrollContainer mapView, Group groupHeader, ImageView avatarIcon, ImageView backIcon,
      ImageView shareIcon, RoundImageView firstTabView, RoundImageView secondTabView,
      ImageView closeIcon, ImageView editIcon, ImageView moreIcon, PressStateButton statusBadge,
      LoadMoreRecyclerView actionRow, TextView titleText, TextView subtitleText, TextView countText,
      TextView footerText, View clContent, ImageView switchIcon, TextView tvService, RecyclerView thumbList) {
    // The 0 means no observable local fields are tracked by the superclass.
    super(bindingComponent, root, 0);
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.searchInput = searchInput;
    this.containerLayout = containerLayout;
    this.mapView = mapView;
    this.groupHeader = groupHeader;
    this.avatarIcon = avatarIcon;
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.firstTabView = firstTabView;
    this.secondTabView = secondTabView;
    this.closeIcon = closeIcon;
    this.editIcon = editIcon;
    this.moreIcon = moreIcon;
    this.statusBadge = statusBadge;
    this.actionRow = actionRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.footerText = footerText;

      this.clContent = clContent;

      this.switchIcon = switchIcon;

      this.tvService = tvService;

      this.thumbList = thumbList;

      // Same list object as actionRow. Code using actionRow, recyclerView or messageList acts on
      // one view.
      this.recyclerView = actionRow;

      // Alias of searchInput; both names point to one EditText.
      this.etInput = searchInput;

      // Alias of shareIcon, not a separate image.
      this.imageIcon = shareIcon;

      // A third name for actionRow, along with recyclerView.
      this.messageList = actionRow;
  }
}
