/*
 * Handles a choice in a quality dialog. The clicked index selects a QualityOption from the
 * captured list, and its URL goes either to a Cast session or to the local player. Every playback
 * detail is captured at construction, so the click supplies only the index. Without a connected
 * session it builds a media model with MediaSourceFactory, stores it on the owner reached through
 * host.parent.owner, and starts EasyPlexMainPlayer. With a connected session it hands the URL and
 * the first placement of the first group to the parent's startCasting.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.cast.framework.CastSession;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.Objects;

import com.easyplex.easyplexsupportedhosts.QualityOption;
import playback.MediaSourceFactory;

public final class CastPlaybackClickListener implements DialogInterface.OnClickListener {
    public final CastAwareQualityCallback host;
    public final CastSession castSession;
    public final Media media;
    /**
     * A raw list of QualityOption entries in the same order as the dialog items, so the dialog's
     * which index maps straight onto it.
     */
    public final ArrayList qualities;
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

    public CastPlaybackClickListener(CastAwareQualityCallback host, CastSession castSession, Media media, ArrayList qualities, String mediaId, String typeCode, String displayTitle, String artwork, Integer season, String episodeName, String overview, String releaseDate, String referer, String imdbId, String quality, int position, String subtitle, Integer startOffset, Integer endOffset, float volume) {
        this.host = host;
        this.castSession = castSession;
        this.media = media;
        this.qualities = qualities;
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
    public final void onClick(DialogInterface dialog, int which) {
        CastAwareQualityCallback host = this.host;
        CastSession castSession = this.castSession;
        Media media = this.media;
        ArrayList qualities = this.qualities;
        String mediaId = this.mediaId;
        String typeCode = this.typeCode;
        String displayTitle = this.displayTitle;
        String artwork = this.artwork;
        Integer season = this.season;
        String episodeName = this.episodeName;
        String overview = this.overview;
        String releaseDate = this.releaseDate;
        String referer = this.referer;
        String imdbId = this.imdbId;
        String quality = this.quality;
        int position = this.position;
        String subtitle = this.subtitle;
        Integer startOffset = this.startOffset;
        Integer endOffset = this.endOffset;
        float volume = this.volume;
        // Throws NullPointerException before anything else runs if the listener was built without
        // a host.
        Objects.requireNonNull(host);
        // A null session counts the same as a disconnected one, so local playback is used whenever
        // no connected Cast session exists.
        if (castSession == null || !castSession.isConnected()) {
            // The model is saved on the owner first and then read back from it for the intent, so
            // the owner keeps the same object the player receives. For example, picking the second
            // dialog entry (which 1) makes qualities.get(1).url the stream URL. The twentieth
            // argument is the media's external id.
            host.parent.owner.mediaModel = MediaSourceFactory.create(media.getId(), null, mediaId, typeCode, displayTitle, ((QualityOption) qualities.get(which)).url, artwork, null, season, episodeName, overview, releaseDate, referer, imdbId, null, quality, media.getContentType(), position, null, media.getExternalId(), subtitle, startOffset, endOffset, host.parent.owner.sourceType, media.getTitle(), volume);
            Intent intent = new Intent(host.parent.owner.context, EasyPlexMainPlayer.class);
            // The player receives the model under "easyplex_media_key" and the Media under
            // "movie".
            intent.putExtra("easyplex_media_key", host.parent.owner.mediaModel);
            intent.putExtra("movie", media);
            host.parent.owner.context.startActivity(intent);
            return;
        }
        // Casting reads getGroups().get(0).getPlacements().get(0), so the media needs at least one
        // group holding at least one placement, or the lookup throws. The same which index picks
        // the cast URL.
        host.parent.startCasting(media.getGroups().get(0).getPlacements().get(0), castSession, ((QualityOption) qualities.get(which)).url, media);
    }
}
