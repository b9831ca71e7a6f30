package cg;

/**
 * A movie source row of a season page: its quality sheet (ActionClickListener 12) reaches the
 * context through the binder. Nothing in the app builds one.
 */
public class SeasonPageLoader {
    public final SeasonLoader.SeasonHolder.FirstHandler binder;

    public SeasonPageLoader(SeasonLoader.SeasonHolder.FirstHandler binder) {
        this.binder = binder;
    }
}
