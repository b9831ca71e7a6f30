/*
 * Wraps a single insert in an RxJava Action. Each constructor stores a view model and an entity as
 * Object and fixes a kind. run switches on that kind, casts both back and writes the entity
 * through the view model's repository. Only the constructors set the pairing, so the casts in run
 * match the stored objects. Nothing is written until run is called, on whatever thread calls it.
 */
package app.viewmodel.callbacks;

import com.ixbemex.dutafilk21.data.local.entity.Animes;
import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.local.entity.Series;
import com.ixbemex.dutafilk21.data.local.entity.Stream;
import com.ixbemex.dutafilk21.ui.viewmodels.AnimeViewModel;
import com.ixbemex.dutafilk21.ui.viewmodels.MovieDetailViewModel;
import com.ixbemex.dutafilk21.ui.viewmodels.SerieDetailViewModel;
import com.ixbemex.dutafilk21.ui.viewmodels.StreamingDetailViewModel;

import io.reactivex.functions.Action;

/**
 * Hands an entity to the repository of the view model it was built with; the constructor used picks the operation.
 */
public final class ViewModelEntityTask implements Action {
    public final Object viewModel;
    public final Object entity;
    /**
     * The kinds are 0 anime history, 1 media, 2 movie history, 3 series and 4 stream; the two
     * MovieDetailViewModel constructors differ only in entity type, so overload resolution picks 1
     * or 2.
     */
    public final int kind;

    public ViewModelEntityTask(AnimeViewModel viewModel, Animes entity) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.entity = entity;
    }

    public ViewModelEntityTask(MovieDetailViewModel viewModel, History entity) {
        this.kind = 2;
        this.viewModel = viewModel;
        this.entity = entity;
    }

    public ViewModelEntityTask(MovieDetailViewModel viewModel, Media entity) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.entity = entity;
    }

    public ViewModelEntityTask(SerieDetailViewModel viewModel, Series entity) {
        this.kind = 3;
        this.viewModel = viewModel;
        this.entity = entity;
    }

    public ViewModelEntityTask(StreamingDetailViewModel viewModel, Stream entity) {
        this.kind = 4;
        this.viewModel = viewModel;
        this.entity = entity;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                AnimeViewModel animeViewModel = (AnimeViewModel) this.viewModel;
                Animes animes = (Animes) this.entity;
                // Anime entries go into the history DAO, the same DAO that kind 2 uses for History
                // rows.
                animeViewModel.repository.historyDao.insertAnime(animes);
                return;
            case 1:
                MovieDetailViewModel movieDetailViewModel = (MovieDetailViewModel) this.viewModel;
                Media media = (Media) this.entity;
                movieDetailViewModel.repository.mediaDao.insertMedia(media);
                return;
            case 2:
                MovieDetailViewModel movieDetailViewModel2 = (MovieDetailViewModel) this.viewModel;
                History history = (History) this.entity;
                movieDetailViewModel2.repository.historyDao.insertHistory(history);
                return;
            case 3:
                SerieDetailViewModel serieDetailViewModel = (SerieDetailViewModel) this.viewModel;
                Series series = (Series) this.entity;
                // Series pass through the repository's addSeries method rather than a DAO
                // directly, unlike the other kinds.
                serieDetailViewModel.repository.addSeries(series);
                return;
            // Only the stream constructor sets kind 4, which reaches this default branch.
            default:
                StreamingDetailViewModel streamingDetailViewModel = (StreamingDetailViewModel) this.viewModel;
                Stream stream = (Stream) this.entity;
                streamingDetailViewModel.repository.streamDao.insertStream(stream);
                return;
        }
    }
}
