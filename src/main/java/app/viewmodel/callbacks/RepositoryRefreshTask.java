/*
 * Wraps a bulk delete on one of the repository's DAOs in an RxJava Action, so the delete runs only
 * when the Action is invoked, on whatever thread invokes it.
 */
package app.viewmodel.callbacks;

import repositories.DownloadRepository;

import io.reactivex.functions.Action;

/**
 * Clears one of the repository's stores, chosen by kind.
 */
public final class RepositoryRefreshTask implements Action {
    public final DownloadRepository repository;
    public final int kind;

    public RepositoryRefreshTask(DownloadRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public void run() {
        // Kind 0 empties history, 1 clears media, and every other value empties the cache.
        switch (this.kind) {
            case 0:
                this.repository.historyDao.deleteAll();
                return;
            case 1:
                this.repository.mediaDao.clear();
                return;
            default:
                this.repository.cacheDao.deleteAll();
                return;
        }
    }
}
