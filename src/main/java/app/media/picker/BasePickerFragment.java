/*
 * Base bottom sheet for choosing one album from a list. Subclasses fill items and set
 * selectedIndex in onCreate and supply the adapter. This class wires the list, routes row taps to
 * onItemSelected through openAlbum, and sizes the sheet. onCreate computes a fixed row height and
 * a height cap of nine tenths of the real display height. onStart, which runs after the subclass
 * has filled items, pins the sheet to that cap only when the rows would not fit.
 */
package app.media.picker;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.input.Dispatcher;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

/*
 *   Bottom sheet showing a list of items. Subclasses supply the adapter
 *   and handle the selected item.
 *
 * */

public abstract class BasePickerFragment<T extends app.media.Album>
        extends BottomSheetDialogFragment
{
    /**
     * Filled by subclasses after super.onCreate; onStart reads it for sizing and the adapter
     * displays it.
     */
    public final ArrayList<T> items = new ArrayList<>();
    public int selectedIndex;
    /**
     * Estimated pixel height of one row, 80dp converted with the display density; it is used only
     * to judge whether the list overflows the cap.
     */
    public int itemHeight = 0;
    public int maxSheetHeight;
    public static final int DEFAULT_VALUE = 0;

    public abstract AlbumAdapter<T> createAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps items, selectedIndex and the computed heights across
        // configuration changes instead of recreating them.
        setRetainInstance(true);
        // Example: at density 2.75, 80 * 2.75 gives 220 pixels per row.
        itemHeight = (int) (80f *  getResources().getDisplayMetrics().density);
        Activity activity = getActivity();
        int activityScreenHeight = 0;

        // Without an activity the screen height stays 0, so the cap is 0 and onStart treats any
        // non-empty list as overflowing.
        if (!( activity == null))
        {
            Point point = new Point();
            Display display = activity.getWindowManager().getDefaultDisplay();
            // getRealSize includes the system bars, so the cap is a fraction of the whole display.
            display.getRealSize(point);
            activityScreenHeight = point.y;
        }

        // Integer arithmetic divides first: a 2400-pixel display gives 2400 / 10 * 9 = 2160, and a
        // 2405-pixel display also gives 2160.
        maxSheetHeight = activityScreenHeight / 10 * 9;

        setStyle(STYLE_NORMAL, 2132018238);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        return LayoutInflater.from(getContext()).
                inflate(2131492910, container, false);
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        // Example with 220-pixel rows and a 2160 cap: 9 albums need 1980 pixels and keep the
        // default sheet height, while 10 need 2200, so the sheet is fixed at 2160.
        if (items.size() * itemHeight <= maxSheetHeight)
        {
            return;
        }

        // The container is looked up among the dialog's views; if it is not found, no resizing
        // happens.
        FrameLayout bottomSheetLayout = (FrameLayout) ((BottomSheetDialog) getDialog())
        .findViewById(2131296568);


        if (bottomSheetLayout != null)
        {
            ViewGroup.LayoutParams bottomSheetParams = bottomSheetLayout.getLayoutParams();
            bottomSheetParams.height = maxSheetHeight;
            bottomSheetLayout.setLayoutParams(bottomSheetParams);

            // expand the sheet when an item further down was selected before
            if (selectedIndex > 0)
            {
                BottomSheetBehavior<FrameLayout> behavior1 =
                        BottomSheetBehavior.from(bottomSheetLayout);
               behavior1.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        RecyclerView recyclerView = view.findViewById(2131297081);
        AlbumAdapter<T> adapter = createAdapter();

        // The selection is set before setAdapter, so the first bind already draws the check on the
        // right row.
        adapter.selectedPosition = selectedIndex;
        adapter.itemClickListener = new Dispatcher(this,2);

        recyclerView.setAdapter(adapter);
        // Scrolling to the remembered index keeps the selected album on screen in a long list.
        recyclerView.scrollToPosition(selectedIndex);

        ResultHandler handler = new ResultHandler(DEFAULT_VALUE);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(recyclerView, handler);
    }

    public abstract void onItemSelected(app.media.Album item);

    /** A row of the sheet was tapped (Dispatcher kind 2): same as onItemSelected. */
    public final void openAlbum(app.media.Album album) {
        onItemSelected(album);
    }
}
