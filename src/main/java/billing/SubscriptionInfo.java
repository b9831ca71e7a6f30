package billing;

import java.io.Serializable;

/** A subscription of the account screen. */
public class SubscriptionInfo implements Serializable {
}
