/*
 * Routes every playback request to one of four endpoints. A MediaSourceFactory model goes in an
 * intent to EasyPlexMainPlayer, a link goes to EmbedActivity, an ACTION_VIEW intent is aimed at
 * one external player package, or a MediaInfo is loaded on the current cast session. Most public
 * methods are alternate names that forward to a few private helpers with a fixed package or flag.
 * Each ad helper loads a network's ad, shows it once loaded, and runs a caller-supplied step from
 * that network's completion or reward callback. The only shared state is one Random and the static
 * header fields openSource writes.
 */
package util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.ixbemex.dutafilk21.data.model.genres.Genre;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.player.activities.EmbedActivity;
import com.ixbemex.dutafilk21.ui.player.cast.ExpandedControlsActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.function.BiFunction;
import java.util.function.Function;

import com.paypal.pyplcheckout.utils.DialogWindowHelperAlt;
import ads.DialogHelper;
import config.AppConfig;
import config.AuthManager;
import config.ConfigHolder;
import model.AdPlacement;
import placements.SourceQuality;
import playback.MediaSourceFactory;
import sources.GenreSource;

/**
 * The app's static helpers: starting a stream in the built-in player, in an external player or on
 * the cast device, images, system bars, formats and ids, and the ads of the series details screen.
 *
 * The external players are the three of the player sheets, in their order there: VLC is the
 * primary player, MX Player the secondary, Web Video Caster the tertiary (web) one. Each gets the
 * stream as a video intent with the title and the settings' Referer and User-Agent, and when the
 * app is missing its store page opens instead.
 */
public final class CastHelper {

    /**
     * openExternal aims the intent at one of these packages and, when that app is missing, builds
     * the store link from the same string.
     */
    public static final String VLC = "org.videolan.vlc";
    public static final String MX_PLAYER = "com.mxtech.videoplayer.ad";
    public static final String WEB_VIDEO_CASTER = "com.instantbits.cast.webvideo";

    /**
     * One instance shared by every generateId call.
     */
    private static final Random RANDOM = new Random();

    // ---- the built-in player

    /** A movie or live stream from a player sheet: the link of the source at position. */
    public static void startStream(Context context, Media media, String url, int position) {
        // position indexes media's videos only to take a server name; the link played is url, not
        // that video's link, and an index outside the list fails before any intent is sent.
        play(context, movieModel(media, url, media.getVideos().get(position).getServer(), null), media);
    }

    /** An embedded source opens as a web page, any other plays in the built-in player. */
    public static void startStream(Context context, String url, Media media, ConfigHolder settings, GenreSource source) {
        // Same as startStreamWithUrl, with the arguments in the same order.
        startStreamWithUrl(context, url, media, settings, source);
    }

    public static void startStreamWithUrl(Context context, String url, Media media, ConfigHolder settings, GenreSource source) {
        // Embed is checked first: with embed 1 the url opens as a page and the built-in player
        // never starts, whatever the server.
        if (source.getEmbed() == 1) {
            openEmbed(context, url);
            return;
        }
        play(context, movieModel(media, url, source.getServer(), null), media);
    }

    public static void launchMedia(Context context, String url, Media media, ConfigHolder settings, Genre genre) {
        // The genre's name goes into the model with no server; the url is played as given.
        play(context, movieModel(media, url, null, genre.getName()), media);
    }

    public static void startMoviePlayer(Context context, Media media, String url) {
        // No server and no genre; only media and url fill the model.
        play(context, movieModel(media, url, null, null), media);
    }

    /** The serie screen's Play through a hosted server: its episode, as the direct server's model has it. */
    public static void startEpisodeStreamWithUrl(SerieDetailsActivity activity, String url, AdPlacement episode, ConfigHolder settings) {
        // Hands off to the serie screen's StreamObserver, which plays the episode with url,
        // instead of building an intent here.
        new SerieDetailsActivity.StreamObserver(activity).play(episode, url, null);
    }

    public static void launchEpisode(Context context, String url, AdPlacement episode, ConfigHolder settings) {
        // No Media goes with an episode, so play adds no "movie" extra.
        play(context, episodeModel(episode, url), null);
    }

    /** A media link of the anime details screen: the file name is its title, the provider its server. */
    public static void startStreaming(Context context, String url, String quality, String filename, ConfigHolder settings, String providerId) {
        // The type is fixed to "anime" and filename fills both the title and the last text slot;
        // with no Media there is no "movie" extra.
        play(context, MediaSourceFactory.create(null, null, providerId, "anime", filename, url, null, null, null,
                null, null, null, null, null, null, quality, null, 0, null, null, null, 0, 0, null, filename, 0f), null);
    }

