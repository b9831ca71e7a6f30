/* Stand-in for the Stripe Android SDK's Card (com.stripe.android.model): the card the user typed. */
package com.stripe.android.model;

public final class Card {
    public final String number;
    public final Integer expMonth;
    public final Integer expYear;
    public final String cvc;

    private Card(String number, Integer expMonth, Integer expYear, String cvc) {
        this.number = number;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
    }

    public static Card create(String number, Integer expMonth, Integer expYear, String cvc) {
        return new Card(number, expMonth, expYear, cvc);
    }
}
