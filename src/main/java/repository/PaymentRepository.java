package repository;

import com.ixbemex.dutafilk21.data.remote.ApiService;

import io.reactivex.Observable;
import subscription.SubscriptionData;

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

    public Observable<SubscriptionData> paypalRequest() {
        return apiService.paypal();
    }

    public Observable<SubscriptionData> stripeRequest() {
        return apiService.stripe();
    }
}
