/* Stand-in for the PayPal Android SDK's PaymentConfirmation (com.paypal.android.sdk.payments): the approved
 * payment's id, returned by PaymentActivity only when a test has set the payment paid. */
package com.paypal.android.sdk.payments;

import android.os.Parcel;
import android.os.Parcelable;

public final class PaymentConfirmation implements Parcelable {
    public final String paymentId;

    public PaymentConfirmation(String paymentId) {
        this.paymentId = paymentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(paymentId);
    }

    public static final Creator<PaymentConfirmation> CREATOR = new Creator<PaymentConfirmation>() {
        @Override
        public PaymentConfirmation createFromParcel(Parcel in) {
            return new PaymentConfirmation(in.readString());
        }

        @Override
        public PaymentConfirmation[] newArray(int size) {
            return new PaymentConfirmation[size];
        }
    };
}
