/* Stand-in for the Stripe Android SDK's Stripe client (com.stripe.android), which no registry serves. No Stripe
 * account here: every card is declined (onError), so a payment stays unpaid. Only a test may call setPaid(true),
 * after which a card gets a token (onSuccess). */
package com.stripe.android;

import android.content.Context;

import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

public class Stripe {
    private static boolean paid;

    public final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        this.publishableKey = publishableKey;
    }

    /** For tests only: whether the next cards are accepted. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /**
     * Calls back at once on the caller's thread, whereas the real client answers asynchronously
     * after a network request.
     */
    public void createCardToken(Card card, ApiResultCallback<Token> callback) {
        if (paid) {
            callback.onSuccess(new Token("tok_standin"));
        } else {
            callback.onError(new Exception("Your card was declined."));
        }
    }
}
