/*
 * Checks that a guest's My List buttons write the title to Room and take it back out. setUp runs
 * the splash screen and keeps the intent it starts, which the home test uses to build
 * BaseActivity. details opens a details screen with a Media that carries only an id under the
 * "movie" extra. toggles taps a button twice, reads the toast after each tap, and polls a
 * repository check with TestSupport.await.
 */
package com.ixbemex.dutafilk21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;
import com.ixbemex.dutafilk21.ui.base.BaseActivity;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;
import com.ixbemex.dutafilk21.ui.splash.SplashActivity;
import com.ixbemex.dutafilk21.ui.streaming.StreamingetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** A guest's My List: the details screens' and the home's featured anime's buttons keep the title in Room. */
@RunWith(RobolectricTestRunner.class)
public class GuestMyListTest {

    /** The main screen the splash starts once it has the settings. */
    private Intent main;

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The assignment inside the poll keeps the first non-null intent. getNextStartedActivity
        // consumes it, so a later call would return null.
        assertTrue(TestSupport.await(() -> (main = shadowOf(splash).getNextStartedActivity()) != null));
    }

    /** My List of a guest on the movie, serie and live-stream screens: the view models' Room tasks add and remove the row. */
    @Test
    public void myListOnTheDetailsScreensAddsAndRemovesTheLocalRow() throws Exception {
        MovieDetailsActivity movie = details(MovieDetailsActivity.class, "1");
        toggles(movie.binding.favoriteButton, () -> movie.movieDetailViewModel.mediaRepository.hasFavorite(1));
        StreamingetailsActivity stream = details(StreamingetailsActivity.class, "40");
        toggles(stream.binding.favoriteButton, () -> stream.streamingDetailViewModel.mediaRepository.hasStream(40));
        SerieDetailsActivity serie = details(SerieDetailsActivity.class, "10");
        // The test waits until the serie screen has a click listener on its favorite button before
        // tapping it.
        assertTrue(TestSupport.await(() -> serie.binding.favoriteButton.hasOnClickListeners()));
        toggles(serie.binding.favoriteButton, () -> serie.mediaRepository.isSerieInWatchlist(10));
    }

    /** The home's featured anime: info opens its details, My List keeps it in Room for a guest. */
    @Test
    public void featuredAnimeOpensItsDetailsAndGoesIntoMyList() throws Exception {
        BaseActivity home = Robolectric.buildActivity(BaseActivity.class, main).setup().get();
        RecyclerView featured = home.findViewById(R.id.featuredRecyclerView);
        // Six featured items are expected, and position 2 is the anime used below.
        assertTrue(TestSupport.await(() -> featured.getAdapter() != null && featured.getAdapter().getItemCount() == 6));
        featured.scrollToPosition(2);
        // Measuring and laying out in a 4000 by 4000 box lets RecyclerView bind position 2, so its
        // view holder can be found.
        featured.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        featured.layout(0, 0, 4000, 4000);
        View anime = featured.findViewHolderForAdapterPosition(2).itemView;
        anime.findViewById(R.id.infoButton).performClick();
        // A one-element array, so the lambda can hand back the intent it consumed.
        Intent[] opened = new Intent[1];
        assertTrue(TestSupport.await(() -> (opened[0] = shadowOf(home).getNextStartedActivity()) != null));
        assertEquals(AnimeDetailsActivity.class.getName(), opened[0].getComponent().getClassName());
        // The anime is sent as a Media under "movie" with id 30, the same id that
        // isAnimeInWatchlist checks.
        assertEquals("30", ((Media) opened[0].getSerializableExtra("movie")).getId());
        toggles(anime.findViewById(R.id.watchlistButton), () -> home.mediaRepository.isAnimeInWatchlist(30));
    }

    /** A tap adds the title (the toast says so and the row appears), a second tap removes it. */
    private static void toggles(View button, BooleanSupplier inList) throws Exception {
        button.performClick();
        // The toast is read right after the click and before the Room check is awaited.
        assertEquals("Added To Watchlist", ShadowToast.getTextOfLatestToast());
        assertTrue(TestSupport.await(inList));
        button.performClick();
        assertEquals("Removed From Watchlist", ShadowToast.getTextOfLatestToast());
        assertTrue(TestSupport.await(() -> !inList.getAsBoolean()));
    }

    /** A details screen opened as the home rows open it (the title under "movie"). */
    private static <T extends Activity> T details(Class<T> screen, String id) {
        // Only the id is set on the Media.
        Media media = new Media();
        media.id = id;
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("movie", media))
                .setup().get();
    }
}
