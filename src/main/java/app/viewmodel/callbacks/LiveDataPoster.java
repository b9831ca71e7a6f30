/*
 * Bridges RxJava results into a MutableLiveData: each emitted item is cast to the model type tied
 * to the kind and posted with postValue. Posting lets the consumer run on a background scheduler,
 * because LiveData delivers posted values on the main thread.
 */
package app.viewmodel.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.easyplex.easyplexsupportedhosts.Utils.Uti;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.genres.GenresByID;
import com.ixbemex.dutafilk21.data.model.report.Report;
import com.ixbemex.dutafilk21.data.model.suggestions.Suggest;

import seasons.SeasonInfo;
import watchlist.WatchlistResult;

import io.reactivex.functions.Consumer;

/**
 * Posts each received item to the live data, cast to the type that belongs to the kind.
 */
public final class LiveDataPoster implements Consumer {
    public final MutableLiveData liveData;
    /**
     * Chooses only the cast applied to each item; the target live data is the same for every kind.
     */
    public final int kind;

    public LiveDataPoster(MutableLiveData liveData, int kind) {
        this.kind = kind;
        switch (kind) {
            default -> this.liveData = liveData;
        }
    }

    @Override
    public void accept(Object item) {
        // Kind 23 and any value outside the listed cases fall to AccountResponse; an item of
        // another type throws ClassCastException.
        switch (this.kind) {
            case 0 -> this.liveData.postValue((Media) item);
            case 1, 3, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21 ->
                    this.liveData.postValue((SeasonInfo) item);
            case 2 -> this.liveData.postValue((credits.CreditsResponse) item);
            case 4 -> this.liveData.postValue((Report) item);
            case 5, 7 -> this.liveData.postValue((GenresByID) item);
            case 6 -> this.liveData.postValue((Uti) item);
            case 22 -> this.liveData.postValue((Suggest) item);
            case 24, 25, 26, 28 -> this.liveData.postValue((WatchlistResult) item);
            case 27 -> this.liveData.postValue((account.AccountInfo) item);
            default -> this.liveData.postValue((account.AccountResponse) item);
        }
    }
}
