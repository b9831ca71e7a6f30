/*
 * RxJava success callback for the Stripe path; it ignores the returned PaymentConfig and only
 * shows a short confirmation toast.
 */
package consumers;

import android.widget.Toast;

import com.ixbemex.dutafilk21.ui.settings.SettingsActivity;

import io.reactivex.functions.Consumer;
import config.PaymentConfig;

/** The Stripe cancellation started from the settings screen has answered. */
public final class StripeResultConsumer implements Consumer<PaymentConfig> {
    /**
     * Serves as the toast's Context, so the activity is kept referenced as long as this consumer
     * is.
     */
    public final SettingsActivity host;

    public StripeResultConsumer(SettingsActivity host) {
        this.host = host;
    }

    @Override
    public void accept(PaymentConfig result) {
        Toast.makeText(host, "Your Stripe subscription has been cancelled", Toast.LENGTH_SHORT).show();
    }
}
