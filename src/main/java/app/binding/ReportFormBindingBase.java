package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The report form (report_fragment, ReportFormBindingImpl): the report page's views, its last text
 * being the description's length counter that CharCountWatcher writes.
 */
public abstract class ReportFormBindingBase extends ReportBaseBinding {
    public final TextView counter;

    public ReportFormBindingBase(Object bindingComponent, View root, EditText etContent, EditText etPhone,
            RecyclerView recyclerView, TextView tvAdvertising, TextView tvCheat, TextView tvEnsnare,
            TextView tvEroticism, TextView tvImpersonateOfficial, TextView tvOtherProblem,
            TextView tvPersonalAbuse, TextView tvPoliticallySensitive, TextView counter) {
        super(bindingComponent, root, etContent, etPhone, recyclerView, tvAdvertising, tvCheat, tvEnsnare,
                tvEroticism, tvImpersonateOfficial, tvOtherProblem, tvPersonalAbuse, tvPoliticallySensitive, counter);
        this.counter = counter;
    }
}
