/*
 * Reaches the modes of the ads click listeners through the screens that create them. The
 * rewarded-ad test loops over every network name. For each one it rewrites the held settings
 * through change, taps a free latest serie episode, and accepts the unlock dialog, then expects
 * the server list and player sheet to start EasyPlexMainPlayer. The account test stores Room rows,
 * checks with opened which screen each list starts, removes the anime, and then signs in to reach
 * the history list. The cast test goes from the home series row to a serie's cast page.
 */
package com.ixbemex.dutafilk21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixbemex.dutafilk21.data.local.entity.Animes;
import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.local.entity.Stream;
import com.ixbemex.dutafilk21.data.model.credits.Cast;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;
import com.ixbemex.dutafilk21.ui.base.BaseActivity;
import com.ixbemex.dutafilk21.ui.casts.CastDetailsActivity;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;
import com.ixbemex.dutafilk21.ui.streaming.StreamingetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.ads.DetailsNavigator;
import settings.SettingsData;

/** The modes of ads.ActionClickListener and ads.MultiActionClickListener, each from the screen that makes it. */
@RunWith(RobolectricTestRunner.class)
public class ListenerModesTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
    }

    /** MultiActionClickListener mode 3: a guest's free latest serie episode plays once the rewarded ad of each network ends. */
    @Test
    public void aLatestSerieEpisodePlaysAfterTheRewardedAdOfEachNetwork() throws Exception {
        // watchAdsToUnlock is set before BaseActivity is built, so the episode tap offers the
        // unlock dialog.
        PlayTitleTest.settings("watchAdsToUnlock", 1);
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        RecyclerView row = main.findViewById(R.id.rv_latest_serie_episodes);
        assertTrue(TestSupport.await(() -> row.getAdapter().getItemCount() > 0));
        DetailsNavigator latest = (DetailsNavigator) row.getAdapter();
        int free = 0;
        while (latest.items.get(free).getPremium() != 0) free++;
        // Failures are collected rather than asserted at once, so the final comparison with "[]"
        // lists every failing network.
        List<String> failed = new ArrayList<>();
        for (String network : new String[]{"AppLovin", "Vungle", "Ironsource", "AppNext", "StartApp", "UnityAds", "Admob", "Facebook", "Appodeal", "Auto"}) {
            // Each pass writes the network into the held settings before the tap that reads them.
            change(main, "rewardedAdNetwork", network);
            ((DetailsNavigator.LatestEpisodesHolder2) PlayTitleTest.row(row, free)).binding.card.performClick();
            Dialog unlock = ShadowDialog.getLatestDialog();
            unlock.findViewById(R.id.view_watch_ads_to_play).performClick();
            assertFalse(unlock.isShowing());
            // Once the ad has run: the episode's servers, the player sheet.
            if (!TestSupport.await(() -> ShadowDialog.getLatestDialog() != unlock)) {
                failed.add(network);
                continue;
            }
            PlayTitleTest.pick(main, 0);
            PlayTitleTest.sheet(R.id.easyplexPlayer);
            Intent player = shadowOf(main).getNextStartedActivity();
            // A null intent and a different activity both count as a failure.
            if (player == null || !EasyPlexMainPlayer.class.getName().equals(player.getComponent().getClassName())) failed.add(network);
        }
        assertEquals("[]", failed.toString());
    }

    /** ActionClickListener 18, 22, 23 and ads2 ActionClickListener 10: the account's lists open their titles, and an anime leaves My List after asking. */
    @Test
    public void theAccountListsOpenTheirTitlesAndRemoveAnAnimeAfterAsking() throws Exception {
        PlayTitleTest.settings();
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Media movie = new Media();
        movie.id = "3";
        // Rows are stored before the account screen is fetched, so its lists show them.
        main.downloadRepository.mediaDao.insertMedia(movie);
        Stream stream = new Stream();
        stream.id = "40";
        main.downloadRepository.streamDao.insertStream(stream);
        main.downloadRepository.animeDao.saveAnime(new Animes("30", "930", null, "Sky Blade"));
        View account = AccountAndListsTest.account(main);
        assertEquals("3", opened(main, account, R.id.rv_movies, MovieDetailsActivity.class));
        assertEquals("40", opened(main, account, R.id.rv_streams, StreamingetailsActivity.class));

        // Removing the anime asks first, and the dialog must show its title before the confirm.
        PlayTitleTest.row(account.findViewById(R.id.rv_animes), 0).itemView.findViewById(R.id.delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Sky Blade", ((android.widget.TextView) confirm.findViewById(R.id.movietitle)).getText().toString());
        confirm.findViewById(R.id.view_delete_from_history).performClick();
        assertTrue(TestSupport.await(() -> ((RecyclerView) account.findViewById(R.id.rv_animes)).getAdapter().getItemCount() == 0));

        // A signed-in user's history is the other list: its anime opens on the anime screen.
        PlayTitleTest.user(0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("access_token", "demo-token").commit();
        History history = new History();
        history.id = "30";
        history.title = "Sky Blade";
        // The anime type makes the history tap open AnimeDetailsActivity.
        history.type = "anime";
        main.downloadRepository.historyDao.insertHistory(history);
        assertEquals("30", opened(main, AccountAndListsTest.account(main), R.id.rv_history, AnimeDetailsActivity.class));
    }

    /** ActionClickListener 1: a cast member of a serie opens the member's page. */
    @Test
    public void aSerieCastMemberOpensTheirPage() throws Exception {
        PlayTitleTest.settings();
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        PlayTitleTest.row(main.findViewById(R.id.rv_series), 0).itemView.findViewById(R.id.card).performClick();
        // The serie screen is built from the intent the home started.
        SerieDetailsActivity serie = Robolectric.buildActivity(SerieDetailsActivity.class, PlayTitleTest.next(main)).setup().get();
        RecyclerView cast = serie.binding.castRecyclerView;
        // The cast list is awaited until it has an adapter with at least one item.
        assertTrue(TestSupport.await(() -> cast.getAdapter() != null && cast.getAdapter().getItemCount() > 0));
        PlayTitleTest.row(cast, 0).itemView.findViewById(R.id.castItem).performClick();
        Intent page = PlayTitleTest.next(serie);
        assertEquals(CastDetailsActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getSerializableExtra("cast") instanceof Cast);
    }

    // ---- helpers

    /** Changes one of the settings the app holds, as the backend's next settings answer would. */
    static void change(BaseActivity main, String name, String value) {
        Gson gson = new Gson();
        // The held settings go through a JSON tree so that one property can be replaced by name:
        // rewardedAdNetwork takes the next network name.
        JsonObject settings = gson.toJsonTree(main.settingsManager.getSettings()).getAsJsonObject();
        settings.addProperty(name, value);
        // Saved back as a whole SettingsData.
        main.settingsManager.saveSettings(gson.fromJson(settings, SettingsData.class));
    }

    /** Taps the first row of a list; returns the id of the title the screen it starts shows. */
    private static String opened(Activity main, View screen, int list, Class<? extends Activity> type) throws Exception {
        PlayTitleTest.row(screen.findViewById(list), 0).itemView.findViewById(R.id.card).performClick();
        Intent next = PlayTitleTest.next(main);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Each list passes its title as a Media under "movie", so the id is read from that extra.
        return ((Media) next.getSerializableExtra("movie")).getId();
    }
}
