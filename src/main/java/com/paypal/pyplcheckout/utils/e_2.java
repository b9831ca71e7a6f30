/*
 * Turns the stored user's premium flag into an int, either from a given AuthManager or by building
 * one over the given preferences with a fresh Gson.
 */
package com.paypal.pyplcheckout.utils;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import config.AuthManager;

/**
 * The premium gates' read of the user's premium flag as an int (1 premium, 0 not).
 */
public final class e_2 {

    public static int a(AuthManager authManager) {
        return authManager.getUserInfo().getPremium().intValue();
    }

    /** The player holds the preferences the auth manager reads the user from. */
    public static int a(SharedPreferences preferences) {
        return a(new AuthManager(preferences, new Gson()));
    }
}
