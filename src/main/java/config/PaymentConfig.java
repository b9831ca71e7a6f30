package config;

import java.io.Serializable;

/** The payment way the user picked. */
public class PaymentConfig implements Serializable {
    /** "paypal" or "stripe". */
    private String provider;

    public String getProvider() {
        return provider;
    }
}
