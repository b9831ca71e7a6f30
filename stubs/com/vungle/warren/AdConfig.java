/* Stand-in for the Vungle SDK 6 (com.vungle.warren), which no registry serves: the options of playAd; the
   app passes the defaults, so it has none. */
package com.vungle.warren;

public class AdConfig {
    public enum AdSize { BANNER }
}
