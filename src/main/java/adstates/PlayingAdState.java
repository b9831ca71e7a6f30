package adstates;

import adcore.AdState;

/** The break's ad is on screen and playback waits for it; the progress tick fires no cue meanwhile. */
public class PlayingAdState extends AdState {
}
