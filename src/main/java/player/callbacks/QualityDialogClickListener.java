/*
 * Handles a tap on one entry of a stream quality dialog for a series episode: the tapped source's
 * URL and the episode captured at construction become a new media model, which the owning player
 * then starts. Every value is copied in the constructor, so later clicks read that fixed state;
 * only the PlayerController getters are read at click time.
 */
package player.callbacks;

import android.content.DialogInterface;

import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.player.PlayerController;
import model.AdPlacement;
import playback.MediaSourceFactory;
import seasons.SeasonInfo;

public final class QualityDialogClickListener implements DialogInterface.OnClickListener {

    public final EasyPlexMainPlayer.StreamLinksCallback outer;
    public final String showName;
    public final String seasonName;
    public final String episodeName;
    /**
     * Holds QualityOption entries in the dialog's item order, so the clicked index selects its
     * entry directly.
     */
    public final ArrayList sources;
    public final String quality;
    public final Integer duration;
    public final SeasonInfo episodes;
    /**
     * Index into episodes.getEpisodes() of the episode being played; it supplies the id, name and
     * rating, and is passed on as the play position.
     */
    public final int episodeIndex;
    public final int seasonNumber;
    public final int episodeNumber;
    public final int totalEpisodes;

    public QualityDialogClickListener(EasyPlexMainPlayer.StreamLinksCallback outer
            , String showName
            , String seasonName
            , String episodeName
            , ArrayList sources
            , String quality
            , Integer duration
            , SeasonInfo episodes
            , int episodeIndex
            , int seasonNumber
            , int episodeNumber
            , int totalEpisodes) {

        this.outer = outer;
        this.showName = showName;
        this.seasonName = seasonName;
        this.episodeName = episodeName;
        this.sources = sources;
        this.quality = quality;
        this.duration = duration;
        this.episodes = episodes;
        this.episodeIndex = episodeIndex;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.totalEpisodes = totalEpisodes;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Fields are copied to locals first, and the call below reads only these and the
        // controller.
        EasyPlexMainPlayer.StreamLinksCallback linksCallback = outer;
        String showName = this.showName;
        String seasonLabel = this.seasonName;
        String episodeName = this.episodeName;
        ArrayList arrayList = sources;
        String quality = this.quality;
        Integer duration = this.duration;
        SeasonInfo SeasonInfo = episodes;
        int currentPlayPosition = episodeIndex;
        int seasonNumber = this.seasonNumber;
        int episodeNo = episodeNumber;
        int episodeTotal = totalEpisodes;

        // The which argument picks the source: a tap on the second entry uses sources.get(1).url.
        // The episode id is passed twice as a string, and the rating is parsed with
        // Float.parseFloat, which throws on a null or non-numeric rating before playback starts.
        linksCallback.owner.mediaModel = MediaSourceFactory.create(
                ((PlayerController) linksCallback.owner.getPlayerController()).getTitleText(),
                null,
                showName,
                seasonLabel,
                episodeName,
                ((com.easyplex.easyplexsupportedhosts.QualityOption) arrayList.get(which)).url,
                quality,
                null,
                duration,
                ((PlayerController) linksCallback.owner.getPlayerController()).getUrlText(),
                String.valueOf(((AdPlacement) SeasonInfo.getEpisodes().get(currentPlayPosition)).getId()),
                null,
                ((AdPlacement) SeasonInfo.getEpisodes().get(currentPlayPosition)).getName(),
                ((PlayerController) linksCallback.owner.getPlayerController()).getUrlText(),
                currentPlayPosition,
                String.valueOf(((AdPlacement) SeasonInfo.getEpisodes().get(currentPlayPosition)).getId()),
                ((PlayerController) linksCallback.owner.getPlayerController()).getRetryCount(),
                seasonNumber,
                null,
                ((PlayerController) linksCallback.owner.getPlayerController()).getDefaultKey(),
                ((PlayerController) linksCallback.owner.getPlayerController()).getUpNextTitle(),
                episodeNo,
                episodeTotal,
                ((PlayerController) linksCallback.owner.getPlayerController()).getNameText(),
                ((PlayerController) linksCallback.owner.getPlayerController()).getNameLabel(),
                Float.parseFloat(((AdPlacement) SeasonInfo.getEpisodes().get(currentPlayPosition)).getRating())
        );

        // The model is stored on the player before playback begins, so the field and the started
        // playback describe the same stream.
        linksCallback.owner.startPlayback(linksCallback.owner.mediaModel);
    }
}
