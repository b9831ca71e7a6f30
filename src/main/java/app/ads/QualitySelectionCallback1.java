/*
 * Receives the resolver's quality options for a featured movie's server. It wraps all the values
 * it holds, together with the options, into one QualityChoiceClickListener. When there is a single
 * option it calls that listener directly with index 0. When there are several, the listener backs
 * a list dialog. A resolver failure shows a short toast.
 */
package app.ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;

import java.util.ArrayList;

/**
 * Link resolver answer for a featured movie's server played in the app: several qualities go to a dialog whose
 * QualityChoiceClickListener (kind 0) starts the tapped one; a single one is played as if tapped. The values kept
 * here are handed to the player model in its slots (see QualityChoiceClickListener).
 */
public class QualitySelectionCallback1 implements LinkResolver.LinkResolverCallback {
    /**
     * Supplies the fragment context for the dialog, its title string and the error toast.
     */
    public final DetailFragment.MediaDetailsHolder parent;
    public final Media media;
    public final String mediaId;
    public final String typeCode;
    public final String displayTitle;
    public final String artwork;
    public final Integer season;
    public final String episodeName;
    public final String overview;
    public final String releaseDate;
    public final String referer;
    public final String imdbId;
    public final String quality;
    public final int position;
    public final String subtitle;
    public final Integer startOffset;
    public final Integer endOffset;
    /**
     * None of these values are read here. They are handed unchanged to QualityChoiceClickListener.
     */
    public final float volume;

    public QualitySelectionCallback1(DetailFragment.MediaDetailsHolder parent, Media media, String mediaId,
            String typeCode, String displayTitle, String artwork, Integer season, String episodeName, String overview,
            String releaseDate, String referer, String imdbId, String quality, int position, String subtitle,
            Integer startOffset, Integer endOffset, float volume) {
        this.parent = parent;
        this.media = media;
        this.mediaId = mediaId;
        this.typeCode = typeCode;
        this.displayTitle = displayTitle;
        this.artwork = artwork;
        this.season = season;
        this.episodeName = episodeName;
        this.overview = overview;
        this.releaseDate = releaseDate;
        this.referer = referer;
        this.imdbId = imdbId;
        this.quality = quality;
        this.position = position;
        this.subtitle = subtitle;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.volume = volume;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> options, boolean several) {
        QualityChoiceClickListener listener = new QualityChoiceClickListener(this, media, mediaId, typeCode, displayTitle,
                options, artwork, season, episodeName, overview, releaseDate, referer, imdbId, quality, position,
                subtitle, startOffset, endOffset, volume);
        if (!several) {
            // Calls the listener as if the first option had been tapped, with a null dialog, so
            // the listener has to accept a null DialogInterface.
            listener.onClick(null, 0);
            return;
        }
        // The labels keep the order of the options, so the dialog's which index picks
        // options.get(which). For example, with three options, tapping the second passes which =
        // 1.
        CharSequence[] labels = new CharSequence[options.size()];
        for (int i = 0; i < options.size(); i++) {
            labels[i] = options.get(i).label;
        }
        // The dialog can be cancelled, and cancelling plays nothing because the listener only acts
        // on a tapped item.
        new AlertDialog.Builder(parent.fragment.context, R.style.MyAlertDialogTheme)
                .setTitle(parent.fragment.context.getString(R.string.select_qualities))
                .setCancelable(true)
                .setItems(labels, listener)
                .show();
    }

    @Override
    public void onError() {
        // The toast text is fixed and gives no detail of the failure.
        Toast.makeText(parent.fragment.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
