package app.password.validation;

import android.util.DisplayMetrics;
import android.util.TypedValue;

// dp : density-independent pixels
// dpi: dots per inch
// xdpi: the exact physical pixels per inch of the screen in the X dimension.
// px : pixels
// sp: scale-independent pixels (text size)
public final class DimensionUtils {
	/**
	 * Convert dp to px using the screen's density bucket. Rounds to the nearest integer.
	 * @param metrics The metrics to convert dp to px.
	 * @param dp The value in dp.
	 * @return The resulting value in px.
	 */
	public static int dpToPx(DisplayMetrics metrics, float dp) {
		// This uses the density bucket, so devices in the same density class give the same
		// results. For example, densityDpi 320 turns 10dp into 20px.
		return Math.round(dp * (metrics.densityDpi / 160f));
	}

	/**
	 * Convert sp to px.
	 * @param metrics The metrics to convert sp to px.
	 * @param sp The value in sp.
	 * @return The resulting value in px.
	 */
	public static int spToPx(DisplayMetrics metrics, float sp) {
		// The cast truncates rather than rounds, unlike dpToPx, so 10.9px becomes 10.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);
	}
}
