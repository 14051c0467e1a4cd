package app.chat.ui;

import androidx.fragment.app.Fragment;

/**
 * A page that keeps its content above the system bars (BottomInsetsListener mode 0).
 */
public abstract class InsetPageFragment extends Fragment {
    /** The state a page starts in; BottomInsetsListener reads it when it runs. */
    public static final int DEFAULT_STATE = 0;
}
