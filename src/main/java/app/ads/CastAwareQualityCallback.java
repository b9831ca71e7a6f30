/*
 * Receives the qualities a LinkResolver found for a featured anime's server and hands the choice
 * to CastPlaybackClickListener. The constructor only stores the player-model values given by
 * MediaDetailsHolder.playAnime. onQualitiesLoaded forwards them all unchanged, with the options,
 * to a single listener. It then either invokes that listener directly or lists the quality labels
 * in a dialog whose taps reach it. Errors become a generic toast.
 */
package app.ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import com.google.android.gms.cast.framework.CastSession;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;

import java.util.ArrayList;

/**
 * Link resolver answer for a featured title's episode server: several qualities go to a dialog whose
 * CastPlaybackClickListener plays the tapped one on the device or the Chromecast; a single one is played as if
 * tapped. The values kept here are handed to the player model in its slots (see CastPlaybackClickListener).
 */
public class CastAwareQualityCallback implements LinkResolver.LinkResolverCallback {
    public final DetailFragment.MediaDetailsHolder parent;
    public final CastSession castSession;
    public final Media media;
    /**
     * The names follow the listener's slots, not their content. In playAnime's call, mediaId gets
     * the server name, season the episode number, overview the episode id, releaseDate the season
     * id, referer the title, position the stream type and subtitle the poster path.
     */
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
    public final float volume;

    public CastAwareQualityCallback(DetailFragment.MediaDetailsHolder parent, CastSession castSession, Media media, String mediaId,
            String typeCode, String displayTitle, String artwork, Integer season, String episodeName, String overview,
            String releaseDate, String referer, String imdbId, String quality, int position, String subtitle,
            Integer startOffset, Integer endOffset, float volume) {
        this.parent = parent;
        this.castSession = castSession;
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
        // One listener serves both branches, so a single quality is played exactly as a tapped one
        // would be.
        CastPlaybackClickListener listener = new CastPlaybackClickListener(this, castSession, media, options, mediaId, typeCode,
                displayTitle, artwork, season, episodeName, overview, releaseDate, referer, imdbId, quality, position,
                subtitle, startOffset, endOffset, volume);
        if (!several) {
            // Passes no dialog and index 0, acting as a tap on the first and only option.
            listener.onClick(null, 0);
            return;
        }
        // Labels are filled in the same order as options, so the dialog's item index is also the
        // index into options. For three options, a tap on the second item reaches the listener as
        // which = 1.
        CharSequence[] labels = new CharSequence[options.size()];
        for (int i = 0; i < options.size(); i++) {
            labels[i] = options.get(i).label;
        }
        new AlertDialog.Builder(parent.fragment.context, R.style.MyAlertDialogTheme)
                .setTitle(parent.fragment.context.getString(R.string.select_qualities))
                .setCancelable(true)
                .setItems(labels, listener)
                .show();
    }

    @Override
    public void onError() {
        Toast.makeText(parent.fragment.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
