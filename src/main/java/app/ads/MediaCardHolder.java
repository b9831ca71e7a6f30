/*
 * Carries only the item view handed to the RecyclerView base and the owning MediaAdapter, both
 * fixed at construction; it has no binding of its own.
 */
package app.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A card holder of MediaAdapter: its listeners reach the adapter's context through owner. */
public class MediaCardHolder extends RecyclerView.ViewHolder {
    public final MediaAdapter owner;

    public MediaCardHolder(MediaAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
    }
}
