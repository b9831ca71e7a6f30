/*
 * Runnable that switches the player to a subtitle chosen from a list. It reads the chosen track's
 * language and copies the current title, source id, links, quality text and retry and skip state
 * from the PlayerController. It then builds a new media model with a local subtitle file through
 * MediaSourceFactory.create, stores it in player.mediaModel, plays it and sets the subtitle label.
 * The kind field picks the file and format: 0 for 1.srt, 1 for 1.vtt, 2 for 1.ssa, and any other
 * value for the picked-track path.
 */
package player.callbacks;

import android.net.Uri;

import java.util.List;
import java.util.Objects;

import app.player.PlayerController;
import util.CastHelper;
import playback.MediaSourceFactory;
import subtitles.SubtitleItem2;

public final class SubtitleLoadTask implements Runnable {
    /**
     * Chooses the branch in run(). Values 0, 1 and 2 must come with a SubtitleObserver, because
     * every other value casts player to SubtitleSelectObserver.
     */
    public final int kind;

    /**
     * Held as Object because it is either a SubtitleObserver or a SubtitleSelectObserver; run()
     * casts it back according to kind.
     */
    public final Object player;

    /**
     * Raw list read with get(index) and treated as SubtitleItem2 items; only the entry at index is
     * used, and only for its language.
     */
    public final List tracks;

    /**
     * Position of the chosen track in tracks. It must be in range, or run() throws
     * IndexOutOfBoundsException before any model is rebuilt.
     */
    public final int index;

    /**
     * For the file-format paths, pass kind 0 (srt), 1 (vtt) or 2 (ssa). With kind 5, for example,
     * construction succeeds but run() fails on the cast in the default branch.
     */
    public SubtitleLoadTask(SubtitleObserver actual, List tracks, int index, int kind) {
        this.kind = kind;
        this.player = actual;
        this.tracks = tracks;
        this.index = index;
    }

