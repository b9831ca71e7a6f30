/*
 * Shows the plan passed as the serializable "payment" extra and lets the user pay for it through
 * PayPal's PaymentActivity or a Stripe card token, writing the outcome into a status text. The
 * mode field picks which controls show: 1 hides the card button and number field, 2 hides the
 * PayPal button, and 0 shows both. A subclass sets mode before onCreate reads it. The PayPal path
 * returns through onActivityResult under REQUEST_PAYPAL, while the Stripe path reports in its own
 * callback.
 */
package com.ixbemex.dutafilk21.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.model.plans.Plan;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.math.BigDecimal;

import javax.inject.Inject;

import config.ConfigHolder;
import dagger.android.AndroidInjection;

/**
 * Buys the plan of the "payment" extra. mode 0 (payment method "All") offers PayPal and a card
 * (Stripe); PaymentPaypal and PaymentStripe offer one of them. An unpaid answer leaves the plan
 * unbought and says so.
 */
public class Payment extends AppCompatActivity {
    /**
     * The request code that tells PayPal's result apart in onActivityResult.
     */
    public static final int REQUEST_PAYPAL = 1;

    @Inject public ConfigHolder settingsManager;
    public Plan plan;
    /**
     * Read only in onCreate, so a subclass assigns it before calling super.onCreate; this class
     * itself leaves the default 0.
     */
    public int mode;
    public TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // The extra is required, because plan is dereferenced right below.
        plan = (Plan) getIntent().getSerializableExtra("payment");
        status = findViewById(R.id.payment_status);
        ((TextView) findViewById(R.id.plan_title)).setText(plan.getName() + " " + plan.getPrice() + " " + plan.getCurrency());
        findViewById(R.id.btn_paypal).setVisibility(mode == 2 ? View.GONE : View.VISIBLE);
        findViewById(R.id.btn_stripe).setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
        findViewById(R.id.card_number).setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
        findViewById(R.id.btn_paypal).setOnClickListener(v -> payWithPaypal());
        findViewById(R.id.btn_stripe).setOnClickListener(v -> payWithStripe());
    }

    private void payWithPaypal() {
        PayPalConfiguration config = new PayPalConfiguration()
                .environment(PayPalConfiguration.ENVIRONMENT_SANDBOX)
                .clientId(settingsManager.getSettings().getPaypalClientId());
        // PAYMENT_INTENT_SALE asks PayPal for an immediate sale rather than an authorisation, for
        // the plan's price, currency and name.
        PayPalPayment payment = new PayPalPayment(new BigDecimal(plan.getPrice()), plan.getCurrency(), plan.getName(),
                PayPalPayment.PAYMENT_INTENT_SALE);
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_PAYPAL_CONFIGURATION, config);
        intent.putExtra(PaymentActivity.EXTRA_PAYMENT, payment);
        startActivityForResult(intent, REQUEST_PAYPAL);
    }

    private void payWithStripe() {
        String number = ((EditText) findViewById(R.id.card_number)).getText().toString();
        Stripe stripe = new Stripe(this, settingsManager.getSettings().getStripePublishableKey());
        // Success here only means a card token was created; the status then reads as completed.
        stripe.createCardToken(Card.create(number, 12, 2030, "123"), new ApiResultCallback<Token>() {
            @Override
            public void onSuccess(Token token) {
                status.setText(R.string.payment_completed);
            }

            @Override
            public void onError(Exception e) {
                status.setText(getString(R.string.payment_not_completed) + " " + e.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PAYPAL) {
            // Any result other than RESULT_OK, a cancel included, shows as not completed.
            status.setText(resultCode == RESULT_OK ? R.string.payment_completed : R.string.payment_not_completed);
        }
    }
}
