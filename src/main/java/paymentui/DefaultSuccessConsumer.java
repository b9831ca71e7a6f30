/*
 * Shows a short toast on the host fragment's activity when a cancellation answer arrives. The
 * PaymentConfig passed in is never read.
 */
package paymentui;

import android.widget.Toast;

import account.AccountFragment;

import io.reactivex.functions.Consumer;
import config.PaymentConfig;

/** The cancellation of a subscription of another provider (sent as PayPal) has answered. */
public final class DefaultSuccessConsumer implements Consumer<PaymentConfig> {
    public final AccountFragment host;

    public DefaultSuccessConsumer(AccountFragment host) {
        this.host = host;
    }

    @Override
    public void accept(PaymentConfig result) {
        // requireActivity throws IllegalStateException if the fragment has been detached by the
        // time the answer arrives, so the host must still be attached.
        Toast.makeText(host.requireActivity(), "Your subscription has been cancelled", Toast.LENGTH_SHORT).show();
    }
}
