/* Stand-in for the AppLovin MAX SDK (com.applovin.mediation), which no registry serves: the error of a
   failed load or show. The callers only receive it, so it carries nothing. */
package com.applovin.mediation;

/**
 * Empty here, while the SDK's MaxError has getCode and getMessage.
 */
public interface MaxError {
}
