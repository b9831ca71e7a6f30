/*
 * Wraps an AnimeStreamAdapter.StreamHolder in a final field, a second type through which the same
 * holder, and its AnimeDetailsActivity, is reached.
 */
package com.ixbemex.dutafilk21.ui.animes;

/**
 * The resolved links of an anime history entry, reaching the anime screen through its holder.
 * MultiActionClickListener sends one of them to Web Video Caster; nothing in the app builds one.
 */
public class AnimeStreamAdapterTwo {
    public final AnimeStreamAdapter.StreamHolder holder;

    public AnimeStreamAdapterTwo(AnimeStreamAdapter.StreamHolder holder) {
        this.holder = holder;
    }
}
