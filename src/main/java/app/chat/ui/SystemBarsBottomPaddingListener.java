/*
 * Each time insets are dispatched, sets the view's bottom padding to a fixed base plus the
 * system-bars bottom inset. The view's other paddings are kept and the insets are returned for
 * children to consume.
 */
package app.chat.ui;

import android.view.View;

import androidx.core.graphics.Insets;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

public final class SystemBarsBottomPaddingListener implements OnApplyWindowInsetsListener {
	/**
	 * The first argument becomes bottomPadding; the second becomes initialPadding, which is used
	 * only as the switch selector.
	 */
	public SystemBarsBottomPaddingListener(int i, int i2) {
		this.initialPadding = i2;
		this.bottomPadding = i;
	}


	@Override
	public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
		// Case 0 and default set the same padding. Example: base 8 with a 40 px bar gives 48 on
		// every dispatch, never accumulating.
		switch (this.initialPadding) {
			case 0:
				int defaultPadding = PaddedBottomFragment.initialPadding;
				Intrinsics.checkNotNullParameter(view, "v");
				Insets insets = windowInsetsCompat.getInsets(7);
				Intrinsics.checkNotNullExpressionValue(insets, "windowInsets.getInsets(W\u2026Compat.Type.systemBars())");
				view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets.bottom + this.bottomPadding);
				return windowInsetsCompat;
			default:
				int defaultPadding2 = ChatInputFragment.initialPadding;
				Intrinsics.checkNotNullParameter(view, "v");
				Insets insets2 = windowInsetsCompat.getInsets(7);
				Intrinsics.checkNotNullExpressionValue(insets2, "windowInsets.getInsets(W\u2026Compat.Type.systemBars())");
				view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets2.bottom + this.bottomPadding);
				return windowInsetsCompat;
		}
	}
	public final int bottomPadding;
	public final int initialPadding;
}
