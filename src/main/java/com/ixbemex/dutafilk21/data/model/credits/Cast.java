/*
 * A read-only cast member with id, name, profile image path and gender code.
 */
package com.ixbemex.dutafilk21.data.model.credits;

import java.io.Serializable;

/** A cast member of a title. */
public class Cast implements Serializable {
    /**
     * Private with no setter or constructor here, so nothing in this class assigns the fields.
     */
    private String id;
    private String name;
    private String profilePath;
    /** 1 for an actress. */
    private int gender;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfilePath() {
        return profilePath;
    }

    /**
     * 0 when the data leaves it out.
     */
    public int getGender() {
        return gender;
    }
}
