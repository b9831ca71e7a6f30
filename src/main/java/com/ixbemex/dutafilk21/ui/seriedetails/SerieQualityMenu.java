/*
 * Turns the qualities that a link resolver reports for an episode into a player choice.
 * onQualitiesLoaded either calls showPlayers with position 0 or first shows a cancelable list, and
 * the tapped index becomes the position. showPlayers then sets a listener on each button of
 * observer.playerSheet(). Every listener carries this menu, the season info, the quality list,
 * that position and the sheet, so the chosen quality travels with the chosen player.
 */
package com.ixbemex.dutafilk21.ui.seriedetails;

import android.app.Dialog;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import com.ixbemex.dutafilk21.R;
import com.paypal.pyplcheckout.utils.ActionClickListener;

import java.util.ArrayList;

import app.ui.listeners.ServerChoiceClickListener;
import seasons.SeasonInfo;

/**
 * The link resolver callback of the serie's play button (SerieDetailsActivity.StreamObserver): the
 * user picks a quality when there are several, then a player from the sheet.
 */
public class SerieQualityMenu implements LinkResolver.LinkResolverCallback {
    /**
     * Supplies the player sheet, and through its activity field the context for dialogs and
     * toasts.
     */
    public final SerieDetailsActivity.StreamObserver observer;
    // The activity, as EpisodeSourcesHandler reads it.
    public final SerieDetailsActivity outer;
    public final SeasonInfo seasonInfo;
    public final int server;

    public SerieQualityMenu(SerieDetailsActivity.StreamObserver observer, SeasonInfo seasonInfo, int server) {
        this.observer = observer;
        this.outer = observer.activity;
        this.seasonInfo = seasonInfo;
        this.server = server;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean several) {
        // With a single quality the list dialog is skipped and position 0 goes straight to the
        // sheet.
        if (!several) {
            showPlayers(qualities, 0);
            return;
        }
        // The labels array lines up index for index with qualities, so the which value of a tapped
        // row is a valid position in the same list: with three options the rows are 0 to 2, and
        // tapping the second passes 1.
        CharSequence[] labels = new CharSequence[qualities.size()];
        for (int i = 0; i < qualities.size(); i++) {
            labels[i] = qualities.get(i).quality;
        }
        new AlertDialog.Builder(outer, R.style.MyAlertDialogTheme)
                .setTitle(outer.getString(R.string.select_qualities))
                .setCancelable(true)
                .setItems(labels, (d, which) -> showPlayers(qualities, which))
                .show();
    }

    /** The player sheet for quality position of the resolved links. */
    void showPlayers(ArrayList<QualityOption> qualities, int position) {
        Dialog dialog = observer.playerSheet();
        // The last argument tells the shared listener class which player the button stands for: 0,
        // 1 and 2 for these three buttons, all with the same quality position.
        dialog.findViewById(R.id.vlc).setOnClickListener(new ServerChoiceClickListener(this, seasonInfo, qualities, position, dialog, 0));
        dialog.findViewById(R.id.mxPlayer).setOnClickListener(new ServerChoiceClickListener(this, seasonInfo, qualities, position, dialog, 1));
        dialog.findViewById(R.id.webCast).setOnClickListener(new ServerChoiceClickListener(this, seasonInfo, qualities, position, dialog, 2));
        // This button takes a different listener, which is given a new EpisodeSourcesHandler built
        // over this menu instead of the menu itself.
        dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new ActionClickListener(new EpisodeSourcesHandler(this), seasonInfo, qualities, position, dialog));
        dialog.show();
    }

    @Override
    public void onError() {
        // A resolve failure only shows a short toast, and no sheet is opened.
        Toast.makeText(outer, "Error", Toast.LENGTH_SHORT).show();
    }
}
