package com.ixbemex.dutafilk21.data.model.upcoming;

import java.io.Serializable;

/** An upcoming title. */
public class Upcoming implements Serializable {
}
