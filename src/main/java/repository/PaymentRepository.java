/*
 * Forwards the PayPal and Stripe requests to the backend and returns each PaymentConfig Observable
 * unsubscribed; no key or token is added here.
 */
package repository;

import com.ixbemex.dutafilk21.data.remote.ApiService;

import io.reactivex.Observable;
import config.PaymentConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The subscription payments, started at the backend. */
@Singleton
public class PaymentRepository {

    private final ApiService apiService;

    @Inject
    public PaymentRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    public Observable<PaymentConfig> paypalRequest() {
        return apiService.paypal();
    }

    public Observable<PaymentConfig> stripeRequest() {
        return apiService.stripe();
    }
}
