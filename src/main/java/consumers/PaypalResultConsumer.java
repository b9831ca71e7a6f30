/*
 * RxJava success callback that shows a short toast on the settings screen once the backend
 * answers; the returned PaymentConfig is ignored.
 */
package consumers;

import android.widget.Toast;

import com.ixbemex.dutafilk21.ui.settings.SettingsActivity;

import io.reactivex.functions.Consumer;
import config.PaymentConfig;

/** The PayPal cancellation started from the settings screen has answered. */
public final class PaypalResultConsumer implements Consumer<PaymentConfig> {
    /**
     * Used as the toast's Context, so the consumer holds a reference to the activity while it is
     * subscribed.
     */
    public final SettingsActivity host;

    public PaypalResultConsumer(SettingsActivity host) {
        this.host = host;
    }

    @Override
    public void accept(PaymentConfig result) {
        Toast.makeText(host, "Your PayPal subscription has been cancelled", Toast.LENGTH_SHORT).show();
    }
}
