package player.callbacks;

import android.net.Uri;

import java.util.List;
import java.util.Objects;

import app.player.PlayerController;
import util.CastHelper;
import playback.MediaSourceFactory;
import subtitles.SubtitleItem2;

/**
 * Swaps the current media for one carrying the chosen subtitle track and restarts playback. kind
 * picks the branch in run(): 0, 1 and 2 need a SubtitleObserver, any other value needs a
 * SubtitleSelectObserver, or the cast in run() throws ClassCastException.
 */
public final class SubtitleLoadTask implements Runnable {
    public final int kind;

    public final Object player;

    public final List tracks;

    public final int index;

    /**
     * kind comes from the caller; only 0, 1 or 2 fit the SubtitleObserver cast in run().
     */
    public SubtitleLoadTask(SubtitleObserver actual, List tracks, int index, int kind) {
        this.kind = kind;
        this.player = actual;
        this.tracks = tracks;
        this.index = index;
    }

    /**
     * Sets kind to 3 so run() takes the default branch, the only one that casts to
     * SubtitleSelectObserver.
     */
    public SubtitleLoadTask(SubtitleSelectObserver actual, List<SubtitleItem2> tracks, int index) {
        this.kind = 3;
        this.player = actual;
        this.tracks = tracks;
        this.index = index;
    }

