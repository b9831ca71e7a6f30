package adcore;

/** What the progress tick tells the mid-roll ad break at its cue points. */
public enum AdEvent {
    /** Load the ad of the coming break. */
    MAKE_AD_CALL,
    /** Show the loaded ad. */
    SHOW_ADS
}
