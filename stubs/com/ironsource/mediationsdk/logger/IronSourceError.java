/* Stand-in for the ironSource SDK (com.ironsource.mediationsdk.logger), which no registry serves: the error
   of a failed load or show. Nothing fails here, so it carries nothing. */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
