package com.ixbemex.dutafilk21.data.model.auth;

import java.io.Serializable;

import config.PaymentConfig;

/** The logged-in user, as the auth manager keeps it. */
public class UserAuthInfo implements Serializable {
    public String id;
    public String token;
    public String accessToken;
    public String name;
    /** 1 for a premium user. */
    public Integer premium;
    public int subscribed;
    public PaymentConfig subscription;

    public String getId() {
        return id;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Integer getPremium() {
        return premium;
    }

    /** The play gates of the anime and serie screens read the premium flag under this name. */
    public int getSubscriptionState() {
        return premium;
    }

    public int getSubscribed() {
        return subscribed;
    }

    public String getName() {
        return name;
    }

    public PaymentConfig getSubscription() {
        return subscription;
    }

    public PaymentConfig getSubscriptionData() {
        return subscription;
    }
}
