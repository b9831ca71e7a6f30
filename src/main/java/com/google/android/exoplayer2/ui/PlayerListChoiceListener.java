/*
 * Handles a tap in one of two dialog lists, with kind fixed by the constructor that ran. For kind
 * 0 it maps the tapped label to a CastHelper app constant and gives CastHelper.openExternal the
 * url, title and poster of what the player is playing. For kind 1 it downloads the tapped subtitle
 * on the IO scheduler into "1.srt" in the player's external "data" files dir. It then runs a
 * SubtitleLoadTask on the main thread with the list and the tapped index. fetch streams the HTTP
 * body straight to the file.
 */
package com.google.android.exoplayer2.ui;

import android.content.DialogInterface;

import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import app.player.PlayerController;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import player.callbacks.SubtitleLoadTask;
import player.callbacks.SubtitleSelectObserver;
import playback.MediaSourceFactory;
import subtitles.SubtitleItem2;
import util.CastHelper;

/**
 * The item clicks of two lists of the player. kind 0, the player's "choose your launch player"
 * list: the stream playing now opens in VLC, MX Player or Web Video Caster. kind 1, the subtitle
 * list: the chosen subtitle is fetched to the file the player loads subtitles from, then
 * SubtitleLoadTask plays the media with it.
 */
public final class PlayerListChoiceListener implements DialogInterface.OnClickListener {
    /**
     * 0 pairs host with an EasyPlexMainPlayer and items with player labels; 1 pairs host with a
     * SubtitleSelectObserver and items with SubtitleItem2 entries. The casts in onClick rely on
     * this pairing.
     */
    public final int kind;
    /**
     * Typed as Object because it holds a different class per kind.
     */
    public final Object host;
    public final List items;

    public PlayerListChoiceListener(EasyPlexMainPlayer player, List players) {
        this.kind = 0;
        this.host = player;
        this.items = players;
    }

    public PlayerListChoiceListener(SubtitleSelectObserver observer, List subtitles) {
        this.kind = 1;
        this.host = observer;
        this.items = subtitles;
    }

    /**
     * which is the index of the tapped row and is used directly against items, so the list shown
     * must be this same list in the same order.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) host;
                // The controller's playbackHelper gives the url, title and poster of the stream
                // playing now.
                MediaSourceFactory media = ((PlayerController) player.getPlayerController()).playbackHelper;
                String app;
                // The match is exact and case-sensitive on the item's string form. Any label other
                // than "VLC" or "MX PLAYER", such as "Mx Player", falls through to Web Video
                // Caster.
                switch (String.valueOf(items.get(which))) {
                    case "VLC":
                        app = CastHelper.VLC;
                        break;
                    case "MX PLAYER":
                        app = CastHelper.MX_PLAYER;
                        break;
                    default:
                        app = CastHelper.WEB_VIDEO_CASTER;
                        break;
                }
                CastHelper.openExternal(player, app, media.url, media.title, media.poster, true, player.settingsManager);
                return;
            }
            // Reached by any kind other than 0, which only the subtitle constructor sets.
            default: {
                SubtitleSelectObserver observer = (SubtitleSelectObserver) host;
                SubtitleItem2 subtitle = (SubtitleItem2) items.get(which);
                // The fixed name means each pick overwrites the previous subtitle file.
                File target = new File(observer.player.getExternalFilesDir("data"), "1.srt");
                // The blocking download runs off the main thread. SubtitleLoadTask runs only after
                // the file is written, and the empty error consumer means a failed fetch just
                // skips it.
                Completable.fromAction(() -> fetch(subtitle.getUrl(), target))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SubtitleLoadTask(observer, items, which)::run, error -> { });
            }
        }
    }

    // SubtitleSelectListener fetches the subtitles of SubtitleObserver the same way.
    public static void fetch(String url, File target) throws Exception {
        // Creates the data directory if it is missing; its boolean result is not checked.
        target.getParentFile().mkdirs();
        // try-with-resources closes the file, the body stream and the response in reverse order
        // even if the copy throws. The exception then passes up to the Completable.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
             InputStream in = response.body().byteStream();
             FileOutputStream out = new FileOutputStream(target)) {
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
