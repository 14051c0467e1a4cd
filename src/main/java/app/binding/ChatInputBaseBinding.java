package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.RoundImageView;

/**
 * Holds the views of a chat input screen, plus one click listener field.
 */
public abstract class ChatInputBaseBinding extends ViewDataBinding {

    /**
     * The only non-final field. It stays null until setOnClickListener assigns it, so every reader
     * must handle null.
     */
    public View.OnClickListener clickListener;

    public final EditText searchInput;

    public final Group emptyGroup;

    public final ImageView sendIcon;

    public final ImageView emojiIcon;

    public final RoundImageView avatar;

    public final RecyclerView messageList;

    public final TextView hintText;

    public final TextView countText;

    /**
     * The constructor of view-databinding
     * @param dataBindingComponent the databinding component
     * @param rootView the view
     * @param searchInput the view
     * @param emptyGroup the view
     * @param sendIcon the view
     * @param emojiIcon the view
     * @param avatar the view
     * @param messageList the view
     * @param hintText the view
     * @param countText the view
     */
    public ChatInputBaseBinding(Object dataBindingComponent, View rootView,
                                    @NonNull EditText searchInput,
                                    @NonNull Group emptyGroup,
                                    @NonNull ImageView sendIcon,
                                    @NonNull ImageView emojiIcon,
                                    @NonNull RoundImageView avatar,
                                    @NonNull RecyclerView messageList,
                                    @NonNull TextView hintText,
                                    @NonNull TextView countText) {
        // All view parameters are @NonNull and stored in argument order. Subclasses choose which
        // view feeds each field, so same-typed arguments must not be swapped.
        super(dataBindingComponent, rootView, 0);
        this.searchInput = searchInput;
        this.emptyGroup = emptyGroup;
        this.sendIcon = sendIcon;
        this.emojiIcon = emojiIcon;
        this.avatar = avatar;
        this.messageList = messageList;
        this.hintText = hintText;
        this.countText = countText;
    }

    /**
     * Register the click event of #clickListener
     * @param listener the click listener
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener listener);
}
