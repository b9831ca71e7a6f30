/*
 * On a long press of a pinned item, shows a short toast with its display text. Kinds 0 and 1 use
 * the name, and any other kind uses the title. Every branch returns false, reporting the long
 * press as not consumed.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.ixbemex.dutafilk21.data.local.entity.Media;

public final class MediaLongClickListener2 implements View.OnLongClickListener {
    public final int kind;
    public final PinnedMediaAdapter.PinnedViewHolder holder;
    public final Media media;

    public MediaLongClickListener2(PinnedMediaAdapter.PinnedViewHolder holder, Media media, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.media = media;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The branches for kind 0 and kind 1 differ only in variable names; both read getName().
        switch (this.kind) {
            case 0:
                PinnedMediaAdapter.PinnedViewHolder animeHolder = this.holder;
                Media anime = this.media;
                Context context = animeHolder.adapter.context;
                StringBuilder sb = new StringBuilder();
                sb.append(anime.getName());
                // A null name is appended as the text "null".
                Toast.makeText(context, sb.toString(), Toast.LENGTH_SHORT).show();
                return false;
            case 1:
                PinnedMediaAdapter.PinnedViewHolder serieHolder = this.holder;
                Media serie = this.media;
                Context context2 = serieHolder.adapter.context;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(serie.getName());
                Toast.makeText(context2, sb2.toString(), Toast.LENGTH_SHORT).show();
                return false;
            default:
                PinnedMediaAdapter.PinnedViewHolder movieHolder = this.holder;
                Media movie = this.media;
                Context context3 = movieHolder.adapter.context;
                StringBuilder sb3 = new StringBuilder();
                // Movies use getTitle(); a null title also shows as "null".
                sb3.append(movie.getTitle());
                Toast.makeText(context3, sb3.toString(), Toast.LENGTH_SHORT).show();
                return false;
        }
    }
}
