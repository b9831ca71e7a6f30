/*
 * Delivers an Observable's items on the Android main thread, and cache() replays them to later
 * subscribers instead of resubscribing upstream.
 */
package com.paypal.pyplcheckout.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class RxSchedulerUtils {
    public static <T> Observable<T> applyIoSchedulers(Observable<T> observable) {
        return observable.observeOn(AndroidSchedulers.mainThread()).cache();
    }
}
