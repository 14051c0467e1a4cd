/*
 * Holds the report page's views once inflated: the two input fields, the picture list, the eight
 * reason texts and the description counter tvCount. The fields are fixed at construction, and no
 * observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Report page (ReportFragment): the eight reason texts, the description with its length counter, the picked pictures and the contact phone.
 */
public abstract class ReportBaseBinding extends ViewDataBinding {
    public final EditText etContent;
    public final EditText etPhone;
    public final RecyclerView recyclerView;
    public final TextView tvAdvertising;
    public final TextView tvCheat;
    public final TextView tvEnsnare;
    public final TextView tvEroticism;
    public final TextView tvImpersonateOfficial;
    public final TextView tvOtherProblem;
    public final TextView tvPersonalAbuse;
    public final TextView tvPoliticallySensitive;
    public final TextView tvCount;

    /**
     * All but the first three arguments are TextViews, so swapping two of them still compiles but
     * binds the wrong view. ReportFormBindingBase passes its counter as tvCount, so in that
     * subclass tvCount and counter are the same view object.
     */
    public ReportBaseBinding(Object bindingComponent, View root, EditText etContent, EditText etPhone, RecyclerView recyclerView, TextView tvAdvertising, TextView tvCheat, TextView tvEnsnare, TextView tvEroticism, TextView tvImpersonateOfficial, TextView tvOtherProblem, TextView tvPersonalAbuse, TextView tvPoliticallySensitive, TextView tvCount) {
        super(bindingComponent, root, 0);
        this.etContent = etContent;
        this.etPhone = etPhone;
        this.recyclerView = recyclerView;
        this.tvAdvertising = tvAdvertising;
        this.tvCheat = tvCheat;
        this.tvEnsnare = tvEnsnare;
        this.tvEroticism = tvEroticism;
        this.tvImpersonateOfficial = tvImpersonateOfficial;
        this.tvOtherProblem = tvOtherProblem;
        this.tvPersonalAbuse = tvPersonalAbuse;
        this.tvPoliticallySensitive = tvPoliticallySensitive;
        this.tvCount = tvCount;
    }
}
