/*
 * Keeps four paged lists of Media that all follow the same genre key. Setting genreKey makes each
 * switchMap call its GenresPagedListFactory again, drop the list it was forwarding and forward the
 * new one. The four factories differ only in their kind number, 0 to 3, and each is given this
 * view model. No list is built until genreKey holds a value and that list has an active observer.
 */
package com.ixbemex.dutafilk21.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.ixbemex.dutafilk21.data.local.entity.Media;

import app.viewmodel.callbacks.GenresPagedListFactory;
import repositories.DownloadRepository;

import javax.inject.Inject;

/** The titles of a genre, by page: set genreKey, observe the list of the kind of titles shown. */
public class GenresViewModel extends ViewModel {

    public final DownloadRepository repository;
    /**
     * Both configs use pages of 12 items with placeholders off, so a list's size counts only items
     * that have already loaded.
     */
    public final PagedList.Config genresPagedListConfig =
            new PagedList.Config.Builder().setPageSize(12).setEnablePlaceholders(false).build();
    public final PagedList.Config pagedListConfig =
            new PagedList.Config.Builder().setPageSize(12).setEnablePlaceholders(false).build();
    public final MutableLiveData<String> genreKey = new MutableLiveData<>();
    public final LiveData<PagedList<Media>> genresPagedList;
    public final LiveData<PagedList<Media>> moviesPagedList;
    public final LiveData<PagedList<Media>> seriesPagedList;
    public final LiveData<PagedList<Media>> animesPagedList;

    @Inject
    public GenresViewModel(DownloadRepository repository) {
        this.repository = repository;
        // Each factory gets this view model, so it can read repository and the configs through the
        // public fields. It must return a LiveData, which switchMap then forwards.
        genresPagedList = Transformations.switchMap(genreKey, new GenresPagedListFactory(this, 0));
        moviesPagedList = Transformations.switchMap(genreKey, new GenresPagedListFactory(this, 1));
        seriesPagedList = Transformations.switchMap(genreKey, new GenresPagedListFactory(this, 2));
        animesPagedList = Transformations.switchMap(genreKey, new GenresPagedListFactory(this, 3));
    }
}
