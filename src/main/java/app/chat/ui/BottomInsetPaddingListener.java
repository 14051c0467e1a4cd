/*
 * Pads a view's bottom so its content clears the system bars. On each inset dispatch the bottom
 * padding becomes the systemBars bottom inset plus a stored base, while the other three sides stay
 * untouched and the insets are passed on unchanged.
 */
package app.chat.ui;

import android.view.View;

import androidx.core.graphics.Insets;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

public final class BottomInsetPaddingListener implements OnApplyWindowInsetsListener {
	/**
	 * The first argument is the base bottom padding in pixels; the second only selects the branch.
	 */
	public BottomInsetPaddingListener(int i, int i2) {
		this.mode = i2;
		this.bottomPadding = i;
	}


	@Override
	public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
		switch (this.mode) {
			case 0:
				Intrinsics.checkNotNullParameter(view, "v");
				Insets insets = windowInsetsCompat.getInsets(7);
				Intrinsics.checkNotNullExpressionValue(insets, "windowInsets.getInsets(W\u2026Compat.Type.systemBars())");
				// The padding is recomputed from the stored base rather than read back from the
				// view, so repeated dispatches do not accumulate: base 16 with a 48 px bar gives
				// 64 every time.
				view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets.bottom + this.bottomPadding);
				return windowInsetsCompat;
			default:
				int defaultValue = WalletFragment.DEFAULT;
				Intrinsics.checkNotNullParameter(view, "v");
				Insets insets2 = windowInsetsCompat.getInsets(7);
				Intrinsics.checkNotNullExpressionValue(insets2, "windowInsets.getInsets(W\u2026Compat.Type.systemBars())");
				view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets2.bottom + this.bottomPadding);
				return windowInsetsCompat;
		}
	}
	public final int bottomPadding;
	public final int mode;
}
