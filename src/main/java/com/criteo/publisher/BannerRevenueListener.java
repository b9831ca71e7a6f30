package com.criteo.publisher;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * The revenue listener of the AppLovin MAX banner on the series details screen. The app keeps no
 * revenue record, so a paid impression does nothing.
 */
public final class BannerRevenueListener implements MaxAdRevenueListener {
    public static final BannerRevenueListener INSTANCE = new BannerRevenueListener();

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
    }
}
