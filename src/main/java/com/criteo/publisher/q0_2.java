package com.criteo.publisher;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * An app lambda that R8 moved into this package: the revenue listener of the AppLovin MAX banner
 * on the series details screen. The app keeps no revenue record, so a paid impression does
 * nothing.
 */
public final class q0_2 implements MaxAdRevenueListener {
    public static final q0_2 t = new q0_2();

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
    }
}
