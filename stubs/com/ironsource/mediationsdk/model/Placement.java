/* Stand-in for the ironSource SDK (com.ironsource.mediationsdk.model), which no registry serves: the
   placement a reward is given for. The callers grant their own reward, so it carries nothing. */
package com.ironsource.mediationsdk.model;

public class Placement {
}
