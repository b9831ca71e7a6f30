/*
 * Turns a choice in a quality dialog into playback for one of four kinds of caller. Each
 * constructor stores the same playback details plus a kind from 0 to 3 that matches its host type.
 * onClick takes the clicked QualityOption's URL, builds a media model with MediaSourceFactory,
 * stores it on the object that owns playback for that caller, and starts it. Kind 0 launches
 * EasyPlexMainPlayer as a new activity, while kinds 1 to 3 call startPlayback on a player an
 * adapter already holds. Kinds 0 and 1 pass null where kinds 2 and 3 pass the media's external id.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import ads2.PlayerEpisodesAdapter;
import ads2.QualityDialogCallback;
import ads2.ServerQualityCallback;
import ads2.SettingsAdapter;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import playback.MediaSourceFactory;

public final class QualityChoiceClickListener implements DialogInterface.OnClickListener {
    /**
     * Set only by the constructor and fixed after that. It records which host type source holds so
     * the casts in onClick match: 0 is QualitySelectionCallback1, 1 is QualityDialogCallback, 2 is
     * ServerQualityCallback and 3 is PlayerEpisodesAdapter.QualityCallback.
     */
    public final int kind;
    /**
     * Typed as Object so one field can hold any of the four host types.
     */
    public final Object source;
    public final Media media;
    public final String mediaId;
    public final String typeCode;
    public final String displayTitle;
    /**
     * A raw list of QualityOption entries in dialog item order, indexed directly by the which
     * argument of onClick.
     */
    public final ArrayList qualities;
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

    /**
     * Kind 0: the owner is reached through host.parent.owner, and playback starts in a new player
     * activity.
     */
    public QualityChoiceClickListener(QualitySelectionCallback1 host, Media media, String mediaId, String typeCode, String displayTitle, ArrayList qualities, String artwork, Integer season, String episodeName, String overview, String releaseDate, String referer, String imdbId, String quality, int position, String subtitle, Integer startOffset, Integer endOffset, float volume) {
        this.kind = 0;
        this.source = host;
        this.media = media;
        this.mediaId = mediaId;
        this.typeCode = typeCode;
        this.displayTitle = displayTitle;
        this.qualities = qualities;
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

    /**
     * Kind 1: the model is stored on the SettingsAdapter reached through
     * host.owner.holder.adapter, and that adapter's player plays it.
     */
    public QualityChoiceClickListener(QualityDialogCallback host, Media media, String mediaId, String typeCode, String displayTitle, ArrayList qualities, String artwork, Integer season, String episodeName, String overview, String releaseDate, String referer, String imdbId, String quality, int position, String subtitle, Integer startOffset, Integer endOffset, float volume) {
        this.kind = 1;
        this.source = host;
        this.media = media;
        this.mediaId = mediaId;
        this.typeCode = typeCode;
        this.displayTitle = displayTitle;
        this.qualities = qualities;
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

    /**
     * Kind 2: the PlayerEpisodesAdapter in the host's adapter field receives the model, and its
     * player plays it.
     */
    public QualityChoiceClickListener(ServerQualityCallback host, Media media, String mediaId, String typeCode, String displayTitle, ArrayList qualities, String artwork, Integer season, String episodeName, String overview, String releaseDate, String referer, String imdbId, String quality, int position, String subtitle, Integer startOffset, Integer endOffset, float volume) {
        this.kind = 2;
        this.source = host;
        this.media = media;
        this.mediaId = mediaId;
        this.typeCode = typeCode;
        this.displayTitle = displayTitle;
        this.qualities = qualities;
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

    /**
     * Kind 3: works like kind 2, but the PlayerEpisodesAdapter is reached through host.parent.
     */
    public QualityChoiceClickListener(PlayerEpisodesAdapter.QualityCallback host, Media media, String mediaId, String typeCode, String displayTitle, ArrayList qualities, String artwork, Integer season, String episodeName, String overview, String releaseDate, String referer, String imdbId, String quality, int position, String subtitle, Integer startOffset, Integer endOffset, float volume) {
        this.kind = 3;
        this.source = host;
        this.media = media;
        this.mediaId = mediaId;
        this.typeCode = typeCode;
        this.displayTitle = displayTitle;
        this.qualities = qualities;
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
        // The fields are copied into locals once, so every branch below uses the same values.
        // Artwork is the exception and is read straight from the field.
        Object host = this.source;
        Media media = this.media;
        String mediaId = this.mediaId;
        String typeCode = this.typeCode;
        ArrayList qualities = this.qualities;
        String displayTitle = this.displayTitle;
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
        // Each branch stores the model on its owner before starting playback, so the owner keeps
        // the model now playing. For example, which 2 takes qualities.get(2).url as the stream
        // URL, and an index outside the list throws IndexOutOfBoundsException.
        switch (this.kind) {
            case 0: {
                QualitySelectionCallback1 typedHost = (QualitySelectionCallback1) host;
                // The twentieth argument is null here, whereas kinds 2 and 3 pass
                // media.getExternalId(). The source type comes from the owner, not from this
                // listener.
                typedHost.parent.owner.mediaModel = MediaSourceFactory.create(media.getId(), null, mediaId, typeCode, displayTitle, ((QualityOption) qualities.get(which)).url, this.artwork, null, season, episodeName, overview, releaseDate, referer, imdbId, null, quality, media.getContentType(), position, null, null, subtitle, startOffset, endOffset, typedHost.parent.owner.sourceType, media.getTitle(), volume);
                Intent intent = new Intent(typedHost.parent.owner.context, EasyPlexMainPlayer.class);
                // The new activity receives the stored model under "easyplex_media_key" and the
                // Media under "movie".
                intent.putExtra("easyplex_media_key", typedHost.parent.owner.mediaModel);
                intent.putExtra("movie", media);
                typedHost.parent.owner.context.startActivity(intent);
                break;
            }
            case 1: {
                QualityDialogCallback typedHost = (QualityDialogCallback) host;
                typedHost.owner.holder.adapter.mediaModel = MediaSourceFactory.create(media.getId(), null, mediaId, typeCode, displayTitle, ((QualityOption) qualities.get(which)).url, this.artwork, null, season, episodeName, overview, releaseDate, referer, imdbId, null, quality, media.getContentType(), position, null, null, subtitle, startOffset, endOffset, typedHost.owner.holder.adapter.sourceType, media.getTitle(), volume);
                // The adapter's player field is cast to EasyPlexMainPlayer before startPlayback is
                // called. In this branch it must hold that activity, or the cast throws
                // ClassCastException.
                SettingsAdapter owner = typedHost.owner.holder.adapter;
                ((EasyPlexMainPlayer) owner.player).startPlayback(owner.mediaModel);
                break;
            }
            case 2: {
                ServerQualityCallback typedHost = (ServerQualityCallback) host;
                typedHost.adapter.mediaModel = MediaSourceFactory.create(media.getId(), null, mediaId, typeCode, displayTitle, ((QualityOption) qualities.get(which)).url, this.artwork, null, season, episodeName, overview, releaseDate, referer, imdbId, null, quality, media.getContentType(), position, null, media.getExternalId(), subtitle, startOffset, endOffset, typedHost.adapter.sourceType, media.getTitle(), volume);
                PlayerEpisodesAdapter owner = typedHost.adapter;
                // Playback stays inside the existing player instead of opening a new activity, and
                // the model is read back from the adapter that was just set.
                owner.player.startPlayback(owner.mediaModel);
                break;
            }
            default: {
                PlayerEpisodesAdapter.QualityCallback typedHost = (PlayerEpisodesAdapter.QualityCallback) host;
                typedHost.parent.mediaModel = MediaSourceFactory.create(media.getId(), null, mediaId, typeCode, displayTitle, ((QualityOption) qualities.get(which)).url, this.artwork, null, season, episodeName, overview, releaseDate, referer, imdbId, null, quality, media.getContentType(), position, null, media.getExternalId(), subtitle, startOffset, endOffset, typedHost.parent.sourceType, media.getTitle(), volume);
                PlayerEpisodesAdapter owner = typedHost.parent;
                // As in kind 2, the player reads the model from the same adapter field the line
                // above set.
                owner.player.startPlayback(owner.mediaModel);
                break;
            }
        }
    }
}
