package app.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Voice message bar: shows the length in seconds (e.g. 12'') and plays its speaker animation (an
 * AnimationDrawable used as a compound drawable) while the voice plays.
 */
public class StatusWidget extends AppCompatTextView {
    public StatusWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(int seconds) {
        setText(seconds + "''");
    }

    public void playAnim() {
        for (Drawable d : getCompoundDrawablesRelative()) {
            if (d instanceof AnimationDrawable) ((AnimationDrawable) d).start();
        }
    }

    public void stopAnim() {
        for (Drawable d : getCompoundDrawablesRelative()) {
            if (d instanceof AnimationDrawable) {
                AnimationDrawable anim = (AnimationDrawable) d;
                anim.stop();
                anim.selectDrawable(0);
            }
        }
    }
}
