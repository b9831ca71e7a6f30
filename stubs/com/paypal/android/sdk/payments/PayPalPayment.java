/* Stand-in for the PayPal Android SDK's PayPalPayment (com.paypal.android.sdk.payments): the amount, currency and
 * description of one payment. */
package com.paypal.android.sdk.payments;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public final class PayPalPayment implements Parcelable {
    public static final String PAYMENT_INTENT_SALE = "sale";

    public final BigDecimal amount;
    public final String currency;
    public final String description;
    public final String intent;

    public PayPalPayment(BigDecimal amount, String currency, String description, String intent) {
        this.amount = amount;
        this.currency = currency;
        this.description = description;
        this.intent = intent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(amount.toPlainString());
        out.writeString(currency);
        out.writeString(description);
        out.writeString(intent);
    }

    public static final Creator<PayPalPayment> CREATOR = new Creator<PayPalPayment>() {
        @Override
        public PayPalPayment createFromParcel(Parcel in) {
            return new PayPalPayment(new BigDecimal(in.readString()), in.readString(), in.readString(), in.readString());
        }

        @Override
        public PayPalPayment[] newArray(int size) {
            return new PayPalPayment[size];
        }
    };
}
