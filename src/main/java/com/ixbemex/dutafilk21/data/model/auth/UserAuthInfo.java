package com.ixbemex.dutafilk21.data.model.auth;

import java.io.Serializable;

/** The logged-in user, as the auth manager keeps it. */
public class UserAuthInfo implements Serializable {
    public String id;
    public String token;
    public String accessToken;
    /** 1 for a premium user. */
    public Integer premium;
    public int subscribed;

    public String getAccessToken() {
        return accessToken;
    }

    public Integer getPremium() {
        return premium;
    }

    public int getSubscribed() {
        return subscribed;
    }
}
