package com.ixbemex.dutafilk21.data.model.plans;

import java.io.Serializable;

/** A subscription plan. */
public class Plan implements Serializable {
}
