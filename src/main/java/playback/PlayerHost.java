package playback;

/** What the player's controller and its side lists hold the player screen as. */
public interface PlayerHost {
}
