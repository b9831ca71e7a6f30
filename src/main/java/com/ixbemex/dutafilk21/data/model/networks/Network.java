/*
 * Holds a TV network's numeric id and its name, exposed only through getters with no setters, so
 * the values come from deserialization.
 */
package com.ixbemex.dutafilk21.data.model.networks;

import java.io.Serializable;

/** A TV network. */
public class Network implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
