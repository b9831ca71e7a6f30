/* Stand-in for the PayPal Android SDK's PayPalConfiguration (com.paypal.android.sdk.payments), which no
 * registry serves: it only carries the environment and client id to the payment screen. */
package com.paypal.android.sdk.payments;

import android.os.Parcel;
import android.os.Parcelable;

public final class PayPalConfiguration implements Parcelable {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";

    public String environment;
    public String clientId;

    public PayPalConfiguration environment(String environment) {
        this.environment = environment;
        return this;
    }

    public PayPalConfiguration clientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(environment);
        out.writeString(clientId);
    }

    public static final Creator<PayPalConfiguration> CREATOR = new Creator<PayPalConfiguration>() {
        @Override
        public PayPalConfiguration createFromParcel(Parcel in) {
            return new PayPalConfiguration().environment(in.readString()).clientId(in.readString());
        }

        @Override
        public PayPalConfiguration[] newArray(int size) {
            return new PayPalConfiguration[size];
        }
    };
}
