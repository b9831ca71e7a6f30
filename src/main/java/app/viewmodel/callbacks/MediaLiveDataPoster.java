/*
 * Pushes RxJava results into a MutableLiveData by casting each item to the model type tied to the
 * kind and calling postValue, so it may run off the main thread. Several kinds share a cast; for
 * example, 1, 10, 11, 15, 17 and 22 all post Media.
 */
package app.viewmodel.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.easyplex.easyplexsupportedhosts.Utils.Uti;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.credits.Cast;
import com.ixbemex.dutafilk21.data.model.genres.GenresByID;
import com.ixbemex.dutafilk21.data.model.media.Resume;
import com.ixbemex.dutafilk21.data.model.report.Report;

import sources.GenreSource;
import search.SearchResult;
import seasons.SeasonInfo;
import placements.SourceQuality;

import io.reactivex.functions.Consumer;

/**
 * Posts each received item to the live data, cast to the type that belongs to the kind.
 */
public final class MediaLiveDataPoster implements Consumer {
    public final MutableLiveData liveData;
    /**
     * Selects only the cast; kinds 6, 18 to 21, 24, 27 and any value below 0 or above 28 reach the
     * SeasonInfo default.
     */
    public final int kind;

    public MediaLiveDataPoster(MutableLiveData liveData, int kind) {
        this.kind = kind;
        switch (kind) {
            default -> this.liveData = liveData;
        }
    }

    @Override
    public void accept(Object item) {
        // A mismatch between the kind and the item's real type surfaces as ClassCastException
        // inside the stream.
        switch (this.kind) {
            case 0 -> this.liveData.postValue((Cast) item);
            case 1, 10, 11, 15, 17, 22 -> this.liveData.postValue((Media) item);
            case 2 -> this.liveData.postValue((Uti) item);
            case 3, 5, 23 -> this.liveData.postValue((credits.CreditsResponse) item);
            case 4 -> this.liveData.postValue((Resume) item);
            case 7, 25 -> this.liveData.postValue((Report) item);
            case 8, 12 -> this.liveData.postValue((GenresByID) item);
            case 9, 13 -> this.liveData.postValue((SourceQuality) item);
            case 14, 16 -> this.liveData.postValue((GenreSource) item);
            case 26, 28 -> this.liveData.postValue((SearchResult) item);
            default -> this.liveData.postValue((SeasonInfo) item);
        }
    }
}
