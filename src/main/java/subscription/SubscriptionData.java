package subscription;

import java.io.Serializable;

/** The user's subscription. */
public class SubscriptionData implements Serializable {
}
