/*
 * Keeps one CompositePageTransformer together with the banner options it was built alongside.
 * Calls to updateOverlapTransformer swap a single page transformer in and out of the composite,
 * depending on whether the banner loops.
 */
package app.banner.config;

import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.transform.OverlapPageTransformer;
import com.zhpan.bannerview.transform.ScaleInTransformer;

/**
 * Banner PageTransformer use CompositePageTransformer
 */

public class BannerPageTransformers {
    public final BannerConfigHolder configHolder;
    public final CompositePageTransformer transformers;
    public ViewPager2.PageTransformer pageTransformer;
    public MarginPageTransformer marginTransformer;
    public BannerOptions config;

    /**
     * Creates a fresh BannerOptions only if config has been set to null. That new instance is not
     * the one held by configHolder.
     */
    public BannerOptions getConfig() {
        if (config == null) {
            config = new BannerOptions();
        }
        return config;
    }

    /**
     * The holder and the config field start out as the same BannerOptions object, so changes made
     * through either reference are seen by both until config is reassigned.
     */
    public BannerPageTransformers() {
        config = new BannerOptions();
        configHolder = new BannerConfigHolder(config);
        transformers = new CompositePageTransformer();
    }



    /**
     * The previous pageTransformer is removed first, so repeated calls keep only one transformer
     * from this method in the composite. Looping banners get an overlap transformer that uses the
     * given scale; non-looping banners get a scale-in transformer.
     */
    public void updateOverlapTransformer(boolean canLoop, float scale) {
        if (pageTransformer != null) {
            transformers.removeTransformer(pageTransformer);
        }
        if (canLoop) {
            pageTransformer = new OverlapPageTransformer(ViewPager2.ORIENTATION_HORIZONTAL, scale, 0f, 1f, 0f);
        } else {
            pageTransformer = new ScaleInTransformer(scale);
        }
        transformers.addTransformer(pageTransformer);
    }

}
