/*
 * Handles a tap on a history row's delete button. Mode 0 removes the title on the server through
 * the adapter's apiService; mode 1 deletes the local History row through the repository's DAO.
 * Both run on an IO thread. The dialog closes at once, and the adapter's items shrink and a toast
 * appears only after the removal succeeds; a failure is only printed.
 */
package history;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Media;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The delete button of the remove-from-history dialog. Mode 0 (synced history of a signed-in user)
 * removes the title on the server, mode 1 the local history row.
 */
public final class HistoryRemoveListener implements View.OnClickListener {
    /**
     * Through its outer field this gives the HistoryListAdapter that supplies the services, the
     * item list and the context.
     */
    public final HistoryListAdapter.HistoryListHolder holder;
    public final Media media;
    public final Dialog dialog;
    public final int mode;

    public HistoryRemoveListener(HistoryListAdapter.HistoryListHolder holder, Media media, Dialog dialog, int mode) {
        this.holder = holder;
        this.media = media;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        HistoryListAdapter adapter = holder.outer;
        if (mode == 0) {
            adapter.apiService.removeFromHistory(media.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> removeRow(adapter), Throwable::printStackTrace);
        } else {
            // The DAO gets a new History with only the id copied from the media.
            History history = new History();
            history.id = media.getId();
            Completable.fromAction(() -> adapter.repository.historyDao.delete(history)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(() -> removeRow(adapter), Throwable::printStackTrace);
        }
        // Runs before either request finishes, so the dialog closes even when the removal fails.
        dialog.dismiss();
    }

    private void removeRow(HistoryListAdapter adapter) {
        // Removes by equality with the bound media; if no equal element is present, the list is
        // still redrawn and the toast still shown.
        adapter.items.remove(media);
        adapter.notifyDataSetChanged();
        Toast.makeText(adapter.context, "Removed From History", Toast.LENGTH_SHORT).show();
    }
}
