/*
 * Everything on the page is read from the intent's Media in onCreate and nothing is fetched, so it
 * shows exactly what the caller passed.
 */
package com.ixbemex.dutafilk21.ui.trailer;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.YoutubePlayer;

import databinding.ActivityTrailerPreviewBinding;
import util.CastHelper;

/** A title's trailer page (extra "movie"): its backdrop, name and overview; the button plays the trailer in YoutubePlayer. */
public class TrailerPreviewActivity extends AppCompatActivity {

    public ActivityTrailerPreviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout, sets it as the content view and gives typed access to
        // its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trailer_preview);

        Media media = (Media) getIntent().getSerializableExtra("movie");
        // Falls back to getName() when getTitle() is null, so an object that has only a name still
        // gets a heading.
        binding.titleText.setText(media.getTitle() != null ? media.getTitle() : media.getName());
        binding.releaseDateText.setText(media.getReleaseDate());
        binding.overviewText.setText(media.getOverview());
        CastHelper.loadImage(this, binding.backdropImage, media.getBackdropPath());
        binding.trailerButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, YoutubePlayer.class);
            // The preview path is passed unchanged under "link". The lambda captures media, so
            // every tap uses the object read here.
            intent.putExtra("link", media.getPreviewPath());
            startActivity(intent);
        });
    }
}
