/*
 * Serializable holder of a subscription's provider string; a new instance has a null provider,
 * which callers treat as having no payment way.
 */
package config;

import java.io.Serializable;

/**
 * The user's subscription and the payment way it was paid with; also the backend's answer to a payment request. The
 * account screen names it SubscriptionInfo, the settings screen SubscriptionData.
 */
public class PaymentConfig implements Serializable {
    /** "paypal" or "stripe". */
    private String provider;

    public String getProvider() {
        return provider;
    }
}
