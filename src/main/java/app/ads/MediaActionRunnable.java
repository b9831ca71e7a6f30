package app.ads;

import com.ixbemex.dutafilk21.data.local.entity.Animes;
import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Series;

import repositories.DownloadRepository;

import io.reactivex.functions.Action;

/**
 * actionType picks which repository write runs for the owner's fragment. Each case reads
 * owner.fragment and its fields when run() executes, not when the action is built.
 */
public final class MediaActionRunnable implements Action {
    public final int actionType;
    public final DetailFragment.MediaDetailsHolder owner;

    public MediaActionRunnable(DetailFragment.MediaDetailsHolder owner, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Values 1 and 3 both remove the fragment's series. Any value outside 0 to 4 does the same
        // as 0 and saves the history.
        switch(actionType) {
            case 0: {
                DetailFragment fragment = this.owner.fragment;
                DownloadRepository repository = fragment.repository;
                History history = fragment.history;
                repository.historyDao.saveHistory(history);
                break;
            }
            case 1: {
                DetailFragment fragment = this.owner.fragment;
                fragment.repository.removeSeries(fragment.series);
                break;
            }
            case 2: {
                DetailFragment fragment = this.owner.fragment;
                DownloadRepository repository = fragment.repository;
                Animes animes = fragment.animes;
                repository.animeDao.saveAnime(animes);
                break;
            }
            case 3 : {
                DetailFragment fragment = this.owner.fragment;
                fragment.repository.removeSeries(fragment.series);
                break;
            }
            case 4 : {
                DetailFragment fragment = this.owner.fragment;
                DownloadRepository repository = fragment.repository;
                Series series = fragment.series;
                repository.seriesDao.saveSeries(series);
                break;
            }
            default: {
                DetailFragment fragment = this.owner.fragment;
                DownloadRepository repository = fragment.repository;
                History history = fragment.history;
                repository.historyDao.saveHistory(history);
            }
        }
    }
}
