package app.chat.ui;

import androidx.fragment.app.Fragment;

/**
 * A list that keeps its last rows above the system bars (BottomInsetsListener's other mode).
 */
public abstract class InsetListFragment extends Fragment {
    /** The state a list starts in; BottomInsetsListener reads it when it runs. */
    public static final int DEFAULT_STATE = 0;
}
