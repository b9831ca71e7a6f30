/*
 * A single Observer class serves five kinds of caller. The kind is chosen by the constructor
 * overload, so the cast in onChanged matches the host's type. For kinds 0 to 3, onChanged reaches
 * the player through the host's chain of outer references, puts an adapter on one RecyclerView and
 * submits the PagedList to it. Kind 4 passes the value to the fragment unchanged.
 */
package com.paypal.pyplcheckout.home.view.activities;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.player.activities.EpisodeLoadSubscriber;
import com.ixbemex.dutafilk21.ui.player.activities.GenreSelectSubscriber;
import com.ixbemex.dutafilk21.ui.player.activities.SeasonLoadSubscriber;
import com.ixbemex.dutafilk21.ui.player.activities.ServerSpinnerListener;

import launcher.LauncherFragment;

/**
 * The observers of a result that a screen asked for. Kinds 0 to 3 take the paged titles of the
 * genre picked in one of the player's lists into the adapter that the pick made, and show that
 * adapter in the list's panel: 0 the server genres (ServerSpinnerListener), 1 the movies
 * (EpisodeLoadSubscriber), 2 the series (GenreSelectSubscriber), 3 the anime
 * (SeasonLoadSubscriber). Kind 4 hands the launcher's result to its fragment.
 */
public final class ResultObserver implements Observer<Object> {
    /**
     * Set only by the constructors, so kind and the host's type cannot disagree.
     */
    public final int kind;
    public final Object host;

    public ResultObserver(ServerSpinnerListener listener) {
        this.kind = 0;
        this.host = listener;
    }

    public ResultObserver(EpisodeLoadSubscriber subscriber) {
        this.kind = 1;
        this.host = subscriber;
    }

    public ResultObserver(GenreSelectSubscriber subscriber) {
        this.kind = 2;
        this.host = subscriber;
    }

    public ResultObserver(SeasonLoadSubscriber subscriber) {
        this.kind = 3;
        this.host = subscriber;
    }

    public ResultObserver(LauncherFragment fragment) {
        this.kind = 4;
        this.host = fragment;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0: {
                EasyPlexMainPlayer player = ((ServerSpinnerListener) host).player;
                // The adapter is attached before submitList, so the first page lands in an adapter
                // that the view is already showing.
                player.binding.serverRecyclerView.setAdapter(player.serverAdapter);
                // The value is cast to a raw PagedList, so any other value posted to the observed
                // LiveData throws ClassCastException here.
                player.serverAdapter.submitList((PagedList) value);
                return;
            }
            case 1: {
                EasyPlexMainPlayer player = ((EpisodeLoadSubscriber) host).outerHolder.outer.qualityHolder.player;
                player.binding.moviesRecyclerView.setAdapter(player.qualityAdapter);
                player.qualityAdapter.submitList((PagedList) value);
                return;
            }
            case 2: {
                // Kinds 2 and 3 both reach genreHolder.player and fill seriesRecyclerView, with
                // genreAdapter and sortAdapter respectively. Whichever result arrives last leaves
                // its adapter in the view.
                EasyPlexMainPlayer player = ((GenreSelectSubscriber) host).outerHolder.outer.genreHolder.player;
                player.binding.seriesRecyclerView.setAdapter(player.genreAdapter);
                player.genreAdapter.submitList((PagedList) value);
                return;
            }
            case 3: {
                EasyPlexMainPlayer player = ((SeasonLoadSubscriber) host).outerHolder.outer.genreHolder.player;
                player.binding.seriesRecyclerView.setAdapter(player.sortAdapter);
                player.sortAdapter.submitList((PagedList) value);
                return;
            }
            // Covers kind 4 and any other value, passing the value to the fragment without a cast.
            default:
                ((LauncherFragment) host).onResult(value);
        }
    }
}