    /**
     * Fills the model from media's fields, the title twice and the vote average last. E.g. a media
     * type of "Streaming" gives "streaming", while "movie" or a null type gives "0", because
     * equalsIgnoreCase is called on the literal and takes null.
     */
    private static MediaSourceFactory movieModel(Media media, String url, String server, String genre) {
        // The player treats a live stream apart (it recovers behind the live window).
        String type = "streaming".equalsIgnoreCase(media.getType()) ? "streaming" : "0";
        return MediaSourceFactory.create(media.getId(), null, server, type, media.getTitle(), url,
                media.getBackdropPath(), null, null, null, null, null, null, null, null, null, media.getPremium(), 0,
                null, media.getExternalId(), media.getPosterPath(), 0, 0, genre, media.getTitle(),
                media.getVoteAverage());
    }

    private static MediaSourceFactory episodeModel(AdPlacement episode, String url) {
        // Type is fixed to "1"; the episode's id fills two slots, its name three and its still
        // path two, with no server and no Media.
        return MediaSourceFactory.create(episode.getId(), null, null, "1", episode.getName(), url,
                episode.getStillPath(), null, null, null, episode.getId(), null, episode.getName(), null, null, null,
                null, 0, null, episode.getStillPath(), episode.getPosterPath(), 0, 0, null, episode.getName(), 0f);
    }

    /**
     * Every built-in playback path ends here. The model travels under "easyplex_media_key" and the
     * Media, when given, under "movie"; episode and anime paths pass null, so media is optional.
     */
    private static void play(Context context, MediaSourceFactory model, Media media) {
        Intent intent = new Intent(context, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", model);
        if (media != null) {
            intent.putExtra("movie", media);
        }
        context.startActivity(intent);
    }

    private static void openEmbed(Context context, String url) {
        // EmbedActivity gets only the url under "link"; no media or headers go with it.
        Intent intent = new Intent(context, EmbedActivity.class);
        intent.putExtra("link", url);
        context.startActivity(intent);
    }

    // ---- the cast device

    /** Plays the media's first source on the connected cast device, the genre under its title. */
    public static void castMedia(Context context, Media media, String genre, String contentType, String subtitleUrl) {
        // The session of the connected device is used without a null check, so this must only be
        // called while a cast device is connected.
        CastSession session = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, media.getTitle());
        metadata.putString(MediaMetadata.KEY_SUBTITLE, genre);
        // Only the first video's link is cast, as a buffered stream, not a live one.
        MediaInfo info = new MediaInfo.Builder(media.getVideos().get(0).getLink())
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(contentType)
                .setMetadata(metadata)
                .build();
        // Starts playback at once (autoplay true) from position 0 ms.
        session.getRemoteMediaClient().load(info, true, 0);
    }

    // ---- the external players