    @Override
    public final void run() {
        // In every branch index must be valid for tracks, or tracks.get(index) throws
        // IndexOutOfBoundsException. Controller state is read when the task runs, not when it is
        // built.
        switch (kind) {
            case 2 -> {
                SubtitleObserver actual = (SubtitleObserver) this.player;
                List<SubtitleItem2> tracks = this.tracks;
                int index = this.index;
                // A null observer fails here with NullPointerException before any player state is
                // read.
                Objects.requireNonNull(actual);
                String subtitleUri = "file:///storage/emulated/0/Android/data/" + actual.player.getPackageName() + "/files/data/1.ssa";
                String selectedLang = tracks.get(index).getLang();
                String title = ((PlayerController) actual.player.getPlayerController()).getTitleText();
                String mediaId = ((PlayerController) actual.player.getPlayerController()).getSourceId();
                String baseUrl = ((PlayerController) actual.player.getPlayerController()).getUrl();
                // String.valueOf turns a null URI into the text "null", so the factory never
                // receives null here.
                String streamUri = String.valueOf(((PlayerController) actual.player.getPlayerController()).getStreamUri());
                String selectedQuality = ((PlayerController) actual.player.getPlayerController()).getSpeedText();
                String posterUri = String.valueOf(((PlayerController) actual.player.getPlayerController()).getPosterUri());
                // The file URI is resolved through CastHelper.getPath before use; the default
                // branch passes the raw URI string instead.
                String file = String.valueOf(CastHelper.getPath(actual.player, Uri.parse(subtitleUri)));
                Objects.requireNonNull(actual.player.getPlayerController());
                // Each getPlayerController() result is cast to PlayerController; any other
                // controller type throws ClassCastException.
                actual.player.mediaModel = MediaSourceFactory.create(title, selectedLang, baseUrl, mediaId, selectedQuality, posterUri, streamUri, file, null, null, null,
                        null, null, null, null, null, null, 0, "ssa", ((PlayerController) actual.player.getPlayerController()).getDefaultKey(),
                        ((PlayerController) actual.player.getPlayerController()).getUpNextTitle(), ((PlayerController) actual.player.getPlayerController()).retryCount.get(),
                        ((PlayerController) actual.player.getPlayerController()).skipSeconds.get(), ((PlayerController) actual.player.getPlayerController()).getNameText(), null, 0.0f);
                // The model is stored on the player first, so the player's field and the model
                // being played are the same object.
                actual.player.playMediaModel(actual.player.mediaModel);
                // If subsVisibleState is null this throws before the label is updated, after
                // playback has already switched.
                Objects.requireNonNull(((PlayerController) actual.player.getPlayerController()).subsVisibleState);
                ((PlayerController) actual.player.getPlayerController()).setSubtitlesLabel(selectedLang);
            }
            case 1 -> {
                SubtitleObserver actual_2 = (SubtitleObserver) this.player;
                List<SubtitleItem2> tracks_2 = this.tracks;
                int index_2 = this.index;
                Objects.requireNonNull(actual_2);
                // Same steps as kind 2, but with the 1.vtt file and its format.
                String subtitleUri_2 = "file:///storage/emulated/0/Android/data/" + actual_2.player.getPackageName() + "/files/data/1.vtt";
                String selectedLang_2 = tracks_2.get(index_2).getLang();
                String title_2 = ((PlayerController) actual_2.player.getPlayerController()).getTitleText();
                String mediaId_2 = ((PlayerController) actual_2.player.getPlayerController()).getSourceId();
                String baseUrl_2 = ((PlayerController) actual_2.player.getPlayerController()).getUrl();
                String streamUri_2 = String.valueOf(((PlayerController) actual_2.player.getPlayerController()).getStreamUri());
                String selectedQuality_2 = ((PlayerController) actual_2.player.getPlayerController()).getSpeedText();
                String posterUri_2 = String.valueOf(((PlayerController) actual_2.player.getPlayerController()).getPosterUri());
                String file_2 = String.valueOf(CastHelper.getPath(actual_2.player, Uri.parse(subtitleUri_2)));
                Objects.requireNonNull(actual_2.player.getPlayerController());
                actual_2.player.mediaModel = MediaSourceFactory.create(title_2, selectedLang_2, baseUrl_2, mediaId_2, selectedQuality_2, posterUri_2, streamUri_2, file_2, null, null, null,
                        null, null, null, null, null, null, 0, "vtt", ((PlayerController) actual_2.player.getPlayerController()).getDefaultKey(),
                        ((PlayerController) actual_2.player.getPlayerController()).getUpNextTitle(), ((PlayerController) actual_2.player.getPlayerController()).retryCount.get(),
                        ((PlayerController) actual_2.player.getPlayerController()).skipSeconds.get(), ((PlayerController) actual_2.player.getPlayerController()).getNameText(), null, 0.0f);
                actual_2.player.playMediaModel(actual_2.player.mediaModel);
                Objects.requireNonNull(((PlayerController) actual_2.player.getPlayerController()).subsVisibleState);
                ((PlayerController) actual_2.player.getPlayerController()).setSubtitlesLabel(selectedLang_2);
            }
            case 0 -> {
                SubtitleObserver actual_3 = (SubtitleObserver) this.player;
                List<SubtitleItem2> tracks_3 = this.tracks;
                int index_3 = this.index;
                Objects.requireNonNull(actual_3);
                // Same steps as kind 2, but with the 1.srt file and its format.
                String subtitleUri_3 = "file:///storage/emulated/0/Android/data/" + actual_3.player.getPackageName() + "/files/data/1.srt";
                String selectedLang_3 = tracks_3.get(index_3).getLang();
                String title_3 = ((PlayerController) actual_3.player.getPlayerController()).getTitleText();
                String mediaId_3 = ((PlayerController) actual_3.player.getPlayerController()).getSourceId();
                String baseUrl_3 = ((PlayerController) actual_3.player.getPlayerController()).getUrl();
                String streamUri_3 = String.valueOf(((PlayerController) actual_3.player.getPlayerController()).getStreamUri());
                String selectedQuality_3 = ((PlayerController) actual_3.player.getPlayerController()).getSpeedText();
                String posterUri_3 = String.valueOf(((PlayerController) actual_3.player.getPlayerController()).getPosterUri());
                String file_3 = String.valueOf(CastHelper.getPath(actual_3.player, Uri.parse(subtitleUri_3)));
                Objects.requireNonNull(actual_3.player.getPlayerController());
                actual_3.player.mediaModel = MediaSourceFactory.create(title_3, selectedLang_3, baseUrl_3, mediaId_3, selectedQuality_3, posterUri_3, streamUri_3, file_3, null, null, null,
                        null, null, null, null, null, null, 0, "srt", ((PlayerController) actual_3.player.getPlayerController()).getDefaultKey(),
                        ((PlayerController) actual_3.player.getPlayerController()).getUpNextTitle(), ((PlayerController) actual_3.player.getPlayerController()).retryCount.get(),
                        ((PlayerController) actual_3.player.getPlayerController()).skipSeconds.get(), ((PlayerController) actual_3.player.getPlayerController()).getNameText(), null, 0.0f);
                actual_3.player.playMediaModel(actual_3.player.mediaModel);
                Objects.requireNonNull(((PlayerController) actual_3.player.getPlayerController()).subsVisibleState);
                ((PlayerController) actual_3.player.getPlayerController()).setSubtitlesLabel(selectedLang_3);
            }
            default -> {
                // Reached for kind 3 and for any kind outside 0..2. A SubtitleObserver player
                // fails on this cast.
                SubtitleSelectObserver actual_4 = (SubtitleSelectObserver) this.player;
                List<SubtitleItem2> tracks_4 = this.tracks;
                int index_4 = this.index;
                Objects.requireNonNull(actual_4);
                String subtitleUri_4 = "file:///storage/emulated/0/Android/data/" + actual_4.player.getPackageName() + "/files/data/1.srt";
                String selectedLang_4 = tracks_4.get(index_4).getLang();
                String title_4 = ((PlayerController) actual_4.player.getPlayerController()).getTitleText();
                String mediaId_4 = ((PlayerController) actual_4.player.getPlayerController()).getSourceId();
                String baseUrl_4 = ((PlayerController) actual_4.player.getPlayerController()).getUrl();
                String streamUri_4 = String.valueOf(((PlayerController) actual_4.player.getPlayerController()).getStreamUri());
                String selectedQuality_4 = ((PlayerController) actual_4.player.getPlayerController()).getSpeedText();
                String posterUri_4 = String.valueOf(((PlayerController) actual_4.player.getPlayerController()).getPosterUri());
                Objects.requireNonNull(actual_4.player.getPlayerController());
                // Unlike the other branches, this passes the name label and progressFraction.get()
                // where they pass null and 0.0f.
                actual_4.player.mediaModel = MediaSourceFactory.create(title_4, selectedLang_4, baseUrl_4, mediaId_4, selectedQuality_4, posterUri_4, streamUri_4, subtitleUri_4, null, null, null,
                        null, null, null, null, null, null, 0, "srt", ((PlayerController) actual_4.player.getPlayerController()).getDefaultKey(),
                        ((PlayerController) actual_4.player.getPlayerController()).getUpNextTitle(), ((PlayerController) actual_4.player.getPlayerController()).retryCount.get(),
                        ((PlayerController) actual_4.player.getPlayerController()).skipSeconds.get(), ((PlayerController) actual_4.player.getPlayerController()).getNameText(), ((PlayerController) actual_4.player.getPlayerController()).getNameLabel(),
                        ((PlayerController) actual_4.player.getPlayerController()).progressFraction.get());
                actual_4.player.playMediaModel(actual_4.player.mediaModel);
                Objects.requireNonNull(((PlayerController) actual_4.player.getPlayerController()).subsVisibleState);
                ((PlayerController) actual_4.player.getPlayerController()).setSubtitlesLabel(selectedLang_4);
            }
        }
    }
}
