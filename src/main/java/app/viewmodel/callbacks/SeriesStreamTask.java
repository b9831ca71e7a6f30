/*
 * Wraps a delete in an RxJava Action. The constructor used fixes the view model type, the entity
 * type and the kind; run later casts them back and removes the entity through that view model's
 * repository. Streams go through repository.deleteStream, while series go straight through
 * seriesDao.deleteSeries.
 */
package app.viewmodel.callbacks;

import com.ixbemex.dutafilk21.data.local.entity.Series;
import com.ixbemex.dutafilk21.data.local.entity.Stream;
import com.ixbemex.dutafilk21.ui.viewmodels.SerieDetailViewModel;
import com.ixbemex.dutafilk21.ui.viewmodels.StreamingDetailViewModel;

import io.reactivex.functions.Action;

/**
 * Hands a series or stream to the repository of the view model it was built with.
 */
public final class SeriesStreamTask implements Action {
    /**
     * Typed as Object so one field can hold either view model; the cast in run relies on the kind
     * matching the constructor that set it.
     */
    public final Object viewModel;
    public final Object entity;
    public final int kind;

    public SeriesStreamTask(SerieDetailViewModel serieDetailViewModel, Series series) {
        this.kind = 1;
        this.viewModel = serieDetailViewModel;
        this.entity = series;
    }

    public SeriesStreamTask(StreamingDetailViewModel streamingDetailViewModel, Stream stream) {
        this.kind = 0;
        this.viewModel = streamingDetailViewModel;
        this.entity = stream;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                StreamingDetailViewModel streamingDetailViewModel = (StreamingDetailViewModel) this.viewModel;
                Stream stream = (Stream) this.entity;
                streamingDetailViewModel.repository.deleteStream(stream);
                return;
            // Kind 1, set by the series constructor, lands here.
            default:
                SerieDetailViewModel serieDetailViewModel = (SerieDetailViewModel) this.viewModel;
                Series series = (Series) this.entity;
                serieDetailViewModel.repository.seriesDao.deleteSeries(series);
                return;
        }
    }
}
