/*
 * dpToPx scales by the system density and rounds by adding 0.5 before truncating. For example, 20
 * dp at density 2.75 gives 55.5, which becomes 55.
 */
package app.banner.util;

import android.content.res.Resources;

public abstract class DensityUtils {
    public static int dpToPx(float dp) {
        Resources sys = Resources.getSystem();
        final float scale = sys.getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
    /**
     * A count of 0 gives 0. The result lies in 0..realCount-1 only when position is at least
     * -realCount. For example, -1 with 5 gives 4, and 7 with 5 gives 2.
     */
    public static int wrapIndex(int position, int realCount) {
        if (realCount == 0) return 0;
        return (position + realCount) % realCount;
    }

}
