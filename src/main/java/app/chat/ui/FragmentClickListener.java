/*
 * When a view is clicked, dismisses the held fragment or finishes its activity, with the
 * constructor's index choosing the action.
 */
package app.chat.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.chat3.ReportTabsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * The fragment's concrete type must match the index because onClick casts it: 0 needs
     * GiftFragment, 1 needs VideoPlayFragment and anything else needs ReportTabsFragment. A
     * mismatch throws ClassCastException on click.
     */
    public FragmentClickListener(Fragment fragment, int i) {
        this.i = i;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        switch (i){
            case 0:
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((GiftFragment) fragment).dismiss();
                return;
            case 1:
                Fragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                ((VideoPlayFragment) fragment2).dismiss();
                return;
                default:
                    Fragment fragment3 = (ReportTabsFragment) this.fragment;
                    int defaultValue3 = ReportTabsFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(fragment3, "this$0");
                    // Finishes the whole host activity, not just this fragment; requireActivity
                    // throws if the fragment is no longer attached.
                    fragment3.requireActivity().finish();
        }

    }
    public final Fragment fragment;
public  final  int i;

}
