/* Stand-in for the Start.io SDK (com.startapp.sdk.adsbase), which no registry serves: the ad its listeners receive. */
package com.startapp.sdk.adsbase;

public class Ad {
}
