package consumers;

import android.widget.Toast;

import com.ixbemex.dutafilk21.ui.settings.SettingsActivity;

import io.reactivex.functions.Consumer;
import subscription.SubscriptionData;

/** The PayPal cancellation started from the settings screen has answered. */
public final class PaypalResultConsumer implements Consumer<SubscriptionData> {
    public final SettingsActivity host;

    public PaypalResultConsumer(SettingsActivity host) {
        this.host = host;
    }

    @Override
    public void accept(SubscriptionData result) {
        Toast.makeText(host, "Your PayPal subscription has been cancelled", Toast.LENGTH_SHORT).show();
    }
}
