/*
 * Stores the SerieQualityMenu it is given in a final field and adds no behaviour of its own.
 */
package com.ixbemex.dutafilk21.ui.seriedetails;

/** The built-in player row of the serie's player sheet (ActionClickListener 10) reaches the activity through it. */
public class EpisodeSourcesHandler {
    public final SerieQualityMenu seriesHolder;

    public EpisodeSourcesHandler(SerieQualityMenu seriesHolder) {
        this.seriesHolder = seriesHolder;
    }
}
