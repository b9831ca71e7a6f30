/*
 * Keeps two independent paged lists of Media, each rebuilt by a StreamingGenresPagedListFactory
 * whenever its own key is set: kind 0 follows genreKey and kind 1 follows streamingKey. Setting
 * one key leaves the other list as it is. Both factories receive this view model, so they can read
 * repository and pagedListConfig.
 */
package com.ixbemex.dutafilk21.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.ixbemex.dutafilk21.data.local.entity.Media;

import app.viewmodel.callbacks.StreamingGenresPagedListFactory;
import repositories.DownloadRepository;

import javax.inject.Inject;

/** The live streams by page: of a genre (set genreKey) or of a list such as "latest" (set streamingKey). */
public class StreamingGenresViewModel extends ViewModel {

    public final DownloadRepository repository;
    /**
     * Pages of 12 items with placeholders off, so the list size counts only loaded items.
     */
    public final PagedList.Config pagedListConfig =
            new PagedList.Config.Builder().setPageSize(12).setEnablePlaceholders(false).build();
    public final MutableLiveData<String> genreKey = new MutableLiveData<>();
    public final MutableLiveData<String> streamingKey = new MutableLiveData<>();
    public final LiveData<PagedList<Media>> genrePagedList;
    public final LiveData<PagedList<Media>> streamingPagedList;

    @Inject
    public StreamingGenresViewModel(DownloadRepository repository) {
        this.repository = repository;
        // Setting the same string again still notifies switchMap, which calls the factory again.
        // The list it was forwarding is then replaced by whatever the factory returns.
        genrePagedList = Transformations.switchMap(genreKey, new StreamingGenresPagedListFactory(this, 0));
        streamingPagedList = Transformations.switchMap(streamingKey, new StreamingGenresPagedListFactory(this, 1));
    }
}
