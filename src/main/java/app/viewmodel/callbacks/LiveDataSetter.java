/*
 * Feeds RxJava results into a MutableLiveData, casting each item to the type tied to the kind.
 * Kinds 0 and 1 use setValue, which LiveData allows only on the main thread, so those
 * subscriptions must observe there. The other kinds use postValue, which hands the value to the
 * main thread from any thread.
 */
package app.viewmodel.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.easyplex.easyplexsupportedhosts.Utils.Uti;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.genres.GenresByID;
import com.ixbemex.dutafilk21.data.model.report.Report;
import com.ixbemex.dutafilk21.data.model.upcoming.Upcoming;

import com.ixbemex.dutafilk21.data.model.media.Resume;
import seasons.SeasonInfo;
import watchlist.WatchlistResult;

import io.reactivex.functions.Consumer;

/**
 * Hands each received item to the live data; kinds 0 and 1 set it directly, the rest post it.
 */
public final class LiveDataSetter implements Consumer {
    public final MutableLiveData liveData;
    public final int kind;

    public LiveDataSetter(MutableLiveData liveData, int kind) {
        this.kind = kind;
        switch (kind) {
            default -> this.liveData = liveData;
        }
    }

    @Override
    public void accept(Object item) {
        // With postValue, several items posted before the main thread runs are collapsed, so
        // observers see only the last one.
        switch (this.kind) {
            case 0 -> this.liveData.setValue((settings.SettingsData) item);
            case 1 -> this.liveData.setValue((Resume) item);
            case 2 -> this.liveData.postValue((WatchlistResult) item);
            case 3 -> this.liveData.postValue((Media) item);
            case 4 -> this.liveData.postValue((Uti) item);
            case 5 -> this.liveData.postValue((SeasonInfo) item);
            case 6 -> this.liveData.postValue((SeasonInfo) item);
            case 7 -> this.liveData.postValue((Report) item);
            case 8 -> this.liveData.postValue((GenresByID) item);
            case 9 -> this.liveData.postValue((Upcoming) item);
            // Kind 10 and any other unlisted value land here as SeasonInfo, the same cast as kinds
            // 5 and 6.
            default -> this.liveData.postValue((SeasonInfo) item);
        }
    }
}
