/*
 * A single View.OnClickListener type serves three unrelated click targets, chosen by the index
 * given to the constructor. Index 0 forwards an image-grid checkbox tap to the adapter's second
 * listener. Index 1 returns a label row to its fragment. Any other value removes a tag from a tag
 * editor. Target and argument are cast per case, so each index must be paired with the matching
 * object types.
 */
package app.media.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.speech.LabelSelectFragment;
import app.speech.TagEditFragment;
import app.ui3.EditableTextRow;
import app.ui3.IconTextRow;

public final class ClickHandler implements View.OnClickListener
{
    public final Object target;
    public final Object argument;
    public final int index;

    public ClickHandler(int selectValue, Object actionClickable, Object selected)
    {
        index = selectValue;
        argument = selected;
        target = actionClickable;
    }

    @Override
    public final void onClick(View view)
    {
        switch (index)
        {
            case 0:
                ImageAdapter adapter = (ImageAdapter) target;
                ImageAdapter.ImageViewHolder holder = (ImageAdapter.ImageViewHolder) argument;
                // The current adapter position is read at click time because the holder may have
                // been rebound since the listener was attached; NO_POSITION means the holder is no
                // longer bound, and the tap is ignored.
                int pos = holder.getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION)
                {
                    // The position reaches the shared listener through the view's tag, replacing
                    // the index written at bind time with the current one.
                    view.setTag(pos);
                    View.OnClickListener listener = adapter.itemClickListener2;
                    // ImageAdapter only attaches this case when itemClickListener2 was non-null at
                    // holder creation.
                    listener.onClick(view);
                }
                return;

            case 1:
                LabelSelectFragment labelFragment = (LabelSelectFragment) target;
                EditableTextRow labelRow = (EditableTextRow) argument;
                labelFragment.returnLabel(labelRow);
                return;

            default:
                TagEditFragment tagFragment = (TagEditFragment) target;
                IconTextRow tagRow = (IconTextRow) argument;
                // Removes the row's text from the fragment's tags, hides the row's cover image,
                // and hands the row's clicks back to the fragment, so later taps no longer reach
                // this handler.
                tagFragment.getTags().remove(tagRow.getText());
                tagRow.getBinding().coverImage.setVisibility(View.GONE);
                tagRow.setOnClickListener(tagFragment);
        }
    }
}
