/*
 * Hosts a YouTube player view. Once the player reports ready, the "link" extra from the launching
 * intent is loaded starting at second 0, and the ready player is kept in youTubePlayer. The view
 * is registered as a lifecycle observer of this activity. Back first leaves full screen before
 * closing, and each configuration change dismisses the player UI menu.
 */
package com.ixbemex.dutafilk21.ui.player.activities;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.ixbemex.dutafilk21.R;

import org.jetbrains.annotations.NotNull;

import util.CastHelper;

public class YoutubePlayer extends AppCompatActivity
{
    /**
     * Null until onReady runs, because the library hands the player over only in that callback.
     */
    public YouTubePlayer youTubePlayer;
    public YouTubePlayerView playerView;



    @Override
    public void onBackPressed() {
        // While full screen, back only exits full screen; the next press then finishes the
        // activity normally.
        if (playerView.isFullScreen()) {
            playerView.exitFullScreen();
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Relies on playerView having been set in onCreate; it closes any open player menu on each
        // configuration change delivered here.
        this.playerView.getPlayerUiController().getMenu().dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_example);
      // onBackPressed and onConfigurationChanged both use playerView, so it is assigned right
      // after the layout is set.
      playerView=  findViewById(R.id.youtube_player_view);
        CastHelper.configureStatusBar(this,true,0);
        Window mywindow = this.getWindow();
        mywindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mywindow.setStatusBarColor(Color.TRANSPARENT);
      // Null if the extra is missing. It is captured by the listener below and used when onReady
      // fires.
      String  link=    getIntent().getStringExtra("link");
        // Makes the view receive this activity's lifecycle events.
        getLifecycle().addObserver(playerView);
        AbstractYouTubePlayerListener listener = new AbstractYouTubePlayerListener(){

            @Override
            public void onReady(@NotNull YouTubePlayer youTubePlayer) {
                YoutubePlayer.this.youTubePlayer=youTubePlayer;
                // link is passed as loadVideo's video id argument, and start second 0 plays the
                // video from the beginning.
                youTubePlayer.loadVideo(link, 0);
            }
        };
        playerView.addYouTubePlayerListener(listener);
    }
}
