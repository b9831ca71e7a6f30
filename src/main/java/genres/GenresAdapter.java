/*
 * Shows each Genre by name in a StreamItemBinding row; a tap goes to a ClickDispatcher2 holding
 * the holder, the genre and the dialog, and the holder's selectGenre updates the title view and
 * the view model.
 */
package genres;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.ui.viewmodels.GenresViewModel;
import com.paypal.pyplcheckout.utils.ClickDispatcher2;

import java.util.List;

import databinding.StreamItemBinding;
import com.ixbemex.dutafilk21.data.model.genres.Genre;

/**
 * The genre choices in the main screen's genre dialog. Choosing one puts its name in the view
 * model's genreKey, which pages that genre's titles, and shows the name as the list's title.
 */
public class GenresAdapter extends RecyclerView.Adapter<GenresAdapter.GenresHolder> {
    public List<Genre> items;
    public Context context;
    /**
     * Handed to every row's click dispatcher, so it must be set before rows bind.
     */
    public Dialog dialog;
    public GenresViewModel genresViewModel;
    /**
     * Together with genresViewModel, this must be set before a genre is selected, since
     * selectGenre dereferences both.
     */
    public TextView selectedGenre;

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public GenresHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GenresHolder(this, StreamItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GenresHolder holder, int position) {
        Genre genre = items.get(position);
        holder.binding.itemText.setText(genre.getName());
        // A new dispatcher per bind, so a recycled row always carries its current genre.
        holder.itemView.setOnClickListener(new ClickDispatcher2(holder, genre, dialog));
    }

    public static class GenresHolder extends RecyclerView.ViewHolder {
        public final GenresAdapter outer;
        public final StreamItemBinding binding;

        public GenresHolder(GenresAdapter outer, StreamItemBinding binding) {
            super(binding.getRoot());
            this.outer = outer;
            this.binding = binding;
        }

        public void selectGenre(Genre genre, String name) {
            // The title is set first and genreKey second; the key is the name, not the Genre
            // object, so two genres sharing a name give the same key.
            outer.selectedGenre.setText(name);
            outer.genresViewModel.genreKey.setValue(name);
        }
    }
}
