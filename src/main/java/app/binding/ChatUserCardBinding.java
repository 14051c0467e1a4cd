/*
 * Typed view handles for the user card at the top of a chat, filled once by a subclass that passes
 * the views it finds in the layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The other user's card shown at the top of a chat: verification and online badges, height, profession, age, signature and photo album.
 */
public abstract class ChatUserCardBinding extends ViewDataBinding {
    public final ImageView ivRealPerson;
    public final ImageView ivRealName;
    public final ImageView ivOnline;
    /**
     * Plain View, so callers only show, hide or cast the tag row.
     */
    public final View llTags;
    public final TextView tvHeight;
    public final TextView tvProfession;
    public final TextView tvAge;
    public final TextView signatureLabel;
    public final TextView tvSignature;
    public final TextView tvAlbum;
    public final RecyclerView rvAlbum;

    /**
     * Three ImageViews and then six TextViews in a row: an argument swapped with another of the
     * same type compiles and lands in the wrong field.
     */
    public ChatUserCardBinding(Object bindingComponent, View root, ImageView ivRealPerson, ImageView ivRealName, ImageView ivOnline, View llTags, TextView tvHeight, TextView tvProfession, TextView tvAge, TextView signatureLabel, TextView tvSignature, TextView tvAlbum, RecyclerView rvAlbum) {
        // No observed fields, so the card changes only when callers set its views.
        super(bindingComponent, root, 0);
        this.ivRealPerson = ivRealPerson;
        this.ivRealName = ivRealName;
        this.ivOnline = ivOnline;
        this.llTags = llTags;
        this.tvHeight = tvHeight;
        this.tvProfession = tvProfession;
        this.tvAge = tvAge;
        this.signatureLabel = signatureLabel;
        this.tvSignature = tvSignature;
        this.tvAlbum = tvAlbum;
        this.rvAlbum = rvAlbum;
    }
}