    /**
     * Fixes kind at 3, which no case matches, so run() always takes the default branch for a track
     * picked through SubtitleSelectObserver.
     */
    public SubtitleLoadTask(SubtitleSelectObserver actual, List<SubtitleItem2> tracks, int index) {
        this.kind = 3;
        this.player = actual;
        this.tracks = tracks;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (kind) {
            // kind 2 selects the ssa file under the app's external files directory.
            case 2 -> {
                SubtitleObserver actual = (SubtitleObserver) this.player;
                List<SubtitleItem2> tracks = this.tracks;
                int index = this.index;
                // Throws NullPointerException at once if the observer is missing, before any
                // controller state is read.
                Objects.requireNonNull(actual);
                String subtitleUri = "file:///storage/emulated/0/Android/data/" + actual.player.getPackageName() + "/files/data/1.ssa";
                // Only the language of the chosen entry is taken. Its URL is not used, because the
                // subtitle comes from the fixed local file.
                String selectedLang = tracks.get(index).getLang();
                // These reads copy the current stream's details, so the rebuilt model carries the
                // same title, source and links as the one now playing.
                String title = ((PlayerController) actual.player.getPlayerController()).getTitleText();
                String mediaId = ((PlayerController) actual.player.getPlayerController()).getSourceId();
                String baseUrl = ((PlayerController) actual.player.getPlayerController()).getUrl();
                // String.valueOf turns a null stream URI into the text "null" rather than
                // throwing.
                String streamUri = String.valueOf(((PlayerController) actual.player.getPlayerController()).getStreamUri());
                String selectedQuality = ((PlayerController) actual.player.getPlayerController()).getSpeedText();
                String videoLink = String.valueOf(((PlayerController) actual.player.getPlayerController()).getVideoLink());
                // CastHelper.getPath turns the file URI into a path; String.valueOf again turns a
                // null result into "null".
                String file = String.valueOf(CastHelper.getPath(actual.player, Uri.parse(subtitleUri)));
                Objects.requireNonNull(actual.player.getPlayerController());
                // The positional arguments give the subtitle file and its format tag "ssa", fill
                // the optional block with nulls and 0, and copy the default key, up-next title,
                // retry count, skip seconds and name text from the controller. The result is
                // stored in player.mediaModel before it is played.
                actual.player.mediaModel = MediaSourceFactory.create(title, selectedLang, baseUrl, mediaId, selectedQuality, videoLink, streamUri, file, null, null, null,
                        null, null, null, null, null, null, 0, "ssa", ((PlayerController) actual.player.getPlayerController()).getDefaultKey(),
                        ((PlayerController) actual.player.getPlayerController()).getUpNextTitle(), ((PlayerController) actual.player.getPlayerController()).retryCount.get(),
                        ((PlayerController) actual.player.getPlayerController()).skipSeconds.get(), ((PlayerController) actual.player.getPlayerController()).getNameText(), null, 0.0f);
                // Passes the stored model, so player.mediaModel and the model being played are the
                // same object.
                actual.player.playMediaModel(actual.player.mediaModel);
                // Requires the subtitle visibility state to exist before the label changes. A null
                // throws here, after playback has already been restarted.
                Objects.requireNonNull(((PlayerController) actual.player.getPlayerController()).subsVisibleState);
                ((PlayerController) actual.player.getPlayerController()).setSubtitlesLabel(selectedLang);
            }
            // kind 1 selects the vtt path.
            case 1 -> {
                SubtitleObserver vttObserver = (SubtitleObserver) this.player;
                List<SubtitleItem2> vttTracks = this.tracks;
                int vttIndex = this.index;
                Objects.requireNonNull(vttObserver);
                // Same steps as kind 2, but with the 1.vtt file and its format.
                String vttUri = "file:///storage/emulated/0/Android/data/" + vttObserver.player.getPackageName() + "/files/data/1.vtt";
                String vttLang = vttTracks.get(vttIndex).getLang();
                String vttTitle = ((PlayerController) vttObserver.player.getPlayerController()).getTitleText();
                String vttMediaId = ((PlayerController) vttObserver.player.getPlayerController()).getSourceId();
                String vttBaseUrl = ((PlayerController) vttObserver.player.getPlayerController()).getUrl();
                String vttStreamUri = String.valueOf(((PlayerController) vttObserver.player.getPlayerController()).getStreamUri());
                String vttQuality = ((PlayerController) vttObserver.player.getPlayerController()).getSpeedText();
                String vttVideoLink = String.valueOf(((PlayerController) vttObserver.player.getPlayerController()).getVideoLink());
                String vttFile = String.valueOf(CastHelper.getPath(vttObserver.player, Uri.parse(vttUri)));
                Objects.requireNonNull(vttObserver.player.getPlayerController());
                vttObserver.player.mediaModel = MediaSourceFactory.create(vttTitle, vttLang, vttBaseUrl, vttMediaId, vttQuality, vttVideoLink, vttStreamUri, vttFile, null, null, null,
                        null, null, null, null, null, null, 0, "vtt", ((PlayerController) vttObserver.player.getPlayerController()).getDefaultKey(),
                        ((PlayerController) vttObserver.player.getPlayerController()).getUpNextTitle(), ((PlayerController) vttObserver.player.getPlayerController()).retryCount.get(),
                        ((PlayerController) vttObserver.player.getPlayerController()).skipSeconds.get(), ((PlayerController) vttObserver.player.getPlayerController()).getNameText(), null, 0.0f);
                vttObserver.player.playMediaModel(vttObserver.player.mediaModel);
                Objects.requireNonNull(((PlayerController) vttObserver.player.getPlayerController()).subsVisibleState);
                ((PlayerController) vttObserver.player.getPlayerController()).setSubtitlesLabel(vttLang);
            }
            // kind 0 selects the srt path.
            case 0 -> {
                SubtitleObserver srtObserver = (SubtitleObserver) this.player;
                List<SubtitleItem2> srtTracks = this.tracks;
                int srtIndex = this.index;
                Objects.requireNonNull(srtObserver);
                // Same steps as kind 2, but with the 1.srt file and its format.
                String srtUri = "file:///storage/emulated/0/Android/data/" + srtObserver.player.getPackageName() + "/files/data/1.srt";
                String srtLang = srtTracks.get(srtIndex).getLang();
                String srtTitle = ((PlayerController) srtObserver.player.getPlayerController()).getTitleText();
                String srtMediaId = ((PlayerController) srtObserver.player.getPlayerController()).getSourceId();
                String srtBaseUrl = ((PlayerController) srtObserver.player.getPlayerController()).getUrl();
                String srtStreamUri = String.valueOf(((PlayerController) srtObserver.player.getPlayerController()).getStreamUri());
                String srtQuality = ((PlayerController) srtObserver.player.getPlayerController()).getSpeedText();
                String srtVideoLink = String.valueOf(((PlayerController) srtObserver.player.getPlayerController()).getVideoLink());
                String srtFile = String.valueOf(CastHelper.getPath(srtObserver.player, Uri.parse(srtUri)));
                Objects.requireNonNull(srtObserver.player.getPlayerController());
                srtObserver.player.mediaModel = MediaSourceFactory.create(srtTitle, srtLang, srtBaseUrl, srtMediaId, srtQuality, srtVideoLink, srtStreamUri, srtFile, null, null, null,
                        null, null, null, null, null, null, 0, "srt", ((PlayerController) srtObserver.player.getPlayerController()).getDefaultKey(),
                        ((PlayerController) srtObserver.player.getPlayerController()).getUpNextTitle(), ((PlayerController) srtObserver.player.getPlayerController()).retryCount.get(),
                        ((PlayerController) srtObserver.player.getPlayerController()).skipSeconds.get(), ((PlayerController) srtObserver.player.getPlayerController()).getNameText(), null, 0.0f);
                srtObserver.player.playMediaModel(srtObserver.player.mediaModel);
                Objects.requireNonNull(((PlayerController) srtObserver.player.getPlayerController()).subsVisibleState);
                ((PlayerController) srtObserver.player.getPlayerController()).setSubtitlesLabel(srtLang);
            }
            // Reached for kind 3 from the second constructor and for any other unmatched kind; the
            // cast below needs a SubtitleSelectObserver.
            default -> {
                SubtitleSelectObserver pickedObserver = (SubtitleSelectObserver) this.player;
                List<SubtitleItem2> pickedTracks = this.tracks;
                int pickedIndex = this.index;
                Objects.requireNonNull(pickedObserver);
                // This branch also points at 1.srt, but it passes the URI string to create as it
                // is, without the CastHelper.getPath step the other branches use.
                String pickedUri = "file:///storage/emulated/0/Android/data/" + pickedObserver.player.getPackageName() + "/files/data/1.srt";
                String pickedLang = pickedTracks.get(pickedIndex).getLang();
                String pickedTitle = ((PlayerController) pickedObserver.player.getPlayerController()).getTitleText();
                String pickedMediaId = ((PlayerController) pickedObserver.player.getPlayerController()).getSourceId();
                String pickedBaseUrl = ((PlayerController) pickedObserver.player.getPlayerController()).getUrl();
                String pickedStreamUri = String.valueOf(((PlayerController) pickedObserver.player.getPlayerController()).getStreamUri());
                String pickedQuality = ((PlayerController) pickedObserver.player.getPlayerController()).getSpeedText();
                String pickedVideoLink = String.valueOf(((PlayerController) pickedObserver.player.getPlayerController()).getVideoLink());
                Objects.requireNonNull(pickedObserver.player.getPlayerController());
                // Unlike the other branches, this passes the name label and progressFraction.get()
                // where they pass null and 0.0f.
                pickedObserver.player.mediaModel = MediaSourceFactory.create(pickedTitle, pickedLang, pickedBaseUrl, pickedMediaId, pickedQuality, pickedVideoLink, pickedStreamUri, pickedUri, null, null, null,
                        null, null, null, null, null, null, 0, "srt", ((PlayerController) pickedObserver.player.getPlayerController()).getDefaultKey(),
                        ((PlayerController) pickedObserver.player.getPlayerController()).getUpNextTitle(), ((PlayerController) pickedObserver.player.getPlayerController()).retryCount.get(),
                        ((PlayerController) pickedObserver.player.getPlayerController()).skipSeconds.get(), ((PlayerController) pickedObserver.player.getPlayerController()).getNameText(), ((PlayerController) pickedObserver.player.getPlayerController()).getNameLabel(),
                        ((PlayerController) pickedObserver.player.getPlayerController()).progressFraction.get());
                pickedObserver.player.playMediaModel(pickedObserver.player.mediaModel);
                // As in the other branches, the label is set to the chosen language only after the
                // new model has started playing.
                Objects.requireNonNull(((PlayerController) pickedObserver.player.getPlayerController()).subsVisibleState);
                ((PlayerController) pickedObserver.player.getPlayerController()).setSubtitlesLabel(pickedLang);
            }
        }
    }
}
