/* Stand-in for the Stripe Android SDK's ApiResultCallback (com.stripe.android), which no registry serves. */
package com.stripe.android;

public interface ApiResultCallback<T> {
    void onSuccess(T result);

    void onError(Exception e);
}
