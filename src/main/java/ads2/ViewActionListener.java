/*
 * Serves as one click handler for many screens and rows: each constructor stores a numeric kind
 * with a target and a payload, and onClick switches on that kind, casts both back to the types
 * that constructor took, and runs the matching action. Several branches open settings and close
 * the dialog holding the button; others fetch media details by type with RxJava, gate episode
 * playback on premium, subscription and watch-to-unlock flags, build dialogs, open the streaming
 * details screen, or hand a video to an external cast app. All state is set once in a constructor
 * and read only in onClick.
 */
package ads2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.ixbemex.dutafilk21.ui.seriedetails.EpisodeDetailsActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;
import com.ixbemex.dutafilk21.ui.settings.SettingsActivity;
import com.ixbemex.dutafilk21.ui.streaming.StreamingetailsActivity;

import ads.DialogClickListener;
import listeners.RestartListener;
import live.LiveAdapter;
import live.LiveGridAdapter;
import media.AnimeDetailsObserver;
import media.MediaAdapter;
import media.MovieDetailsObserver;
import media.SerieDetailsObserver;
import media.StreamingDetailsObserver;
import player.PlayerSheet;
import config.PaymentConfig;
import util.AdsReporter;
import sources.GenreSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public final class ViewActionListener implements View.OnClickListener {

    /**
     * Selects the onClick branch; constructors set 0 to 10, and 10 is served by the default case
     * rather than a label of its own.
     */
    public final int kind;
    /**
     * Typed as Object so one class covers every pairing; the chosen constructor overload fixes the
     * real type, which onClick recovers by casting.
     */
    public final Object target;
    public final Object payload;

    public ViewActionListener(AdsManager.AdsViewHolder target, Dialog payload) {
        this.kind = 0;
        this.target = target;
        this.payload = payload;
    }

    public ViewActionListener(MediaAdapter.StreamLauncherTwo target, Media payload) {
        this.kind = 1;
        this.target = target;
        this.payload = payload;
    }

    public ViewActionListener(EpisodeDetailsActivity target, LatestEpisodes payload) {
        this.kind = 2;
        this.target = target;
        this.payload = payload;
    }

    public ViewActionListener(SerieDetailsActivity target, Dialog payload) {
        this.kind = 3;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The two SettingsActivity overloads differ only by payload type: a PaymentConfig gives kind
     * 4, a Dialog gives kind 5.
     */
    public ViewActionListener(SettingsActivity target, PaymentConfig payload) {
        this.kind = 4;
        this.target = target;
        this.payload = payload;
    }

    public ViewActionListener(SettingsActivity target, Dialog payload) {
        this.kind = 5;
        this.target = target;
        this.payload = payload;
    }

    public ViewActionListener(LiveAdapter.LiveViewHolder target, Media payload) {
        this.kind = 6;
        this.target = target;
        this.payload = payload;
    }

    public ViewActionListener(LiveGridAdapter.LiveGridViewHolder target, Media payload) {
        this.kind = 7;
        this.target = target;
        this.payload = payload;
    }

    public ViewActionListener(StreamingetailsActivity target, Dialog payload) {
        this.kind = 8;
        this.target = target;
        this.payload = payload;
    }

    public ViewActionListener(PlayerSheet.PlayerViewHolder target, Dialog payload) {
        this.kind = 9;
        this.target = target;
        this.payload = payload;
    }

    public ViewActionListener(PlayerSheet.PlayerViewHolder.CastLauncher target, Media payload) {
        this.kind = 10;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AdsManager.AdsViewHolder target = (AdsManager.AdsViewHolder) this.target;
                Dialog payload = (Dialog) this.payload;
                // Uses the adapter's context to start settings, then dismisses the dialog whose
                // button was tapped; kinds 3, 8 and 9 do the same from their own screens.
                target.outer.context.startActivity(new Intent(target.outer.context, SettingsActivity.class));
                payload.dismiss();
                break;
            }
            case 1: {
                MediaAdapter.StreamLauncherTwo target = (MediaAdapter.StreamLauncherTwo) this.target;
                Media payload = (Media) this.payload;
                // Fails fast with NullPointerException if no target was given, before the type
                // switch runs.
                Objects.requireNonNull(target);
                String kind = payload.getType();
                // A null type makes this String switch throw NullPointerException; matching is
                // exact and case-sensitive, so "movie" instead of "Movie" falls to
                // AdsReporter.showError.
                switch (kind) {
                    case "Movie":
                        // subscribeOn(io) runs the request off the UI thread and
                        // observeOn(mainThread) calls the observer back on it; movie and streaming
                        // requests also send the user's auth token, while anime and serie requests
                        // send only the id.
                        target.outer.mediaRepository.getMovieDetails(payload.getId(), target.outer.authManager.getUserAuth().token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MovieDetailsObserver(target));
                        break;
                    case "Anime":
                        target.outer.animeRepository.getAnimeDetails(payload.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AnimeDetailsObserver(target));
                        break;
                    case "Streaming":
                        target.outer.mediaRepository.getStreamingDetails(payload.getId(), target.outer.authManager.getUserAuth().token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StreamingDetailsObserver(target));
                        break;
                    case "Serie":
                        target.outer.mediaRepository.getSerieDetails(payload.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SerieDetailsObserver(target));
                        break;
                    default:
                        AdsReporter.showError(target.outer.context);
                        break;
                }
                break;
            }
            case 2: {
                EpisodeDetailsActivity target = (EpisodeDetailsActivity) this.target;
                LatestEpisodes payload = (LatestEpisodes) this.payload;
                Objects.requireNonNull(target);
                // A null or empty link ends the click with an error before any premium or
                // subscription flag is read.
                if (payload.getLink() != null && !payload.getLink().isEmpty()) {
                    // Only this path, a premium episode for a subscribed user (both 1), calls
                    // playbackHelper.prepare before playEpisode.
                    if (payload.getPremium() == 1 && target.authManager.getUserAuth().getSubscribed() == 1) {
                        target.playbackHelper.prepare();
                        target.playEpisode(payload);
                    } else if (target.settingsManager.getSettings().getWatchToUnlock() != 1 || payload.getPremium() == 1 || target.authManager.getUserAuth().getSubscribed() != 0) {
                        // Free episodes play when watch-to-unlock is 0 or the user is subscribed;
                        // for example, premium 0, subscribed 1 and watch-to-unlock 1 plays through
                        // the next branch.
                        if (target.settingsManager.getSettings().getWatchToUnlock() == 0 && payload.getPremium() == 0) {
                            target.playEpisode(payload);
                        } else if (target.authManager.getUserAuth().getSubscribed() == 1 && payload.getPremium() == 0) {
                            target.playEpisode(payload);
                        } else {
                            // Reached, for example, by a premium episode for an unsubscribed user,
                            // or by a free episode for an unsubscribed user when watch-to-unlock
                            // is neither 0 nor 1, such as 2.
                            AdsReporter.showPremiumMessage(target);
                        }
                    } else {
                        // setCancelable(false) stops both the back key and touches outside the
                        // window from closing this dialog.
                        Dialog dialog = new Dialog(target);
                        // Feature 1 is Window.FEATURE_NO_TITLE and must be requested before
                        // setContentView; ColorDrawable(0) is fully transparent, so only the
                        // layout's own background shows.
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.watch_to_unlock);
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        // -2 is WRAP_CONTENT on both sides, so the window takes the size of its
                        // layout instead of the default dialog width.
                        layoutParams.width = -2;
                        layoutParams.height = -2;
                        dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new DialogClickListener(target, payload, "serie", dialog));
                        dialog.findViewById(R.id.restartApp).setOnClickListener(new RestartListener(target, 2));
                        dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener(target, dialog));
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 18));
                        dialog.show();
                        // The copied attributes are applied only after show(), once the window is
                        // on screen, so the wrap-content size takes effect on the displayed
                        // dialog.
                        dialog.getWindow().setAttributes(layoutParams);
                    }
                    break;
                } else {
                    AdsReporter.showError(target);
                    // return rather than break: nothing follows the switch, so both leave onClick
                    // the same way.
                    return;
                }
            }
            case 3: {
                SerieDetailsActivity target = (SerieDetailsActivity) this.target;
                Dialog payload = (Dialog) this.payload;
                Objects.requireNonNull(target);
                target.startActivity(new Intent(target, SettingsActivity.class));
                payload.dismiss();
                break;
            }
            case 4: {
                SettingsActivity target = (SettingsActivity) this.target;
                PaymentConfig payload = (PaymentConfig) this.payload;
                Objects.requireNonNull(target);
                Dialog dialog = new Dialog(target);
                dialog.requestWindowFeature(1);
                // Unlike the watch-to-unlock dialog this one is cancelable; the get-code button is
                // handed the activity, the payment config and the dialog together.
                dialog.setContentView(R.layout.dialog_confirm_cancel_subscription);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = -2;
                layoutParams.height = -2;
                dialog.findViewById(R.id.bt_getcode).setOnClickListener(new com.paypal.pyplcheckout.utils.ClickDispatcher2(target, payload, dialog));
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 4));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                break;
            }
            case 5: {
                SettingsActivity target = (SettingsActivity) this.target;
                Dialog payload = (Dialog) this.payload;
                Objects.requireNonNull(target);
                SettingsActivity.clearCache(target);
                // 0 is Toast.LENGTH_SHORT; the toast appears after clearCache returns and before
                // the confirmation dialog is dismissed.
                Toast.makeText(target, "Cache Aplikasi telah dihapus !", 0).show();
                payload.dismiss();
                break;
            }
            case 6: {
                LiveAdapter.LiveViewHolder target = (LiveAdapter.LiveViewHolder) this.target;
                Media payload = (Media) this.payload;
                Objects.requireNonNull(target);
                Intent intent = new Intent(target.outer.context, StreamingetailsActivity.class);
                // The media travels under the key "movie", which the details screen must read with
                // the same key; the grid row in kind 7 builds the same intent.
                intent.putExtra("movie", payload);
                target.outer.context.startActivity(intent);
                break;
            }
            case 7: {
                LiveGridAdapter.LiveGridViewHolder target = (LiveGridAdapter.LiveGridViewHolder) this.target;
                Media payload = (Media) this.payload;
                Objects.requireNonNull(target);
                Intent intent = new Intent(target.outer.context, StreamingetailsActivity.class);
                intent.putExtra("movie", payload);
                target.outer.context.startActivity(intent);
                break;
            }
            case 8: {
                StreamingetailsActivity target = (StreamingetailsActivity) this.target;
                Dialog payload = (Dialog) this.payload;
                Objects.requireNonNull(target);
                target.startActivity(new Intent(target, SettingsActivity.class));
                payload.dismiss();
                break;
            }
            case 9: {
                PlayerSheet.PlayerViewHolder target = (PlayerSheet.PlayerViewHolder) this.target;
                Dialog payload = (Dialog) this.payload;
                target.outer.context.startActivity(new Intent(target.outer.context, SettingsActivity.class));
                payload.dismiss();
                break;
            }
            default: {
                PlayerSheet.PlayerViewHolder.CastLauncher target = (PlayerSheet.PlayerViewHolder.CastLauncher) this.target;
                Media payload = (Media) this.payload;
                Objects.requireNonNull(target);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((GenreSource) payload.getVideos().get(0)).getUrl()), "video/*");
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", payload.getTitle());
                intent.putExtra("poster", payload.getPosterPath());
                Bundle bundle = new Bundle();
                // Referer and User-Agent from settings go into one Bundle attached twice, under
                // the platform HTTP_HEADERS extra and a plain "headers" extra, so a receiver
                // reading either key gets them.
                bundle.putString("Referer", target.parent.outer.settingsManager.getSettings().getReferer());
                bundle.putString("User-Agent", target.parent.outer.settingsManager.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    // setPackage makes the intent explicit to that one app, so no chooser appears
                    // and, when the app is absent, startActivity raises ActivityNotFoundException
                    // at once.
                    target.parent.outer.context.startActivity(intent);
                } catch (ActivityNotFoundException exc) {
                    // Cast app is not installed: open its store page instead
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    target.parent.outer.context.startActivity(intent2);
                }
                break;
            }
        }
    }
}
