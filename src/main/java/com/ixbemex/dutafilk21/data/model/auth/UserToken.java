package com.ixbemex.dutafilk21.data.model.auth;

import java.io.Serializable;

/** The access token of the logged-in user. */
public class UserToken implements Serializable {
    public String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
