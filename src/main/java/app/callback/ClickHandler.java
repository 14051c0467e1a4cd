package app.callback;

import android.view.View;

/**
 * The click listener the data-binding compiler generates for a layout's onClick expressions: it
 * hands each click on to the binding together with the id of the expression (sourceId), so one
 * binding can serve several clickable views.
 */
public final class ClickHandler implements View.OnClickListener {
    public final ClickListener mListener;
    public final int mSourceId;

    public ClickHandler(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onClick(mSourceId, view);
    }

    public interface ClickListener {
        void onClick(int sourceId, View view);
    }
}
