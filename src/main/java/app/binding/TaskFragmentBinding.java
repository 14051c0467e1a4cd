/*
 * Holds the task page's views for the code that fills it: the sign action view, the task list, and
 * the progress text with its bar. The fields are fixed at construction.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Task/sign page (task_fragment): the sign button, the task rows (GrayIconAdapter), the progress text and bar (ActionDispatcher kind 9).
 */
public abstract class TaskFragmentBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so the layout may use any view class here; only View methods are
     * available without a cast.
     */
    public final View actionButton;
    public final RecyclerView recyclerView;
    public final TextView progressText;
    public final ProgressBar progressBar;

    public TaskFragmentBinding(Object bindingComponent, View root, View actionButton, RecyclerView recyclerView, TextView progressText, ProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.progressText = progressText;
        this.progressBar = progressBar;
    }
}
