/*
 * RxJava Action that, when run, deletes the history entry the prompt holder's adapter currently
 * holds through the repository's history DAO.
 */
package app.ads;

import com.ixbemex.dutafilk21.data.local.entity.History;

import io.reactivex.functions.Action;
import repositories.DownloadRepository;

// Deletes the adapter's history entry through the download repository.
public final class HistoryDeleteTask implements Action {
    /**
     * Both switch branches perform the same delete, so the value of index does not change the
     * outcome.
     */
    public final int index;
    public final PromptAdapter.PromptHolder owner;

    public HistoryDeleteTask(PromptAdapter.PromptHolder target, int index) {
        this.index = index;
        this.owner = target;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0: {
                PromptAdapter.PromptHolder holder = owner;
                DownloadRepository repo = holder.adapter.repository;
                // The entry is read when run executes, not at construction, so the row deleted is
                // whatever the adapter holds at that moment.
                History item = holder.adapter.history;
                repo.historyDao.delete(item);
                break;
            }
            default: {
                PromptAdapter.PromptHolder holder = owner;
                DownloadRepository repo = holder.adapter.repository;
                History item = holder.adapter.history;
                repo.historyDao.delete(item);
                break;
            }
        }
    }
}
