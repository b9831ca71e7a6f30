/*
 * Sets mode 2 before the base onCreate reads it, leaving only the card field and its button.
 */
package com.ixbemex.dutafilk21.ui.payment;

import android.os.Bundle;

/** The payment screen for the payment method "Stripe": a card only. */
public class PaymentStripe extends Payment {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mode = 2;
        super.onCreate(savedInstanceState);
    }
}
