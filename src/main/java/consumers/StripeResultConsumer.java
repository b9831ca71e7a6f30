package consumers;

import android.widget.Toast;

import com.ixbemex.dutafilk21.ui.settings.SettingsActivity;

import io.reactivex.functions.Consumer;
import subscription.SubscriptionData;

/** The Stripe cancellation started from the settings screen has answered. */
public final class StripeResultConsumer implements Consumer<SubscriptionData> {
    public final SettingsActivity host;

    public StripeResultConsumer(SettingsActivity host) {
        this.host = host;
    }

    @Override
    public void accept(SubscriptionData result) {
        Toast.makeText(host, "Your Stripe subscription has been cancelled", Toast.LENGTH_SHORT).show();
    }
}
