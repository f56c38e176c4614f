/*
 * Checks under Robolectric that the looping overlap transformer moves a page only sideways, even
 * when the config's indicator gravity is set to 4.
 */
package app.banner.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerPageTransformersTest {
    @Test
    public void loopingPagesOverlapAlongTheBannerWhateverTheIndicatorGravity() {
        BannerPageTransformers transformers = new BannerPageTransformers();
        transformers.getConfig().indicatorGravity = 4;
        transformers.updateOverlapTransformer(true, 0.8f);
        View page = new View(RuntimeEnvironment.getApplication());
        // Lays the page out at 100 by 100 so it has a size when it is transformed.
        page.layout(0, 0, 100, 100);
        transformers.transformers.transformPage(page, 0.5f);
        // At position 0.5 some X shift must appear, while Y must stay exactly 0.
        assertNotEquals(0f, page.getTranslationX(), 0f);
        assertEquals(0f, page.getTranslationY(), 0f);
    }
}