    /** app is one of VLC, MX_PLAYER and WEB_VIDEO_CASTER. */
    public static void openExternal(Context context, String app, String url, String title, String poster,
                                    boolean secure, ConfigHolder settings) {
        // With the package set, no chooser appears and only that app may handle the intent, so a
        // missing app raises ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(app);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.putExtra("title", title);
        intent.putExtra("poster", poster);
        // The same headers go under the platform key and the plain one, as the players read either.
        Bundle headers = new Bundle();
        // Referer and agent come from the current settings on every call; null values go in as
        // null entries.
        headers.putString("Referer", settings.getSettings().getReferer());
        headers.putString("User-Agent", settings.getSettings().getUserAgent());
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        intent.putExtra("headers", headers);
        // secure is passed through unchanged; the episode helpers always send true.
        intent.putExtra("secure_uri", secure);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Falls back to the store page of the same package. This second start is outside the
            // try, so if nothing handles market links, its exception reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app)));
        }
    }

    private static void openEpisode(Context context, String app, String url, AdPlacement episode, ConfigHolder settings) {
        // The title is the episode's name and the poster is its still image; secure is always
        // true.
        openExternal(context, app, url, episode.getName(), episode.getStillPath(), true, settings);
    }

    private static void openLatest(Context context, String app, String url, LatestEpisodes episode, ConfigHolder settings) {
        // Latest episodes pass no poster, so the "poster" extra is null.
        openExternal(context, app, url, episode.getEpisodeName(), null, true, settings);
    }

    private static void openMedia(Context context, String app, String url, boolean secure, Media media, ConfigHolder settings) {
        // The only helper where the caller chooses secure; title and poster come from media.
        openExternal(context, app, url, media.getTitle(), media.getPosterPath(), secure, settings);
    }

    /**
     * This and the next three episode methods all open VLC and differ only in name.
     */
    public static void playInVlc(Context context, String url, AdPlacement episode, ConfigHolder settings) {
        openEpisode(context, VLC, url, episode, settings);
    }

    public static void openInVlc(Context context, String url, AdPlacement episode, ConfigHolder settings) {
        openEpisode(context, VLC, url, episode, settings);
    }

    public static void openEpisodeInPlayer(Context context, String url, AdPlacement episode, ConfigHolder settings) {
        openEpisode(context, VLC, url, episode, settings);
    }

    public static void openEpisodeWithPrimaryPlayer(Context context, String url, AdPlacement episode, ConfigHolder settings) {
        openEpisode(context, VLC, url, episode, settings);
    }

    /**
     * These four open MX Player for the episode.
     */
    public static void playInMxPlayer(Context context, String url, AdPlacement episode, ConfigHolder settings) {
        openEpisode(context, MX_PLAYER, url, episode, settings);
    }

    public static void openInMxPlayer(Context context, String url, AdPlacement episode, ConfigHolder settings) {
        openEpisode(context, MX_PLAYER, url, episode, settings);
    }

    public static void openEpisodeInExternalPlayer(Context context, String url, AdPlacement episode, ConfigHolder settings) {
        openEpisode(context, MX_PLAYER, url, episode, settings);
    }

    public static void openEpisodeWithSecondaryPlayer(Context context, String url, AdPlacement episode, ConfigHolder settings) {
        openEpisode(context, MX_PLAYER, url, episode, settings);
    }

    /**
     * These four send the episode to Web Video Caster.
     */
    public static void playInWebCast(Context context, String url, AdPlacement episode, ConfigHolder settings) {
        openEpisode(context, WEB_VIDEO_CASTER, url, episode, settings);
    }

    public static void openInWebCaster(Context context, String url, AdPlacement episode, ConfigHolder settings) {
        openEpisode(context, WEB_VIDEO_CASTER, url, episode, settings);
    }

    public static void openEpisodeInWebPlayer(Context context, String url, AdPlacement episode, ConfigHolder settings) {
        openEpisode(context, WEB_VIDEO_CASTER, url, episode, settings);
    }

    public static void openEpisodeWithTertiaryPlayer(Context context, String url, AdPlacement episode, ConfigHolder settings) {
        openEpisode(context, WEB_VIDEO_CASTER, url, episode, settings);
    }

    /**
     * These three open a latest episode in VLC.
     */
    public static void openLatestEpisodeWithPrimaryPlayer(Context context, String url, LatestEpisodes episode, ConfigHolder settings) {
        openLatest(context, VLC, url, episode, settings);
    }

    public static void openEpisodeInPrimaryPlayer(Context context, String url, LatestEpisodes episode, ConfigHolder settings) {
        openLatest(context, VLC, url, episode, settings);
    }

    public static void startExternalPlayer(Context context, String url, LatestEpisodes episode, ConfigHolder settings) {
        openLatest(context, VLC, url, episode, settings);
    }

    /**
     * This, the next one and startExternalDownload open a latest episode in MX Player.
     */
    public static void openLatestEpisodeWithSecondaryPlayer(Context context, String url, LatestEpisodes episode, ConfigHolder settings) {
        openLatest(context, MX_PLAYER, url, episode, settings);
    }

    public static void openEpisodeInSecondaryPlayer(Context context, String url, LatestEpisodes episode, ConfigHolder settings) {
        openLatest(context, MX_PLAYER, url, episode, settings);
    }

    /** The second button of the sheet, MX Player, which also saves the stream. */
    public static void startExternalDownload(Context context, String url, LatestEpisodes episode, ConfigHolder settings) {
        openLatest(context, MX_PLAYER, url, episode, settings);
    }

    /**
     * These two and startWebCast send a latest episode to Web Video Caster.
     */
    public static void openLatestEpisodeWithTertiaryPlayer(Context context, String url, LatestEpisodes episode, ConfigHolder settings) {
        openLatest(context, WEB_VIDEO_CASTER, url, episode, settings);
    }

    public static void openEpisodeInTertiaryPlayer(Context context, String url, LatestEpisodes episode, ConfigHolder settings) {
        openLatest(context, WEB_VIDEO_CASTER, url, episode, settings);
    }

    public static void startWebCast(Context context, String url, LatestEpisodes episode, ConfigHolder settings) {
        openLatest(context, WEB_VIDEO_CASTER, url, episode, settings);
    }

    /**
     * VLC with secure true and the media's title and poster.
     */
    public static void openExternalPlayerWithStream(Context context, String url, Media media, ConfigHolder settings, GenreSource stream) {
        openMedia(context, VLC, url, true, media, settings);
    }

    public static void openMediaInPrimaryPlayer(Context context, String url, Media media, ConfigHolder settings) {
        openMedia(context, VLC, url, true, media, settings);
    }

    /**
     * The only media VLC variant that takes secure from the caller.
     */
    public static void openStreamWithPrimaryPlayer(Context context, String url, boolean secure, Media media, ConfigHolder settings) {
        openMedia(context, VLC, url, secure, media, settings);
    }

    public static void openExternalPlayer(Context context, String url, Media media, ConfigHolder settings) {
        // MX Player variants: those without a secure argument send true, the others pass the
        // caller's value.
        openMedia(context, MX_PLAYER, url, true, media, settings);
    }

    public static void openLink(Context context, String url, Media media, ConfigHolder settings) {
        openMedia(context, MX_PLAYER, url, true, media, settings);
    }

    public static void openMediaInSecondaryPlayer(Context context, String url, Media media, ConfigHolder settings) {
        openMedia(context, MX_PLAYER, url, true, media, settings);
    }

    public static void openLink(Context context, String url, boolean secure, Media media, ConfigHolder settings) {
        openMedia(context, MX_PLAYER, url, secure, media, settings);
    }

    public static void openStreamWithSecondaryPlayer(Context context, String url, boolean secure, Media media, ConfigHolder settings) {
        openMedia(context, MX_PLAYER, url, secure, media, settings);
    }

    public static void openStream(Context context, String url, boolean secure, Media media, ConfigHolder settings) {
        openMedia(context, MX_PLAYER, url, secure, media, settings);
    }

    public static void openAlternativeExternalPlayer(Context context, String url, Media media, ConfigHolder settings) {
        // Web Video Caster variants: secure is true unless the caller passes it.
        openMedia(context, WEB_VIDEO_CASTER, url, true, media, settings);
    }

    public static void openLinkAlternate(Context context, String url, Media media, ConfigHolder settings) {
        openMedia(context, WEB_VIDEO_CASTER, url, true, media, settings);
    }

    public static void openLinkExternally(Context context, String url, boolean secure, Media media, ConfigHolder settings) {
        openMedia(context, WEB_VIDEO_CASTER, url, secure, media, settings);
    }

    // ---- images

    public static void loadImage(Context context, ImageView imageView, String url) {
        // Center-crops into the view and keeps both the source and the resized image in Glide's
        // disk cache (DiskCacheStrategy.ALL), so a repeated url can skip the network.
        Glide.with(context).load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void loadPoster(Context context, ImageView imageView, String url) {
        // Posters use the same crop and cache as any other image.
        loadImage(context, imageView, url);
    }

    // ---- windows and bars

    /** The page draws under a see-through status bar; flags adds the page's own bar flags. */
    public static void configureStatusBar(Activity activity, boolean drawBehind, int flags) {
        View decor = activity.getWindow().getDecorView();
        // ORs into the current flags, so flags set earlier stay and nothing is cleared; drawBehind
        // false with flags 0 leaves the bar as it was.
        int visibility = decor.getSystemUiVisibility() | flags;
        if (drawBehind) {
            visibility |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        decor.setSystemUiVisibility(visibility);
    }

    /** The player's bars go away again delayMs after a pick in one of its panels. */
    public static void hideSystemBar(Activity activity, boolean sticky, int delayMs) {
        // Runs on the main looper after delayMs, so the decor is touched on the UI thread. The
        // flags replace the decor's visibility outright rather than adding to it. sticky picks
        // IMMERSIVE_STICKY, where bars shown by a swipe hide again on their own, over plain
        // IMMERSIVE.
        new Handler(Looper.getMainLooper()).postDelayed(() -> activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | (sticky ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : View.SYSTEM_UI_FLAG_IMMERSIVE)), delayMs);
    }

    public static void scheduleUiHide(Activity activity, boolean sticky, int delayMs) {
        hideSystemBar(activity, sticky, delayMs);
    }

    /** The details toolbar, without a title, with the back arrow; it stays above the scrolled content. */
    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar, View appBar) {
        activity.setSupportActionBar(toolbar);
        // getSupportActionBar is set only by setSupportActionBar above, so these calls must come
        // after it.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());
        // Raised in z-order so that scrolled content does not draw over the bar.
        appBar.bringToFront();
    }

    public static int dpToPx(Context context, int dp) {
        // Rounded to the nearest pixel: 16 dp at density 2.0 is 32 px, and 15 dp at 1.5 is 22.5,
        // which rounds to 23.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    // ---- formats, ids and files

    /** 600000 gives "10:00"; with showHours, or past an hour, "00:10:00". */
    public static String formatTime(long millis, boolean showHours) {
        // Negative input counts as 0, giving "00:00".
        long seconds = Math.max(millis, 0) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        seconds = seconds % 60;
        // E.g. 3725000 ms is 3725 s: 1 hour, 2 minutes, 5 seconds, so "01:02:05" even without
        // showHours; hours do not wrap at 24.
        if (showHours || hours > 0) {
            // Locale.US keeps ASCII digits and the same format whatever the device language.
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /** 950 gives "950", 1250 "1.2K", 3400000 "3.4M". */
    public static String formatViews(int views) {
        // Checked from the largest unit down so a million never reads as thousands: 2500000 gives
        // "2.5M" and 1500 gives "1.5K"; 0 to 999 and negatives print as plain numbers.
        if (views >= 1000000) {
            return String.format(Locale.US, "%.1fM", views / 1000000f);
        }
        if (views >= 1000) {
            return String.format(Locale.US, "%.1fK", views / 1000f);
        }
        return String.valueOf(views);
    }

    /** A random id of the given number of digits, e.g. 2 gives 10 to 99. */
    public static int generateId(int digits) {
        int low = (int) Math.pow(10, digits - 1);
        // nextInt(9 * low) spans 0 to 9*low-1, so the result runs from low to 10*low-1: for 1
        // digit that is 1 to 9, and for 3 digits 100 to 999.
        return low + RANDOM.nextInt(9 * low);
    }

    /** Resume rows keep the device they were watched on. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing ANDROID_ID becomes "", so the stored value is never null.
        return id != null ? id : "";
    }

    /** Resume rows keep the user id as text. */
    public static String normalizeId(Object userId) {
        // Any type is turned into text and trimmed: 42 gives "42", " 7 " gives "7", and null gives
        // "".
        return userId != null ? String.valueOf(userId).trim() : "";
    }

    /** The file path behind a file or media content uri, null for any other. */
    public static String getPath(Context context, Uri uri) {
        // Schemes are compared ignoring case, and a null scheme matches neither branch, so a uri
        // without a scheme returns null.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Asks the provider for its DATA column only. try-with-resources closes the cursor on
            // every path, and a null cursor or an empty result falls through to null.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            }
        }
        return null;
    }

    // ---- the ads of the series details screen (the caller checks the user is not premium)

    /** An interstitial of the configured type (Facebook, else AdMob), shown as soon as it has loaded. */
    public static void showInterstitial(Activity activity, int enabled, String type, String unitId) {
        // Any value other than 1 turns the interstitial off.
        if (enabled != 1) {
            return;
        }
        // The type must be exactly "Facebook"; any other value, null included, loads AdMob.
        if ("Facebook".equals(type)) {
            // Nothing follows this interstitial, so the step after dismissal is empty.
            showFacebookInterstitial(activity, unitId, () -> { });
        } else {
            // Shown straight from the load callback; only a successful load shows anything, since
            // no failure callback is overridden.
            InterstitialAd.load(activity, unitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    interstitialAd.show(activity);
                }
            });
        }
    }

    /**
     * Gets the rewarded ad of the configured type ready for the screen's "watch an ad" button:
     * AdMob and AppLovin load the unit into the screen's field, IronSource, Appodeal and Unity start
     * with the app id.
     */
    public static void loadRewardedAd(SerieDetailsActivity activity, String type, String unitId, String appId) {
        // AdMob's ad is kept in the screen's rewardedAd field and set to null on a failed load, so
        // the field is null whenever the last load failed.
        if ("Admob".equals(type)) {
            RewardedAd.load(activity, unitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd rewardedAd) {
                    activity.rewardedAd = rewardedAd;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    activity.rewardedAd = null;
                }
            });
        } else if (activity.getString(R.string.applovin).equals(type)) {
            // AppLovin and IronSource are matched against string resources and the rest against
            // literals; an unmatched type does nothing. The MAX ad is stored on the screen before
            // loadAd starts.
            activity.maxRewardedAd = MaxRewardedAd.getInstance(unitId, activity);
            activity.maxRewardedAd.loadAd();
        } else if (activity.getString(R.string.ironsource).equals(type)) {
            // IronSource, Appodeal and Unity only initialize with appId here; this call neither
            // loads nor shows their ads.
            IronSource.init(activity, appId);
        } else if ("Appodeal".equals(type)) {
            Appodeal.initialize(activity, appId, Appodeal.REWARDED_VIDEO);
        } else if ("UnityAds".equals(type)) {
            UnityAds.initialize(activity, appId, false, null);
        }
    }

    public static void loadAdmobBanner(Activity activity, ViewGroup container, String unitId) {
        // A new BANNER-size AdView is made on each call and added to container before it loads, so
        // two calls add two banners.
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(unitId);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Unity starts with the game id; the interstitial shows when the caller found it ready, so the
     * first visit only gets Unity ready.
     */
    public static void showUnityInterstitial(Activity activity, int enabled, String gameId, boolean ready, ConfigHolder settings) {
        if (enabled != 1) {
            return;
        }
        // Initialized on every call, whether or not the caller found the ad ready, with test mode
        // off (false).
        UnityAds.initialize(activity, gameId, false, null);
        if (ready) {
            // The placement comes from settings rather than from the caller, and the empty step
            // means nothing follows the ad.
            showUnity(activity, settings.getSettings().getUnityInterstitialPlacementId(), () -> { });
        }
    }

    // ---- the unlock ads: the network's ad, then the screen's own step (then) once it has been watched

    public static void showUnity(Activity activity, String placement, Runnable then) {
        // then runs only from onUnityAdsShowComplete, for any completion state, so a skipped ad
        // counts too; after a show failure it never runs.
        UnityAds.show(activity, placement, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                then.run();
            }
        });
    }

    /**
     * The details screens load the placement first and go on when the ad ends; the episode rows play it
     * as loaded and go on only once it rewards (onReward).
     */
    public static void showVungle(String placement, boolean onReward, Runnable then) {
        // Only the ad-end mode loads here. Its load callbacks are empty, so playAd below is called
        // right away without waiting for onAdLoad.
        if (!onReward) {
            Vungle.loadAd(placement, new LoadAdCallback() {
                @Override
                public void onAdLoad(String id) {
                }

                @Override
                public void onError(String id, VungleException exception) {
                }
            });
        }
        Vungle.playAd(placement, new AdConfig(), new PlayAdCallback() {
            @Override
            public void creativeId(String creativeId) {
            }

            @Override
            public void onAdStart(String id) {
            }

            @Override
            public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
                // In ad-end mode then runs here, whether the ad was completed or not.
                if (!onReward) {
                    then.run();
                }
            }

            @Override
            public void onAdEnd(String id) {
            }

            @Override
            public void onAdClick(String id) {
            }

            @Override
            public void onAdRewarded(String id) {
                // Reward mode runs then here instead, so each mode has a single place where then
                // runs.
                if (onReward) {
                    then.run();
                }
            }

            @Override
            public void onAdLeftApplication(String id) {
            }

            @Override
            public void onAdViewed(String id) {
            }

            // Play errors are ignored, so then does not run after one.
            @Override
            public void onError(String id, VungleException exception) {
            }
        });
    }

    public static void showIronSourceRewarded(String placementName, Runnable then) {
        // Replaces IronSource's one global rewarded listener, so the latest caller's step is the
        // one run. It is set before showRewardedVideo so the reward callback cannot arrive first.
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
            }

            @Override
            public void onRewardedVideoAdStarted() {
            }

            @Override
            public void onRewardedVideoAdEnded() {
            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                // then follows the reward, not the close; a failed show leaves it unrun.
                then.run();
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError error) {
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
            }
        });
        IronSource.showRewardedVideo(placementName);
    }

    public static void showAdmobRewarded(Activity activity, String unitId, Runnable then) {
        // Loaded fresh on every call and shown from the load callback. then runs from the reward
        // listener, so closing early skips it, and a failed load ends the flow with nothing shown.
        RewardedAd.load(activity, unitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                rewardedAd.show(activity, rewardItem -> then.run());
            }
        });
    }

    /** StartApp's rewarded video, shown once loaded; then is told when it has been watched. */
    public static void showStartApp(Context context, VideoListener then) {
        // A new StartAppAd on each call; the listener is attached before loading so this very
        // video's completion reaches then.
        StartAppAd startAppAd = new StartAppAd(context);
        startAppAd.setVideoListener(then);
        // showAd is called from the callback handed to loadAd, so it follows the REWARDED_VIDEO
        // load.
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, ad -> startAppAd.showAd());
    }

    /** Facebook's ad here is an interstitial, shown once loaded; then runs when it is dismissed. */
    public static void showFacebookInterstitial(Context context, String unitId, Runnable then) {
        com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(context, unitId);
        // The listener goes in through the load config. onAdLoaded shows the same ad object, and
        // then runs only after dismissal, so an error leaves it unrun.
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad shown) {
            }

            @Override
            public void onInterstitialDismissed(Ad dismissed) {
                then.run();
            }

            @Override
            public void onError(Ad failed, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad loaded) {
                ad.show();
            }

            @Override
            public void onAdClicked(Ad clicked) {
            }

            @Override
            public void onLoggingImpression(Ad seen) {
            }
        }).build());
    }

    // ---- the dialogs, links and cast of the details screens and episode rows
    // (the listeners differ per screen, so the screen hands each one in, made for the dialog)

    /** A dialog of layout filling the screen from the bottom; lp goes on its window once it is shown. */
    public static Dialog bottomDialog(Activity activity, int layout, WindowManager.LayoutParams lp) {
        // Not cancelable, so back or an outside tap does not close it; only its own views can.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        // A transparent window background lets the layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // lp starts as a copy of the window's attributes so fields not set below keep their
        // values. It is only filled here, not applied, so the caller must set it on the window
        // after showing.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        return dialog;
    }

    /** The player picker: VLC, MX Player, Web Video Caster, or the screen's own player (appPlayer). */
    public static void showPlayerPicker(Activity activity, String url, Media media, ConfigHolder settings, GenreSource stream,
                                        Function<Dialog, View.OnClickListener> appPlayer) {
        // A fresh LayoutParams for each dialog, which bottomDialog fills.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Dialog dialog = bottomDialog(activity, R.layout.dialog_bottom_stream, lp);
        // Each external choice starts its player first, then hides the dialog rather than
        // dismissing it.
        dialog.findViewById(R.id.vlc).setOnClickListener(v -> {
            openExternalPlayerWithStream(activity, url, media, settings, stream);
            dialog.hide();
        });
        dialog.findViewById(R.id.mxPlayer).setOnClickListener(v -> {
            openExternalPlayer(activity, url, media, settings);
            dialog.hide();
        });
        dialog.findViewById(R.id.webCast).setOnClickListener(v -> {
            openAlternativeExternalPlayer(activity, url, media, settings);
            dialog.hide();
        });
        // The caller builds the in-app player's listener with this dialog, so the listener can
        // close the dialog itself.
        dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(appPlayer.apply(dialog));
        DialogWindowHelperAlt.showDialogWithListener(dialog, 0, dialog.findViewById(R.id.bt_close), lp);
    }

    /** The unlock dialog of a details screen: go premium, watch an ad to play, restart the app, close. */
    public static void showSubscribeDialog(Activity activity, Function<Dialog, View.OnClickListener> goPro,
                                           Function<Dialog, View.OnClickListener> watchAd) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Dialog dialog = bottomDialog(activity, R.layout.dialog_subscribe, lp);
        dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(goPro.apply(dialog));
        dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(watchAd.apply(dialog));
        // Restart shows a toast, finishes every activity of the task, then ends the process 2000
        // ms later on the main looper.
        dialog.findViewById(R.id.restartApp).setOnClickListener(v -> {
            Toast.makeText(activity, R.string.about_changelog_link, Toast.LENGTH_SHORT).show();
            activity.finishAffinity();
            new Handler(Looper.getMainLooper()).postDelayed(() -> System.exit(0), 2000);
        });
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        // Showing is skipped on a finishing activity; setAttributes below still runs either way.
        if (!activity.isFinishing()) {
            dialog.show();
        }
        // Applied after show so the bottom, full-screen lp replaces the attributes show set up.
        dialog.getWindow().setAttributes(lp);
    }

    /** The unlock dialog of an episode row: watch an ad, go premium or close (no restart there). */
    public static void showUnlockDialog(Context context, Function<Dialog, View.OnClickListener> watchAd,
                                        Function<Dialog, View.OnClickListener> goPro) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.watch_to_unlock);
        dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(watchAd.apply(dialog));
        dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(goPro.apply(dialog));
        // The shared layout's restart view is hidden, not wired.
        dialog.findViewById(R.id.restartApp).setVisibility(View.GONE);
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        // Keeps the layout's default window and stays cancelable, unlike the bottom dialogs.
        dialog.show();
    }

    /**
     * The play gate of an anime or serie episode row: a premium user, or a free title when ads are not required,
     * gets the servers; a free title for a user who must watch ads gets the unlock dialog; a premium-only title
     * for anyone else gets the premium message.
     */
    public static void episodeGate(Context context, AuthManager authManager, ConfigHolder settings, int premiumOnly,
                                   Runnable servers, Runnable unlock) {
        int userPremium = authManager.getUserInfo().getPremium().intValue();
        // Premium users pass first. Otherwise watch-ads 1 with premiumOnly 0 gives unlock, and
        // watch-ads 0 with premiumOnly 0 gives servers. premiumOnly 1 always gives the message. A
        // value such as 2 gives unlock when watch-ads is 1 and the message when it is not.
        if (userPremium == 1) {
            servers.run();
        } else if (settings.getSettings().getWatchAdsToUnlock() == 1 && premiumOnly != 1) {
            unlock.run();
        } else if (premiumOnly == 0) {
            servers.run();
        } else {
            AdsReporter.report(context);
        }
    }

    /** The unlock dialog of an anime or serie episode row: watch an ad, go premium, restart the app, close. */
    public static void showEpisodeUnlockDialog(Context context, Function<Dialog, View.OnClickListener> watchAd,
                                               Function<Dialog, View.OnClickListener> goPro, View.OnClickListener restart) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.watch_to_unlock);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        // Wraps to its content, unlike the full-screen bottom dialogs; the params are handed to
        // DialogHelper with the close button rather than applied here.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(watchAd.apply(dialog));
        dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(goPro.apply(dialog));
        // Unlike the other two buttons, restart comes as a ready listener and is not given the
        // dialog.
        dialog.findViewById(R.id.restartApp).setOnClickListener(restart);
        DialogHelper.showDialog(dialog, 0, dialog.findViewById(R.id.bt_close), params);
    }

    /** The report dialog of a title; submit sends the text of the dialog's edit box. */
    public static void showReportDialog(Activity activity, String title, BiFunction<EditText, Dialog, View.OnClickListener> submit) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_report);
        // Cancelable, unlike the unlock dialogs, so back closes it without a report.
        dialog.setCancelable(true);
        ((TextView) dialog.findViewById(R.id.movietitle)).setText(title);
        // submit gets the edit box itself, not its text, so it reads what was typed at click time.
        dialog.findViewById(R.id.bt_submit).setOnClickListener(submit.apply(dialog.findViewById(R.id.et_post), dialog));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** The servers of a title, a row each; row gives the listener of the row at an index. */
    public static void showServerRows(Activity activity, List<GenreSource> servers, BiFunction<Integer, Dialog, View.OnClickListener> row) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        // Rows follow the list order and row gets the same index i, so a click maps back to
        // servers.get(i); an empty list shows an empty dialog.
        for (int i = 0; i < servers.size(); i++) {
            TextView text = new TextView(activity);
            text.setText(servers.get(i).getServer());
            text.setOnClickListener(row.apply(i, dialog));
            list.addView(text);
        }
        dialog.setContentView(list);
        dialog.show();
    }

    /** The servers of an episode's videos to choose from, in a dialog titled title. */
    public static void showServerChoice(Context context, int title, List<SourceQuality> videos, DialogInterface.OnClickListener listener) {
        // Labels are built in list order, so the listener's which is an index into videos.
        String[] servers = new String[videos.size()];
        for (int i = 0; i < videos.size(); i++) {
            servers[i] = videos.get(i).getServer();
        }
        new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                .setTitle(context.getString(title))
                .setCancelable(true)
                .setItems(servers, listener)
                .show();
    }

    /** The qualities the link resolver found, to choose from. */
    public static void showQualities(Context context, ArrayList<QualityOption> options, DialogInterface.OnClickListener listener) {
        CharSequence[] labels = new CharSequence[options.size()];
        for (int i = 0; i < options.size(); i++) {
            // Same order as options, so the listener's which is an index into options.
            labels[i] = options.get(i).quality;
        }
        new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                .setTitle(context.getString(R.string.select_qualities))
                .setCancelable(true)
                .setItems(labels, listener)
                .show();
    }

    /**
     * A chosen server of a details screen: its header and user agent go to the player; a page opens in
     * EmbedActivity and a hosted link goes to the link resolver (true), any other is the caller's (false).
     */
    public static boolean openSource(Activity activity, GenreSource source, String url, LinkResolver.LinkResolverCallback callback) {
        // Header and agent overwrite the static AppConfig values only when non-empty, so a source
        // without them keeps whatever an earlier source set.
        if (source.getHeader() != null && !source.getHeader().isEmpty()) {
            AppConfig.streamHeader = source.getHeader();
        }
        if (source.getUserAgent() != null && !source.getUserAgent().isEmpty()) {
            AppConfig.streamUserAgent = source.getUserAgent();
        }
        // Embed wins over resolve: a source with both flags opens as a page.
        if (source.getEmbed() == 1) {
            openEmbed(activity, url);
            return true;
        }
        if (source.getNeedsResolve() == 1) {
            LinkResolver resolver = new LinkResolver(activity);
            // The resolver's statics take the source's values as they are, null or empty included,
            // unlike the AppConfig fields above.
            LinkResolver.referer = source.getHeader();
            LinkResolver.userAgent = source.getUserAgent();
            // The callback is set before resolve so it is in place when results come back.
            resolver.callback = callback;
            resolver.resolve(url);
            return true;
        }
        // false leaves the direct link for the caller to play.
        return false;
    }

    /** The built-in player on link url of a details screen's title, with the last of its genres. */
    public static void playMedia(Context context, Media media, String server, String type, String url, int position, String externalId) {
        String genre = null;
        if (media.getGenres() != null) {
            // Each genre overwrites the one before, so the last wins; a null or empty list leaves
            // genre null.
            for (Genre g : media.getGenres()) {
                genre = g.getName();
            }
        }
        // Here position goes into the model itself, while in startStream it only picks a server.
        play(context, MediaSourceFactory.create(media.getId(), null, server, type, media.getTitle(), url,
                media.getBackdropPath(), null, null, null, null, null, null, null, position, null, media.getPremium(),
                0, null, externalId, media.getPosterPath(), 0, 0, genre, media.getTitle(), media.getVoteAverage()), media);
    }

    /** Plays link url on the connected cast device under title and subtitle, and opens its controls. */
    public static void castLink(Context context, CastSession session, int type, String contentType, String title,
                                String subtitle, String url) {
        // type is a MediaMetadata media type such as MEDIA_TYPE_MOVIE, chosen by the caller.
        MediaMetadata metadata = new MediaMetadata(type);
        metadata.putString(MediaMetadata.KEY_TITLE, title);
        metadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle);
        MediaInfo mediaInfo = new MediaInfo.Builder(url)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(contentType)
                .setMetadata(metadata)
                .build();
        // Loads with autoplay from 0 ms, then opens the expanded controls without waiting for the
        // load result.
        session.getRemoteMediaClient().load(mediaInfo, true, 0);
        context.startActivity(new Intent(context, ExpandedControlsActivity.class));
    }
}
