/*
 * Holds a StreamHolder, which in turn holds an AnimeDetailsActivity, so code with an
 * AnimeStreamAdapter reaches that activity through holder.outer; both references are final and set
 * only by the constructors.
 */
package com.ixbemex.dutafilk21.ui.animes;

/**
 * The resolved links of an anime history entry, reaching the anime screen through its holder.
 * MultiActionClickListener sends one of them to Web Video Caster; nothing in the app builds one.
 */
public class AnimeStreamAdapter {
    public final StreamHolder holder;

    public AnimeStreamAdapter(StreamHolder holder) {
        this.holder = holder;
    }

    public static class StreamHolder {
        public final AnimeDetailsActivity outer;

        public StreamHolder(AnimeDetailsActivity outer) {
            this.outer = outer;
        }
    }
}
