/*
 * Dispatches the player screen's click actions from one listener class, where the int given at
 * construction picks the branch in onClick. Most actions hide a layout or forward a click to a
 * binding button. Action 2 opens the streams panel and, depending on the controller's source id,
 * starts a fetch through the player's view model. It then observes the LiveData that the result is
 * posted to with a PlayerObserver. Several actions also hide optionsDialog after they run.
 */
package player.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.viewmodels.PlayerViewModel;

import app.player.PlayerController;
import io.reactivex.internal.functions.Functions;
import io.reactivex.disposables.CompositeDisposable;
import app.viewmodel.callbacks.MediaLiveDataPoster;
import app.viewmodel.callbacks.PlayerErrorHandler;
import java.util.ArrayList;
import java.util.Objects;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/** Handles the click actions of the player screen, selected by the action id. */
public final class PlayerClickHandler implements View.OnClickListener {

  /**
   * Fixed at construction; each onClick switches on it, and any value above 20 falls to the
   * default branch.
   */
  public final int action;
  public final EasyPlexMainPlayer player;

  @Override
  public final void onClick(View v) {
    switch (this.action) {
      case 0:
        player.binding.hintLayout.setVisibility(View.GONE);
        break;
      case 1:
        player.binding.primaryActionButton.performClick();
        break;
      case 2:
        player.binding.streamsPanel.setVisibility(View.VISIBLE);
        // The close button gets action 16, which hides this same streams panel again.
        player.binding.closeStreamsButton.setOnClickListener(
                new PlayerClickHandler(player, 16));
        String sourceId = ((PlayerController) player.getPlayerController()).getSourceId();
        // Source id "0" loads a movie by the controller's title text; "1", "anime" and "streaming"
        // each build a cached Rx request instead, and any other id fetches nothing but still
        // leaves the panel shown.
        if ("0".equals(sourceId)) {
          player.playerViewModel.fetchMovie(
                  ((PlayerController) player.getPlayerController()).getTitleText(),
                  player.settingsManager.getSettings().apiToken);
          // The observer is bound to the player's lifecycle, so it stops receiving results once
          // the activity is destroyed. The one an earlier open added is removed first.
          player.playerViewModel.movieLiveData.removeObservers(player);
          player.playerViewModel.movieLiveData.observe(
                  player,
                  new PlayerObserver(player, 9));
        } else {
          String apiToken;
          CompositeDisposable disposables;
          PlayerViewModel viewModel;
          String type;
          if ("1".equals(sourceId)) {
            viewModel = player.playerViewModel;
            type = ((PlayerController) player.getPlayerController()).getMediaType();
            apiToken = player.settingsManager.getSettings().apiToken;
            disposables = viewModel.disposables;
            // cache() lets later subscribers reuse the single network result instead of issuing
            // the request again.
            Observable request = viewModel.repository.api.fetchSeries(type, apiToken)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
            final MutableLiveData liveData = viewModel.episodesLiveData;
            Objects.requireNonNull(liveData);

            LambdaObserver observer = new LambdaObserver<>(new MediaLiveDataPoster(liveData, 16),
                            new PlayerErrorHandler(viewModel, 7),
                            Functions.EMPTY_ACTION,
                            Functions.emptyConsumer());
            // Subscribing starts the request; adding the observer to the view model's
            // CompositeDisposable ties its cancellation to that container.
            request.subscribe(observer);
            disposables.add(observer);
            // MediaLiveDataPoster writes the series result into episodesLiveData, so this
            // PlayerObserver (id 10) is what reacts to it on the main thread.
            player.playerViewModel.episodesLiveData.observe(
                    player,
                    new PlayerObserver(player, 10));
          } else if ("anime".equals(sourceId)) {
            viewModel = player.playerViewModel;
            type = ((PlayerController) player.getPlayerController()).getMediaType();
            apiToken = player.settingsManager.getSettings().apiToken;
            disposables = viewModel.disposables;
            Observable request = viewModel.repository.api.fetchAnime(type, apiToken)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
            final MutableLiveData liveData = viewModel.episodesLiveData;
            Objects.requireNonNull(liveData);

            LambdaObserver observer = new LambdaObserver<>(new MediaLiveDataPoster(liveData, 14),
                            new PlayerErrorHandler(viewModel, 5),
                            Functions.EMPTY_ACTION,
                            Functions.emptyConsumer());
            request.subscribe(observer);
            disposables.add(observer);
            player.playerViewModel.episodesLiveData.observe(
                    player,
                    new PlayerObserver(player, 11));
          } else if ("streaming".equals(sourceId)) {
            // Streaming runs only when the settings flag equals 1; with any other value the panel
            // opens with nothing loaded.
            if (player.settingsManager
                    .getSettings()
                    .getStreamingEnabled()
                    == 1) {
              viewModel = player.playerViewModel;
              type = ((PlayerController) player.getPlayerController()).getTitleText();
              apiToken = player.settingsManager.getSettings().apiToken;
              disposables = viewModel.disposables;
              // Unlike the series and anime branches, this request is keyed by the title text and
              // posts into movieLiveData, the LiveData that source "0" also uses.
              Observable request = viewModel.repository.api.fetchStreaming(type, apiToken)
                      .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
              final MutableLiveData liveData = viewModel.movieLiveData;
              Objects.requireNonNull(liveData);

              LambdaObserver observer = new LambdaObserver<>(new MediaLiveDataPoster(liveData, 17),
                              new PlayerErrorHandler(viewModel, 8),
                              Functions.EMPTY_ACTION,
                              Functions.emptyConsumer());
              request.subscribe(observer);
              disposables.add(observer);
              // Clearing earlier observers keeps a previous movie observer from also reacting to
              // the streaming result.
              player.playerViewModel.movieLiveData.removeObservers(player);
              player.playerViewModel.movieLiveData.observe(
                      player,
                      new PlayerObserver(player, 12));
            }
          }
        }

        player.optionsDialog.hide();
        break;
      case 3:
        player.handleMenuAction();
        player.optionsDialog.hide();
        break;
      case 4:
        Objects.requireNonNull(player);
        // The names array mirrors this list index for index, so the dialog's item position selects
        // the same entry the choice listener receives.
        ArrayList players = new ArrayList<String>();
        players.add("VLC");
        players.add("MX PLAYER");
        players.add("Web Video Caster");
        String[] names = new String[players.size()];

        for (int i = 0; i < players.size(); ++i) {
          names[i] = String.valueOf(players.get(i));
        }

        // Dialog listing the external players to launch the video with
        AlertDialog.Builder builder =
                new AlertDialog.Builder(player, R.style.MyAlertDialogTheme);
        String title = player.getString(R.string.choose_your_launch_player);
        builder.setTitle(title);
        builder.setCancelable(true);
        com.google.android.exoplayer2.ui.PlayerListChoiceListener playerChoiceListener =
                new com.google.android.exoplayer2.ui.PlayerListChoiceListener(player, players);
        builder.setItems(names, playerChoiceListener);
        builder.show();
        player.optionsDialog.hide();
        break;
      case 5:
        // Seeking to zero restarts the current media from its beginning.
        player.mediaPlayer.seekTo(0L);
        player.optionsDialog.hide();
        break;
      case 6:
        ((PlayerController) player.getPlayerController())
                .showPlaybackSpeedDialog();
        player.optionsDialog.hide();
        break;
      case 7:
        player.binding.confirmButton.performClick();
        break;
      case 8:
        player.binding.noticeLayout.setVisibility(View.GONE);
        break;
      case 9:
        player.binding.promptLayout.setVisibility(View.GONE);
        break;
      case 10:
        player.binding.secondaryActionButton.performClick();
        break;
      case 11:
        player.binding.popupLayout.setVisibility(View.GONE);
        break;
      case 12:
        player.binding.secondaryActionButton.performClick();
        break;
      case 13:
        player.binding.popupLayout.setVisibility(View.GONE);
        break;
      case 14:
        player.binding.toggleButton.performClick();
        break;
      case 15:
        player.binding.bannerLayout.setVisibility(View.GONE);
        break;
      case 16:
        player.binding.streamsPanel.setVisibility(View.GONE);
        break;
      // Cancelling the up-next timer and nulling it stops the countdown from firing after the
      // overlay is hidden. Actions 17, 18 and 19 run identical steps.
      case 17:
        player.binding.countdownLayout.setVisibility(View.GONE);
        if (this.player.upNextTimer != null) {
          this.player.upNextTimer.cancel();
          this.player.upNextTimer = null;
        }
        break;
      case 18:
        player.binding.countdownLayout.setVisibility(View.GONE);
        if (this.player.upNextTimer != null) {
          this.player.upNextTimer.cancel();
          this.player.upNextTimer = null;
        }
        break;
      case 19:
        player.binding.countdownLayout.setVisibility(View.GONE);
        if (this.player.upNextTimer != null) {
          this.player.upNextTimer.cancel();
          this.player.upNextTimer = null;
        }
        break;
      case 20:
        Objects.requireNonNull(player);
        // finishAffinity closes this task's activities, and
        // System.exit(0) ends the process once the toast has had its two seconds.
        Toast.makeText(player, R.string.about_changelog_link, Toast.LENGTH_SHORT).show();
        player.finishAffinity();
        new Handler(Looper.getMainLooper()).postDelayed(() -> System.exit(0), 2000);
        break;
      // Behaves exactly like action 20: it shows the toast, finishes the task's activities and
      // exits the process after the delay.
      default:
        Objects.requireNonNull(player);
        Toast.makeText(player, R.string.about_changelog_link, Toast.LENGTH_SHORT).show();
        player.finishAffinity();
        new Handler(Looper.getMainLooper()).postDelayed(() -> System.exit(0), 2000);
    }

  }

  /**
   * Every action value reaches the default branch, so the player is assigned whatever the id.
   */
  public PlayerClickHandler(EasyPlexMainPlayer player, int action) {
    this.action = action;
    switch (action) {
      default:
        this.player = player;
    }
  }
}
