/*
 * Handles taps on an episode row's controls, picking the action by kind. Kind 0 plays the episode
 * through the AdResultHandler. Kind 1 downloads it when the download setting is 1, and otherwise
 * shows a message. Kind 2 opens a dialog at the bottom of the screen with the episode's name,
 * rating, overview, cover and resume progress. Any other kind downloads without checking the
 * setting. Every branch works through owner and owner.outer, which supply the context, the
 * settings and the media repository. Inside the dialog, the play button hands off to
 * DialogActionListener2 with kind 0.
 */
package ads;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.model.media.Resume;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;

import ads.HomeAdController.AdResultHandler;

import util.AdsReporter;
import ads2.DialogDismissListener;

import model.AdPlacement;

/**
 * The listener is bound to one episode row. Item and position are final, so they name the same
 * episode for as long as this listener lives.
 */
public final class ActionClickListener2 implements
        View.OnClickListener{

    /**
     * Chooses the onClick branch: 0 plays, 1 downloads after a check, 2 opens the details dialog,
     * and any other value downloads without the check.
     */
    public final int kind;

    /**
     * Supplies play and download, and through outer it also supplies the context, settings and
     * media repository that every branch uses.
     */
    public final AdResultHandler owner;
    public final AdPlacement item;
    public final int position;

    public ActionClickListener2(
            final AdResultHandler owner,
            final AdPlacement item, final int position,
            final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                owner.play(item, position);
                break;
            }
            case 1: {
                // Only a setting of exactly 1 allows the download. A value of 0 or any other value
                // shows the download_disabled message, and download is not called.
                if (owner.outer.settingsManager.getSettings().getEnableDownload() == 1)
                    owner.download(item, position);
                else
                    AdsReporter.showMessage(owner.outer.context,
                            owner.outer.context.
                                    getString(R.string.download_disabled));
                break;
            }
            case 2: {
                // Each tap builds and inflates a new dialog, so the views looked up below belong
                // to this dialog alone.
                final Dialog dialog = new Dialog(owner.outer.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_mini_play);
                // Because the dialog is not cancelable, the back key and touches outside it are
                // ignored. It closes only through bt_close or through the play button, whose
                // listener dismisses it.
                dialog.setCancelable(false);
                // The transparent window background lets the layout draw its own shape instead of
                // the default dialog frame.
                dialog.getWindow()
                        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // lp starts as a copy of the current window attributes and is then set to bottom
                // gravity at full width and height. It is applied only after show().
                final WindowManager.LayoutParams lp = new
                        WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;

                final TextView text_date = dialog.
                        findViewById(R.id.text_view_video_next_release_date);
                final TextView textOverView = dialog.
                        findViewById(R.id.text_overview_label);

                final AppCompatRatingBar ratingBar = dialog.
                        findViewById(R.id.rating_bar);

                final TextView totalRating = dialog.
                        findViewById(R.id.view_movie_rating);

                final ImageView coverImage = dialog.
                        findViewById(R.id.next_cover_media);

                final ProgressBar progressBar = dialog.
                        findViewById(R.id.resume_progress_bar);

                final TextView epTitle = dialog.
                        findViewById(R.id.epResumeTitle);

                final TextView timeLeftRem = dialog.
                        findViewById(R.id.timeRemaning);

                final LinearLayout playProgress = dialog.
                        findViewById(R.id.resumePlayProgress);

                final LinearLayout resumeTime = dialog.
                        findViewById(R.id.resumeLinear);

                final ImageView downloadAct = dialog.
                        findViewById(R.id.episodeDownload);

                final Button btnPlay = dialog.
                        findViewById(R.id.PlayButtonIcon);

                // kind 1, as the row's download button: the download-enabled setting holds here too.
                downloadAct.setOnClickListener(new ActionClickListener2(owner, item, position,
                        1));
                // DialogActionListener2 with kind 0 plays the episode and then dismisses this
                // dialog. The dismiss listener set below then removes the resume observers.
                btnPlay.setOnClickListener(
                        new DialogActionListener2(owner,
                                item, position, dialog, 0));

                // Resume progress is filled in asynchronously by ResumeObserver, bound to the
                // activity lifecycle until the dialog is dismissed. The context must be an
                // AnimeDetailsActivity.
                final LiveData<Resume> resume = owner.outer.mediaRepository
                        .getResumeById(item.getResumeKey());
                resume.observe((AnimeDetailsActivity) owner.outer.context,
                        new ResumeObserver(owner, item,
                                progressBar, playProgress,
                                timeLeftRem, resumeTime));
                dialog.setOnDismissListener(d -> resume.removeObservers((AnimeDetailsActivity) owner.outer.context));

                text_date.setText(item.getName());
                // getVoteAverage is text, halved on the bar, so "8.4" shows 4.2. An episode without a
                // numeric vote (none, "" or other text) leaves the bar empty.
                try {
                    ratingBar.setRating(item.getVoteAverage() == null ? 0f : Float.parseFloat(item.getVoteAverage()) / 2.0f);
                } catch (NumberFormatException e) {
                    ratingBar.setRating(0f);
                }
                // The raw vote text is shown as it is, so a null vote prints as the text null
                // while the bar shows 0.
                totalRating.setText(String.valueOf(item.getVoteAverage()));
                epTitle.setText(item.getName());
                text_date.setText(item.getName());
                textOverView.setText(item.getOverview());

                // Glide loads the cover into coverImage with a centre crop. DiskCacheStrategy.ALL
                // keeps both the downloaded image and the cropped result on disk.
                Glide.with(owner.outer.context).
                        load(item.getImageUrl()).
                        centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL
                        ).into(coverImage);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 7));
                dialog.show();
                // lp is applied after show(), so the visible window sits at the bottom at full
                // width and height.
                dialog.getWindow().setAttributes(lp);
                break;
            }
            // Any kind other than 0, 1 or 2 downloads the episode without the enable-download
            // check that case 1 makes.
            default: {
                owner.download(item, position);
                break;
            }
        }
    }
}
