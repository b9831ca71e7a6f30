/*
 * Opens a details screen when a media card is tapped. Kind 0 starts SerieDetailsActivity and every
 * other kind starts MovieDetailsActivity, each using the holder owner's context and passing the
 * Media under the "movie" extra.
 */
package app.ads;

import android.content.Intent;
import android.view.View;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

import java.util.Objects;

public final class MediaDetailsOpenListener implements View.OnClickListener {
    /**
     * Set by the caller, and only 0 is special: 1 or any other value opens movie details.
     */
    public final int kind;
    public final MediaCardHolder host;
    public final Media media;

    public MediaDetailsOpenListener(MediaCardHolder host, Media media, int kind) {
        this.kind = kind;
        this.host = host;
        this.media = media;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MediaCardHolder host = this.host;
                Media media = this.media;
                // Throws NullPointerException before the context is read if the listener was built
                // without a holder.
                Objects.requireNonNull(host);
                Intent intent = new Intent(host.owner.context, SerieDetailsActivity.class);
                intent.putExtra("movie", media);
                host.owner.context.startActivity(intent);
                break;
            }
            default: {
                MediaCardHolder host = this.host;
                Media media = this.media;
                Objects.requireNonNull(host);
                Intent intent = new Intent(host.owner.context, MovieDetailsActivity.class);
                intent.putExtra("movie", media);
                host.owner.context.startActivity(intent);
                break;
            }
        }
    }
}
