package playback;

/** What the player screen hands out as its controller. */
public interface PlayerControl {
}
