package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * VIP / level badge: a level-list drawable showing the level; level 0 or below hides the badge.
 */
public class BadgeView extends AppCompatImageView {
    public int level;

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLevel(int level) {
        this.level = level;
        setImageLevel(level);
        setVisibility(level > 0 ? View.VISIBLE : View.GONE);
    }
}
