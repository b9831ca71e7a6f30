package com.ixbemex.dutafilk21.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.room.Room;

import com.google.gson.Gson;
import com.ixbemex.dutafilk21.data.local.AppDatabase;
import com.ixbemex.dutafilk21.data.local.dao.AnimeDao;
import com.ixbemex.dutafilk21.data.local.dao.DownloadDao;
import com.ixbemex.dutafilk21.data.local.dao.HistoryDao;
import com.ixbemex.dutafilk21.data.local.dao.MediaDao;
import com.ixbemex.dutafilk21.data.local.dao.ResumeDao;
import com.ixbemex.dutafilk21.data.local.dao.SeriesDao;
import com.ixbemex.dutafilk21.data.local.dao.StreamDao;
import com.ixbemex.dutafilk21.data.remote.ApiService;
import com.ixbemex.dutafilk21.data.remote.TmdbService;

import config.AppConfig;
import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import javax.inject.Singleton;

/** The app-wide objects: preferences, the backend services and the database. */
@Module(includes = ViewModelModule.class)
public class AppModule {

    @Provides
    static Context context(Application application) {
        return application;
    }

    @Provides
    @Singleton
    static SharedPreferences preferences(Application application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides
    @Singleton
    static Gson gson() {
        return new Gson();
    }

    @Provides
    @Singleton
    static OkHttpClient okHttpClient() {
        return new OkHttpClient();
    }

    @Provides
    @Singleton
    static ApiService apiService(OkHttpClient client, Gson gson) {
        return retrofit(AppConfig.BASE_URL, client, gson).create(ApiService.class);
    }

    @Provides
    @Singleton
    static TmdbService tmdbService(OkHttpClient client, Gson gson) {
        return retrofit(AppConfig.BASE_URL + "tmdb/", client, gson).create(TmdbService.class);
    }

    private static Retrofit retrofit(String baseUrl, OkHttpClient client, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    static AppDatabase database(Application application) {
        // The details screens look up the user's lists on the main thread (hasFavorite, isSerieInWatchlist).
        return Room.databaseBuilder(application, AppDatabase.class, "easyplex.db").allowMainThreadQueries().build();
    }

    @Provides
    static MediaDao mediaDao(AppDatabase database) {
        return database.mediaDao();
    }

    @Provides
    static HistoryDao historyDao(AppDatabase database) {
        return database.historyDao();
    }

    @Provides
    static SeriesDao seriesDao(AppDatabase database) {
        return database.seriesDao();
    }

    @Provides
    static AnimeDao animeDao(AppDatabase database) {
        return database.animeDao();
    }

    @Provides
    static StreamDao streamDao(AppDatabase database) {
        return database.streamDao();
    }

    @Provides
    static ResumeDao resumeDao(AppDatabase database) {
        return database.resumeDao();
    }

    @Provides
    static DownloadDao downloadDao(AppDatabase database) {
        return database.downloadDao();
    }
}
