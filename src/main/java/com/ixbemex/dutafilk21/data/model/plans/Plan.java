/*
 * Holds one subscription plan's name, price and currency, all as strings exposed through getters;
 * the price stays text, so any arithmetic or comparison must parse it first.
 */
package com.ixbemex.dutafilk21.data.model.plans;

import java.io.Serializable;

/** A subscription plan, as the settings list them. */
public class Plan implements Serializable {
    private String name;
    /** A decimal number, e.g. "4.99". */
    private String price;
    /** An ISO 4217 code, e.g. "USD". */
    private String currency;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }
}
