/*
 * Keeps the ServerChoiceHandler given at construction in a final public field, set once.
 */
package servers;

/**
 * The built-in player row of a ServerChoiceHandler's player sheet (DialogChoiceClickListener's
 * default mode); like its handler, nothing in the app builds one.
 */
public class ServerChoiceListener {
    public final ServerChoiceHandler outer;

    public ServerChoiceListener(ServerChoiceHandler outer) {
        this.outer = outer;
    }
}
