/*
 * Looks up the four views of one list row once, when the holder is created, so binding a position
 * only sets their content and listeners; the subclasses add links back to their adapter.
 */
package history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.R;

/** A row (item_list) of the history and My List lists: the card that opens the title, its image, title and delete button. */
public class ItemListHolder extends RecyclerView.ViewHolder {
    public final View card;
    public final ImageView image;
    public final TextView title;
    public final ImageView delete;

    public ItemListHolder(View itemView) {
        super(itemView);
        card = itemView.findViewById(R.id.card);
        image = itemView.findViewById(R.id.image);
        title = itemView.findViewById(R.id.title);
        delete = itemView.findViewById(R.id.delete);
    }
}
