package app.banner.indicator.options;

/**
 * Indicator settings shared by the drawers; sizes and gaps are in px.
 */
public class IndicatorOptions {
    public int orientation;
    public int indicatorStyle;
    public int slideMode;
    public int count;
    public float space;
    public float normalSize;
    public float selectedSize;
    public float sliderHeight;
    public int normalColor;
    public int selectedColor;
    /**
     * ShapeDrawer widens and colours the item at this index; a value outside 0..count-1 selects
     * none.
     */
    public int currentPosition;
    public float slideProgress;
    public boolean isShowIndicatorOnlyOne;
}
