/*
 * Gives the profile edit page typed handles to its views; a subclass finds them in the layout and
 * passes them up, and each one is fixed for the binding's life. Several are typed only as View, so
 * callers use them through View methods or cast them; the voice intro, loading, spinner, content
 * and checking views are among these.
 */
package app.binding;
import app.widget.StatusWidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.RoundImageView;

/**
 * Profile edit page (ProfileEditFragment): avatar with its checking and self labels, id, name, sex, age and constellation, body and life details, voice intro, album and comment lists.
 */
public abstract class BannerBinding3 extends ViewDataBinding {
    /**
     * Typed as View, so the layout may put any view class here.
     */
    public final View scrollView;
    public final TextView tvId;
    public final TextView tvSex;
    public final View voiceAnim;
    public final TextView tvHeight;
    public final TextView tvWeight;
    public final TextView tvHometown;
    public final TextView tvProfessional;
    public final TextView tvLive;
    public final TextView tvEmoState;
    public final TextView tvDatingDemand;
    public final TextView ageConstellationText;
    public final RecyclerView recyclerView;
    public final TextView tvProfession;
    public final TextView nameText;
    public final RoundImageView avatarView;
    public final ImageView checkingIcon;
    public final TextView checkingLabel;
    public final TextView selfLabel;
    public final TextView titleText;
    public final TextView liveStatusText;
    public final View loadingView;
    /**
     * A second RecyclerView beside recyclerView; the two are told apart only by name and by their
     * position in the constructor.
     */
    public final RecyclerView albumList;

    public final View contentView;

    public final View checkingView;

    public final StatusWidget statusWidget;

    public final View spinner;

    /**
     * Most parameters are TextView, so a subclass that passes them out of order still compiles and
     * puts text in the wrong view; keep the argument order in step with the fields.
     */
    public BannerBinding3(Object bindingComponent, View root, View scrollView, TextView tvId, TextView tvSex, View voiceAnim, TextView tvHeight, TextView tvWeight, TextView tvHometown, TextView tvProfessional, TextView tvLive, TextView tvEmoState, TextView tvDatingDemand, TextView ageConstellationText, RecyclerView recyclerView, TextView tvProfession, TextView nameText, RoundImageView avatarView, ImageView checkingIcon, TextView checkingLabel, TextView selfLabel, TextView titleText, TextView liveStatusText, View loadingView, RecyclerView albumList, View contentView, View checkingView, StatusWidget statusWidget, View spinner) {
        // 0 observed fields: nothing in this binding triggers a rebind when data changes.
        super(bindingComponent, root, 0);
        // Each field is final and set only here, so a view handle never changes after
        // construction.
        this.scrollView = scrollView;
        this.tvId = tvId;
        this.tvSex = tvSex;
        this.voiceAnim = voiceAnim;
        this.tvHeight = tvHeight;
        this.tvWeight = tvWeight;
        this.tvHometown = tvHometown;
        this.tvProfessional = tvProfessional;
        this.tvLive = tvLive;
        this.tvEmoState = tvEmoState;
        this.tvDatingDemand = tvDatingDemand;
        this.ageConstellationText = ageConstellationText;
        this.recyclerView = recyclerView;
        this.tvProfession = tvProfession;
        this.nameText = nameText;
        this.avatarView = avatarView;
        this.checkingIcon = checkingIcon;
        this.checkingLabel = checkingLabel;
        this.selfLabel = selfLabel;
        this.titleText = titleText;
        this.liveStatusText = liveStatusText;
        this.loadingView = loadingView;
        this.albumList = albumList;

        this.contentView = contentView;

        this.checkingView = checkingView;

        this.statusWidget = statusWidget;

        this.spinner = spinner;
    }
}
