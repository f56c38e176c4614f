/*
 * Holds the mutable settings for a banner and its indicator as public fields with default values.
 * The defaults are set at declaration or in the constructor, and callers read and write the fields
 * directly.
 */
package app.banner.config;

import app.banner.indicator.options.IndicatorOptions;
import app.banner.util.DensityUtils;

public class BannerOptions {

    public boolean autoPlay;
    public boolean canLoop;
    public int loopCount;
    public int pageSpacing;
    public int sideWidth;
    public int startPosition = 0;


    public Padding padding;

    public int indicatorGravity = 0;
    public int indicatorSpace;
    public boolean indicatorVisible = true;
    public final IndicatorOptions indicatorOptions;
    /**
     * The fields below start at sentinel values: -1 for interval and -1000 for lastY and lastX.
     * The page scale starts at 0.85.
     */
    public int interval = -1;
    public boolean stopped = false;
    public int itemOffset = 0;
    public float pageScale = 0.85F;

    public float[] pageValues;

    public int lastY = -1000;
    public int lastX = -1000;

    public int currentPage;


    /**
     * The width goes into normalSize and the height into selectedSize of the shared
     * indicatorOptions.
     */
    public void setIndicatorSize(int width, int height) {
        indicatorOptions.normalSize = width;
        indicatorOptions.selectedSize = height;
    }

    public BannerOptions() {
        // The 20 dp spacing is converted with the system display density. For example, density 3
        // gives 60 px.
        this.indicatorSpace = DensityUtils.dpToPx(20);
        indicatorOptions = new IndicatorOptions();

    }

    public static class Padding {
        public final int bottom;
        public final int left;
        public final int right;
        public final int top;

        /**
         * The arguments come in the order left, right, top, bottom, which differs from the order
         * of the field declarations, so callers must pass them in the parameter order.
         */
        public Padding(int left, int right, int top, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
