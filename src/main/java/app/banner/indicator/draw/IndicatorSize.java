/*
 * Mutable width and height result; the constructor ignores its drawer argument.
 */
package app.banner.indicator.draw;

public final class IndicatorSize {
    public int width;
    public int height;

    public IndicatorSize(BaseIndicatorDrawer drawer) {
    }
}
