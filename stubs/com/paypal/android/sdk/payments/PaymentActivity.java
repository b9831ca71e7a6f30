/* Stand-in for the PayPal Android SDK's PaymentActivity (com.paypal.android.sdk.payments), which no registry serves.
 * No PayPal account here: the screen answers at once with RESULT_CANCELED (unpaid). Only a test may call
 * setPaid(true), after which it answers RESULT_OK with a PaymentConfirmation. */
package com.paypal.android.sdk.payments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    public static final String EXTRA_PAYMENT = "com.paypal.android.sdk.paypalPayment";
    public static final String EXTRA_PAYPAL_CONFIGURATION = "com.paypal.android.sdk.paypalConfiguration";
    public static final String EXTRA_RESULT_CONFIRMATION = "com.paypal.android.sdk.paymentConfirmation";

    private static boolean paid;

    /** For tests only: whether the next payments are approved. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The payment and configuration extras are never read, so every request gets the same
        // answer; the SDK's screen reads both.
        if (paid) {
            Intent result = new Intent();
            // Every approved payment gets this same fixed id.
            result.putExtra(EXTRA_RESULT_CONFIRMATION, new PaymentConfirmation("PAY-STANDIN"));
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
