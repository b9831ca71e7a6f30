/*
 * Routes twelve different click actions through one View.OnClickListener. Each constructor stores
 * a type number, a host (a view holder, activity, context or observer) and an item (a dialog,
 * media, stream, history entry or season). onClick switches on the type and casts host and item
 * back to the classes that constructor took. The actions open settings and dismiss a dialog, open
 * a details screen that fits the media's type, choose between playing, a watch-ads-to-unlock
 * dialog or a premium notice, switch the player to another stream, resume history entries through
 * RxJava, and hand an episode to an external casting app. Because the type and the classes of host
 * and item must agree, a mismatch fails only when the user clicks, with a ClassCastException.
 */
package ads2;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import io.reactivex.schedulers.Schedulers;
import catalog.CatalogAdapter;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.upcoming.Upcoming;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.player.activities.EmbedActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.EpisodeDetailsActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;
import com.ixbemex.dutafilk21.ui.settings.SettingsActivity;
import com.ixbemex.dutafilk21.ui.streaming.StreamingetailsActivity;
import com.ixbemex.dutafilk21.ui.upcoming.UpcomingTitlesActivity;

import model.AdPlacement;
import placements.SourceQuality;
import io.reactivex.android.schedulers.AndroidSchedulers;
import history.AnimeResumeObserver;
import history.HistoryAdapter;
import history.MovieResumeObserver;
import history.SerieResumeObserver;
import home.AdsManager;
import playback.MediaSourceFactory;
import app.player.PlayerController;
import com.easyplex.easyplexsupportedhosts.LinkResolver;
import seasons.SeasonInfo;
import streaming.StreamingAdapter;
import streaming.StreamingListAdapter;
import sources.GenreSource;
import transitions.ActivityTransitions;
import config.AppConfig;
import util.AdsReporter;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which click action runs; set by the constructor that was used.
    public final int type;
    /**
     * The object that supplies the context and collaborators. Its runtime class must be the one
     * that the constructor for this type accepts, because onClick casts it without checking.
     */
    public final Object host;
    /**
     * The payload for one click. onClick casts it back to Dialog, Media, GenreSource, Upcoming,
     * History or SeasonInfo, depending on the type.
     */
    public final Object item;

    @Override
    public final void onClick(View view) {
        int selectedType = type;
        // Only case 3 uses this. It starts at 0, so media of type "Anime", whose case sets
        // nothing, keeps 0 and opens the anime screen.
        int mediaKind = 0;
        switch (selectedType) {
            // Types 0, 4, 5 and 6 do the same thing for different hosts: start SettingsActivity,
            // then dismiss the dialog that held the button.
            case 0:
                {
                    AdHost.ViewHolder holder = (AdHost.ViewHolder) host;
                    Dialog dialog = (Dialog) item;
                    holder.outer.context.startActivity(new Intent(holder.outer.context, SettingsActivity.class));
                    dialog.dismiss();
                    return;
                }
            // Decides how one media item is played. The checks run in order and the first one that
            // matches wins.
            case 1:
                {
                    AdHost.ViewHolder holder = (AdHost.ViewHolder) host;
                    Media media = (Media) item;
                    // With no videos there is nothing to play, so the user is told and none of the
                    // premium checks run.
                    if (media.getVideos().isEmpty()) {
                        AdsReporter.showNoStreamsAvailable(holder.outer.context);
                    } else if (media.getPremium() == 1
                            && holder.outer.authManager.getUserInfo().getPremium().intValue() == 1) {
                        // Premium media for a user whose premium flag is 1: the ads controller's
                        // load is called first, then playback starts.
                        holder.outer.adsController.load();
                        holder.outer.playMedia(media);
                    } else if (holder.outer.settingsManager.getSettings().getWatchAdsToUnlock() == 1
                            && media.getPremium() != 1
                            && holder.outer.authManager.getUserInfo().getPremium().intValue() == 0) {
                        // Non-premium media, watch-ads-to-unlock set to 1 and a user at 0: builds
                        // the unlock dialog, whose buttons lead to watching ads, restartApp, going
                        // pro or closing.
                        Dialog dialog = new Dialog(holder.outer.context);
                        // Feature 1 is Window.FEATURE_NO_TITLE. Android requires it to be
                        // requested before setContentView.
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.watch_to_unlock);
                        dialog.setCancelable(false);
                        // Colour 0 is fully transparent, so only the layout's own background shows
                        // around the content.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                        params.copyFrom(dialog.getWindow().getAttributes());
                        // -2 is LayoutParams.WRAP_CONTENT for both dimensions, so the window sizes
                        // itself to the layout.
                        params.width = -2;
                        params.height = -2;
                        // The ads button gets the holder, the media and the dialog, while
                        // restartApp gets only the holder.
                        dialog.findViewById(R.id.view_watch_ads_to_play)
                                .setOnClickListener(new com.paypal.pyplcheckout.utils.ClickDispatcher2(holder, media, dialog));
                        dialog.findViewById(R.id.restartApp)
                                .setOnClickListener(new com.paypal.pyplcheckout.utils.TargetClickDispatcher(holder));
                        dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new GoProClickListener(holder, dialog));
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 0));
                        dialog.show();
                        // The attributes are copied before show and written back after it, so the
                        // wrap-content size is applied to the window as shown.
                        dialog.getWindow().setAttributes(params);
                    } else if (holder.outer.settingsManager.getSettings().getWatchAdsToUnlock() == 0
                            && media.getPremium() == 0) {
                        // Unlock-by-ads off and media premium 0: the item plays with no ad and
                        // without checking the user.
                        holder.outer.playMedia(media);
                    } else if (holder.outer.authManager.getUserInfo().getPremium().intValue() == 1
                            && media.getPremium() == 0) {
                        // A premium user also plays free media directly. Example: unlock-by-ads 1,
                        // media 0 and user 1 fail the dialog branch, which needs the user at 0,
                        // and end here.
                        holder.outer.playMedia(media);
                    } else {
                        // Every other case ends here, for example premium media for a user at 0,
                        // or a premium value other than 0 or 1.
                        AdsReporter.showPremiumRequired(holder.outer.context);
                    }
                    return;
                }
            // Switches the running player to a chosen stream. Embed links open in EmbedActivity,
            // links that need a resolver are resolved asynchronously, and direct links build a new
            // media model and restart playback.
            case 2:
                {
                    MediaStreamListAdapter.ViewHolder holder = (MediaStreamListAdapter.ViewHolder) host;
                    GenreSource stream = (GenreSource) item;
                    if (stream.getEmbed() == 1) {
                        String link = stream.getLink();
                        Intent intent = new Intent(holder.outer.context, EmbedActivity.class);
                        intent.putExtra("link", link);
                        holder.outer.context.startActivity(intent);
                    } else if (stream.getNeedsResolver() == 1) {
                        LinkResolver linkResolver = new LinkResolver(holder.outer.context);
                        // The static resolver token is overwritten only when settings hold a
                        // non-empty value. Otherwise, whatever value a previous resolve left in
                        // place stays.
                        if (holder.outer.settingsManager.getSettings().getResolverToken() != null
                                && !holder.outer.settingsManager.getSettings().getResolverToken().isEmpty()) {
                            LinkResolver.token = holder.outer.settingsManager.getSettings().getResolverToken();
                        }
                        LinkResolver.config = AppConfig.resolverConfig;
                        // The callback is set before resolve, so the result for this stream
                        // reaches a StreamResolveCallback bound to this holder and stream.
                        linkResolver.callback = new StreamResolveCallback(holder, stream);
                        linkResolver.resolve(stream.getLink());
                    } else {
                        // Each read casts the adapter's context to EasyPlexMainPlayer, so this
                        // branch works only inside that activity. Title, source id, URL, stream
                        // URI and speed text from the running player are passed along with the
                        // stream's link and drive version; the remaining arguments are null or
                        // zero.
                        String titleText = ((PlayerController) ((EasyPlexMainPlayer) holder.outer.context).getPlayerController()).getTitleText();
                        String sourceId = ((PlayerController) ((EasyPlexMainPlayer) holder.outer.context).getPlayerController()).getSourceId();
                        String videoUrl = ((PlayerController) ((EasyPlexMainPlayer) holder.outer.context).getPlayerController()).getUrl();
                        // String.valueOf turns a null stream URI into the text "null" rather than
                        // throwing.
                        String streamUri = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) holder.outer.context).getPlayerController()).getStreamUri());
                        String speedText = ((PlayerController) ((EasyPlexMainPlayer) holder.outer.context).getPlayerController()).getSpeedText();
                        holder.outer.mediaModel = MediaSourceFactory.create(titleText, null, videoUrl, sourceId, speedText,
                                stream.getLink(), streamUri, null, null, null, null, null, null,
                                null, null, null, null, stream.getDriveVersion(), null, null, null, 0, 0, null, null, 0.0F);
                        // The new model is stored on the adapter before playback starts. The item
                        // listener must also be the EasyPlexMainPlayer, because it is cast in
                        // order to mark a stream as selected.
                        MediaStreamListAdapter adapter = holder.outer;
                        ((EasyPlexMainPlayer) adapter.context).startPlayback(adapter.mediaModel);
                        ((EasyPlexMainPlayer) holder.outer.itemListener).setStreamSelected(true);
                    }
                    return;
                }
            // Maps the media's type string to a details screen: Anime 0, Movie 1, Serie 2,
            // Streaming 3, anything else -1.
            case 3:
                {
                    AdsManager.ViewHolder holder = (AdsManager.ViewHolder) host;
                    Media media = (Media) item;
                    String mediaType = media.getType();
                    // A switch on a null string throws NullPointerException, so media with no type
                    // fails here.
                    switch (mediaType) {
                        case "Anime":
                            break;
                        case "Movie":
                            mediaKind = 1;
                            break;
                        case "Serie":
                            mediaKind = 2;
                            break;
                        case "Streaming":
                            mediaKind = 3;
                            break;
                        default:
                            mediaKind = -1;
                            break;
                    }
                    // Example: "Serie" gives 2, which passes the != 0 and != 1 tests, fails != 2
                    // and opens SerieDetailsActivity. A value of -1 passes the first three tests,
                    // fails == 3, and opens nothing.
                    if (mediaKind != 0) {
                        if (mediaKind != 1) {
                            if (mediaKind != 2) {
                                if (mediaKind == 3) {
                                    Intent intent = new Intent(holder.outer.context, StreamingetailsActivity.class);
                                    // Every details screen receives the media under the extra key
                                    // "movie", whatever its type.
                                    intent.putExtra("movie", media);
                                    holder.outer.context.startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(holder.outer.context, SerieDetailsActivity.class);
                                intent.putExtra("movie", media);
                                holder.outer.context.startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(holder.outer.context, MovieDetailsActivity.class);
                            intent.putExtra("movie", media);
                            holder.outer.context.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(holder.outer.context, AnimeDetailsActivity.class);
                        intent.putExtra("movie", media);
                        holder.outer.context.startActivity(intent);
                    }
                    return;
                }
            case 4:
                {
                    AdsManager.ViewHolder holder = (AdsManager.ViewHolder) host;
                    Dialog dialog = (Dialog) item;
                    holder.outer.context.startActivity(new Intent(holder.outer.context, SettingsActivity.class));
                    dialog.dismiss();
                    return;
                }
            case 5:
                {
                    CatalogAdapter.ViewHolder holder = (CatalogAdapter.ViewHolder) host;
                    Dialog dialog = (Dialog) item;
                    holder.outer.context.startActivity(new Intent(holder.outer.context, SettingsActivity.class));
                    dialog.dismiss();
                    return;
                }
            case 6:
                {
                    Activity activity = (EpisodeDetailsActivity) host;
                    Dialog dialog = (Dialog) item;
                    activity.startActivity(new Intent(activity, SettingsActivity.class));
                    dialog.dismiss();
                    return;
                }
            case 7:
                {
                    // Types 7 and 8 open the streaming screen directly from two different adapters
                    // and skip case 3's type check.
                    StreamingAdapter.ViewHolder holder = (StreamingAdapter.ViewHolder) host;
                    Media media = (Media) item;
                    Intent intent = new Intent(holder.outer.context, StreamingetailsActivity.class);
                    intent.putExtra("movie", media);
                    holder.outer.context.startActivity(intent);
                    return;
                }
            case 8:
                {
                    StreamingListAdapter.ViewHolder holder = (StreamingListAdapter.ViewHolder) host;
                    Media media = (Media) item;
                    Intent intent = new Intent(holder.outer.context, StreamingetailsActivity.class);
                    intent.putExtra("movie", media);
                    holder.outer.context.startActivity(intent);
                    return;
                }
            case 9:
                {
                    Context context = (Context) host;
                    Upcoming upcoming = (Upcoming) item;
                    Intent intent = new Intent(context, UpcomingTitlesActivity.class);
                    // The Upcoming item travels under the same "movie" key that the details
                    // screens read.
                    intent.putExtra("movie", upcoming);
                    context.startActivity(intent);
                    ActivityTransitions.apply(context);
                    return;
                }
            // Resumes a history entry. Type "0" fetches the movie with the settings' API key, "1"
            // the series and "anime" the anime. Each request runs on the io scheduler and reports
            // to its resume observer on the main thread. Any other type, or a null one, does
            // nothing.
            case 10:
                {
                    HistoryAdapter.HistoryHolder holder = (HistoryAdapter.HistoryHolder) host;
                    History entry = (History) item;
                    String historyType = entry.type;
                    if ("0".equals(historyType)) {
                        holder.outer.mediaRepository.getMovie(entry.getId(), holder.outer.settingsManager.getSettings().apiKey)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new MovieResumeObserver(holder));
                    } else if ("1".equals(historyType)) {
                        holder.outer.mediaRepository.getSerie(entry.getId())
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SerieResumeObserver(holder));
                    } else if ("anime".equals(historyType)) {
                        holder.outer.animeRepository.getAnime(entry.getId())
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new AnimeResumeObserver(holder));
                    }
                    return;
                }
            default:
                {
                    // Opens the stream in Web Video Caster, or its store page when it is not installed.
                    HistoryAdapter.HistoryHolder.WebCastObserver observer = (HistoryAdapter.HistoryHolder.WebCastObserver) host;
                    // Only the first episode and its first video are used. An empty episode or
                    // video list throws IndexOutOfBoundsException before any intent is sent.
                    SeasonInfo seasonInfo = (SeasonInfo) item;
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // Setting the package limits the VIEW intent to that one app, so when it is
                    // absent startActivity throws instead of offering a chooser.
                    intent.setPackage("com.instantbits.cast.webvideo");
                    intent.setDataAndType(Uri.parse(((SourceQuality) ((AdPlacement) seasonInfo.getEpisodes().get(0)).getVideos().get(0)).getLink()), "video/*");
                    intent.putExtra("title", ((AdPlacement) seasonInfo.getEpisodes().get(0)).getTitle());
                    intent.putExtra("title", ((AdPlacement) seasonInfo.getEpisodes().get(0)).getTitle());
                    intent.putExtra("poster", ((AdPlacement) seasonInfo.getEpisodes().get(0)).getPosterPath());
                    // Referer and User-Agent from settings go into one Bundle, which is attached
                    // under both the platform's HTTP-headers extra key and a plain "headers" key.
                    Bundle headers = new Bundle();
                    headers.putString("Referer", observer.outer.outer.settingsManager.getSettings().getReferer());
                    headers.putString("User-Agent", observer.outer.outer.settingsManager.getSettings().getUserAgent());
                    intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
                    intent.putExtra("headers", headers);
                    intent.putExtra("secure_uri", true);
                    try {
                        observer.outer.outer.context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // Reached only when the target app is not installed; opens the store page
                        // for that same package instead.
                        Intent marketIntent = new Intent("android.intent.action.VIEW");
                        marketIntent.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                        observer.outer.outer.context.startActivity(marketIntent);
                    }
                    return;
                }
        }
    }

    /**
     * Each constructor fixes the type that onClick dispatches on. Adding an action means adding
     * both a constructor and a matching case.
     */
    public ActionClickListener(Context context, Upcoming upcoming) {
        type = 9;
        host = context;
        item = upcoming;
    }

    /**
     * Type 11 has no case of its own and is handled by the switch's default branch, as is any
     * unknown type.
     */
    public ActionClickListener(HistoryAdapter.HistoryHolder.WebCastObserver observer, SeasonInfo seasonInfo) {
        type = 11;
        host = observer;
        item = seasonInfo;
    }

    public ActionClickListener(HistoryAdapter.HistoryHolder holder, History entry) {
        type = 10;
        host = holder;
        item = entry;
    }

    public ActionClickListener(EpisodeDetailsActivity activity, Dialog dialog) {
        type = 6;
        host = activity;
        item = dialog;
    }

    public ActionClickListener(AdsManager.ViewHolder holder, Dialog dialog) {
        type = 4;
        host = holder;
        item = dialog;
    }

    public ActionClickListener(AdsManager.ViewHolder holder, Media media) {
        type = 3;
        host = holder;
        item = media;
    }

    public ActionClickListener(CatalogAdapter.ViewHolder holder, Dialog dialog) {
        type = 5;
        host = holder;
        item = dialog;
    }

    public ActionClickListener(StreamingAdapter.ViewHolder holder, Media media) {
        type = 7;
        host = holder;
        item = media;
    }

    public ActionClickListener(StreamingListAdapter.ViewHolder holder, Media media) {
        type = 8;
        host = holder;
        item = media;
    }

    /**
     * AdHost.ViewHolder appears in two constructors, so the compile-time class of the second
     * argument picks the action: Media gives type 1 and Dialog gives type 0.
     */
    public ActionClickListener(AdHost.ViewHolder holder, Media media) {
        type = 1;
        host = holder;
        item = media;
    }

    public ActionClickListener(AdHost.ViewHolder holder, Dialog dialog) {
        type = 0;
        host = holder;
        item = dialog;
    }

    public ActionClickListener(MediaStreamListAdapter.ViewHolder holder, GenreSource stream) {
        type = 2;
        host = holder;
        item = stream;
    }
}
