/*
 * Binds the same layout as the media trailer page, but from an Upcoming object and with no
 * fallback when the title is missing. All data comes from the intent and nothing is loaded.
 */
package com.ixbemex.dutafilk21.ui.upcoming;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.model.upcoming.Upcoming;
import com.ixbemex.dutafilk21.ui.player.activities.YoutubePlayer;

import databinding.ActivityTrailerPreviewBinding;
import util.CastHelper;

/** An upcoming title (extra "movie"): its backdrop, name, release date and overview, and its trailer in YoutubePlayer. */
public class UpcomingTitlesActivity extends AppCompatActivity {

    public ActivityTrailerPreviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trailer_preview);

        // The cast needs an Upcoming under "movie", the same key the Media pages read.
        Upcoming upcoming = (Upcoming) getIntent().getSerializableExtra("movie");
        binding.titleText.setText(upcoming.getTitle());
        binding.releaseDateText.setText(upcoming.getReleaseDate());
        binding.overviewText.setText(upcoming.getOverview());
        CastHelper.loadImage(this, binding.backdropImage, upcoming.getBackdropPath());
        binding.trailerButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, YoutubePlayer.class);
            // The captured item supplies the path at tap time; it is not read again from the
            // intent.
            intent.putExtra("link", upcoming.getPreviewPath());
            startActivity(intent);
        });
    }
}
