/*
 * CountDownTimer for the up-next card of a media item. Each tick refreshes the countdown and fills
 * the card with the media's rating, votes, overview, backdrop, release year, title and genre, then
 * shows it. At the end, onFinish weighs videos, the premium flag, the watch-ads setting and
 * e_2.a(player.authManager). It then plays the next item, opens an unlock dialog, or shows a
 * no-stream or restricted dialog.
 */
package player.callbacks;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.genres.Genre;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import ads.MediaTextBinder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.paypal.pyplcheckout.utils.DialogWindowHelper;
import util.AdsReporter;
import com.bumptech.glide.Glide;
import timber.log.Timber;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

public class UpNextCountdownTimer extends CountDownTimer {
    public final EasyPlexMainPlayer player;
    public final Media media;

    public UpNextCountdownTimer(EasyPlexMainPlayer player, long millisInFuture, long countDownInterval, Media media) {
        super(millisInFuture, countDownInterval);
        this.player = player;
        this.media = media;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long intervalPassed) {
        // intervalPassed is the milliseconds left, and integer division floors it, so 9999 shows
        // "Up Next in : 9 s".
        player.binding.upNextCountdownText.setText("Up Next in : " + intervalPassed / 1000 + " s");
        // The vote average is halved for the rating bar, so 7.6 becomes 3.8.
        player.binding.upNextRating.setRating(media.getVoteAverage() / 2f);
        MediaTextBinder.bindVotes(media, player.binding.upNextRatingText);
        player.binding.upNextOverviewText.setText(media.getOverview());
        Glide.with(player.getApplicationContext()).asBitmap().load(media.getBackdropPath()).centerCrop().placeholder(R.drawable.placehoder_episodes).transition(BitmapTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(player.binding.upNextCoverImage);
        Glide.with(player.getApplicationContext()).asBitmap().load(media.getBackdropPath()).centerCrop().placeholder(R.drawable.placehoder_episodes).diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(BitmapTransitionOptions.withCrossFade()).into(player.binding.upNextBackdropImage);
        if (media.getReleaseDate() != null) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat newFormat = new SimpleDateFormat("yyyy");
            try {
                // For "2019-03-22" the parse gives a date that newFormat prints as "2019". A date
                // not in yyyy-MM-dd form is logged and the previous text stays.
                Date date = formatter.parse(media.getReleaseDate());
                player.binding.upNextReleaseText.setText(newFormat.format(date));
            } catch (ParseException e) {
                Timber.d("%s", Arrays.toString(e.getStackTrace()));
            }
        } else {
            player.binding.upNextReleaseText.setText("");
        }
        player.binding.upNextTitleText.setText(media.getTitle());
        // Each genre overwrites the text, so only the last one stays: with Action then Drama the
        // card shows Drama, and an empty list leaves the text unchanged.
        for (Genre genre : media.getGenres()) {
            player.binding.upNextGenreText.setText((genre.getName()));
        }
        player.binding.upNextPlaceholder.setVisibility(View.GONE);
        player.binding.upNextLayout.setVisibility(View.VISIBLE);
        player.binding.upNextContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {

        // Branches are checked in order and the first match wins. With no videos nothing plays,
        // and the dialog is skipped while the activity is finishing.
        if (media.getVideos() == null || media.getVideos().isEmpty()) {
            if (!player.isFinishing()) {
                AdsReporter.showNoStreamDialog(player);
            }
        } else if (media.getPremium() == 1 && com.paypal.pyplcheckout.utils.e_2.a(player.authManager) == 1) {
            // Reached for premium media when e_2.a(player.authManager) returns 1; the player is
            // prepared before playNext runs.
            player.mediaPlayer.prepare();
            EasyPlexMainPlayer.playNext(player, media);
        } else if ((player.settingsManager.getSettings().getWatchAdsToUnlock() == 1) && media.getPremium() != 1 && com.paypal.pyplcheckout.utils.e_2.a(player.authManager) == 0) {
            // Reached when unlocking by ads is on (setting 1), the media is not premium and e_2.a
            // returns 0. A dialog that back and outside touches cannot cancel offers the buttons
            // wired below instead of playing.
            Dialog dialog = new Dialog(player);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_stripe_warning);
            dialog.setCancelable(false);
            WindowManager.LayoutParams layoutParams = com.paypal.pyplcheckout.home.view.activities.DialogWindowParams.withBackground(0, dialog.getWindow());
            com.paypal.pyplcheckout.home.view.activities.DialogWindowAttributes.copy(dialog, layoutParams);
            // Width and height are set after the window attributes are copied in, so these values
            // replace whatever was copied.
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.findViewById(R.id.restartApp).setOnClickListener(new PlayerClickHandler(player, 21));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new SettingsClickListener(player, dialog, 1));
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new com.paypal.pyplcheckout.utils.ClickDispatcher2(player, media, dialog));
            DialogWindowHelper.showDialogWithListener(dialog, 24, dialog.findViewById(R.id.bt_close), layoutParams);
        } else if (player.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && media.getPremium() == 0) {
            // Reached when unlocking by ads is off (0) and the media is free (premium 0).
            EasyPlexMainPlayer.playNext(player, media);
        } else if ((com.paypal.pyplcheckout.utils.e_2.a(player.authManager) == 1) && media.getPremium() == 0) {
            // Free media also plays when e_2.a returns 1, whatever the ads setting. Premium 1 with
            // e_2.a 0 matches no branch and ends in the restricted dialog.
            EasyPlexMainPlayer.playNext(player, media);
        } else {
            if (!player.isFinishing()) {
                AdsReporter.showRestrictedDialog(player);
            }
        }
    }
}
