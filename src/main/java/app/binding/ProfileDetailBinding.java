/*
 * Abstract base holding the views of a profile detail layout: three ImageViews, a RecyclerView and
 * seven TextViews, each final and set once from the subclass constructor. The constructor takes
 * them in field order, so a subclass reading them from a bindings array must cast each slot to the
 * type of the matching parameter. Passing 0 to ViewDataBinding means the binding tracks no
 * observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProfileDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final TextView textFourth;
    @NonNull
    public final TextView textFifth;
    @NonNull
    public final TextView textSixth;
    @NonNull
    public final TextView textSeventh;

    public ProfileDetailBinding(Object _bindingComponent, View _root
        , ImageView iconFirst
        , ImageView iconSecond
        , ImageView iconThird
        , RecyclerView listView
        , TextView textFirst
        , TextView textSecond
        , TextView textThird
        , TextView textFourth
        , TextView textFifth
        , TextView textSixth
        , TextView textSeventh
    ) {
        super(_bindingComponent, _root, 0);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        // listView is the only RecyclerView held here; no adapter or layout manager is set on it
        // in this class.
        this.listView = listView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
    }

}
