package com.paypal.pyplcheckout.utils;

import vi.SchedulerProvider;
import wi.DownloadAdsHelper;

public final class RxSchedulerUtils {
    public static DownloadAdsHelper applyIoSchedulers(DownloadAdsHelper observable) {
        // Order matters: cache() wraps the observable after the scheduler is applied.
        return observable.withScheduler(SchedulerProvider.getScheduler()).cache();
    }
}
