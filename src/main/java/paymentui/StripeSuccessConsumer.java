/*
 * Shows a short Stripe-specific toast on the host fragment's activity once the cancellation answer
 * arrives, ignoring the PaymentConfig it receives.
 */
package paymentui;

import android.widget.Toast;

import account.AccountFragment;

import io.reactivex.functions.Consumer;
import config.PaymentConfig;

/** The Stripe cancellation started from the account screen has answered. */
public final class StripeSuccessConsumer implements Consumer<PaymentConfig> {
    public final AccountFragment host;

    public StripeSuccessConsumer(AccountFragment host) {
        this.host = host;
    }

    @Override
    public void accept(PaymentConfig result) {
        // requireActivity throws IllegalStateException if the fragment has been detached before
        // the answer arrives.
        Toast.makeText(host.requireActivity(), "Your Stripe subscription has been cancelled", Toast.LENGTH_SHORT).show();
    }
}
