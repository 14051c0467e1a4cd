/*
 * Gives a view its outline from the held OutlineShape's path, read afresh on each getOutline call
 * so changes to the path follow the shape.
 */
package app.animation;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import seekbardrawable.OutlineShape;

public final class OutlineProvider extends ViewOutlineProvider {
    public final OutlineShape shape;

    public OutlineProvider(OutlineShape outlineShape) {
        this.shape = outlineShape;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        outline.setConvexPath(this.shape.path);
    }
}
