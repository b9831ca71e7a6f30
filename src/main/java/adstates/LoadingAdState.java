package adstates;

import adcore.AdState;

/** An ad of the break is loading; the progress tick fires no cue meanwhile. */
public class LoadingAdState extends AdState {
}
