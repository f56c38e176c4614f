/*
 * Wraps a single BannerOptions instance in a final field so it can be passed around as one object.
 */
package app.banner.config;

public class BannerConfigHolder {

    public final BannerOptions config;

    public BannerConfigHolder(BannerOptions config) {
        this.config = config;
    }
}
