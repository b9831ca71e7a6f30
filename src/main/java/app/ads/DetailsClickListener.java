/*
 * Opens a details screen for one pinned media item when its view is clicked. The kind given at
 * construction picks the screen: 0 for anime, 1 for series and any other value for movie. Each
 * path passes the same Media under the "movie" extra and starts the activity from the adapter's
 * context.
 */
package app.ads;

import android.content.Intent;
import android.view.View;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

public final class DetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final PinnedMediaAdapter.PinnedViewHolder holder;
    public final Media media;

    public DetailsClickListener(PinnedMediaAdapter.PinnedViewHolder holder, Media media, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.media = media;
    }

    @Override
    public final void onClick(View view) {
        // The kind is fixed per listener, so one instance always opens the same screen; for
        // example kind 2 and kind -1 both reach the default branch and open movie details.
        switch (this.kind) {
            case 0:
                PinnedMediaAdapter.PinnedViewHolder animeHolder = this.holder;
                Media anime = this.media;
                Intent intent = new Intent(animeHolder.adapter.context, AnimeDetailsActivity.class);
                intent.putExtra("movie", anime);
                animeHolder.adapter.context.startActivity(intent);
                return;
            case 1:
                PinnedMediaAdapter.PinnedViewHolder serieHolder = this.holder;
                Media serie = this.media;
                Intent intent2 = new Intent(serieHolder.adapter.context, SerieDetailsActivity.class);
                intent2.putExtra("movie", serie);
                serieHolder.adapter.context.startActivity(intent2);
                return;
            default:
                PinnedMediaAdapter.PinnedViewHolder movieHolder = this.holder;
                Media movie = this.media;
                Intent intent3 = new Intent(movieHolder.adapter.context, MovieDetailsActivity.class);
                intent3.putExtra("movie", movie);
                movieHolder.adapter.context.startActivity(intent3);
                return;
        }
    }
}
