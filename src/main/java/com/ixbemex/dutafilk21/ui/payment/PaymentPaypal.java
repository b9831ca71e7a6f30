/*
 * Sets mode 1 before the base onCreate reads it, so only the PayPal button remains.
 */
package com.ixbemex.dutafilk21.ui.payment;

import android.os.Bundle;

/** The payment screen for the payment method "Paypal": PayPal only. */
public class PaymentPaypal extends Payment {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mode = 1;
        super.onCreate(savedInstanceState);
    }
}
