/*
 * Robolectric tests that start the app at its splash screen, reach the main screen and then work
 * through the account tab, settings, plans, payment screens and dialogs by clicking real views.
 * Each test checks effects in three places: the Room DAOs behind the lists, the toasts and dialogs
 * on screen, and the request log Backend.requests(), whose entries read as a method and a path.
 * The signed-in user and the access token live in the default SharedPreferences, so writing them
 * before main() runs changes what every later screen sees. Asynchronous results are polled through
 * TestSupport.await, and list rows are bound on demand by holder().
 */
package com.ixbemex.dutafilk21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.local.entity.Series;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.ixbemex.dutafilk21.data.model.plans.Plan;
import com.ixbemex.dutafilk21.ui.base.BaseActivity;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;
import com.ixbemex.dutafilk21.ui.payment.Payment;
import com.ixbemex.dutafilk21.ui.payment.PaymentPaypal;
import com.ixbemex.dutafilk21.ui.payment.PaymentStripe;
import com.ixbemex.dutafilk21.ui.profile.EditProfileActivity;
import com.ixbemex.dutafilk21.ui.register.RegistrationSucess;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;
import com.ixbemex.dutafilk21.ui.settings.SettingsActivity;
import com.ixbemex.dutafilk21.ui.splash.SplashActivity;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.pyplcheckout.services.queries.ApprovePaymentQuery;
import com.paypal.pyplcheckout.utils.TargetClickDispatcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import app.ads.LatestEpisodesAdapter;
import backend.Backend;
import settings.SettingsData;

@RunWith(RobolectricTestRunner.class)
/** History and My List, the account and settings screens, plans and payment. */
public class AccountAndListsTest {

    @Before
    public void setUp() throws Exception {
        // Every case builds its own screens through main(), so TestSupport.start is the only
        // preparation shared by all tests.
        TestSupport.start();
    }

    @Test
    public void theAccountScreenListsTheHistoryAndMyList() throws Exception {
        BaseActivity main = main();
        // The rows are stored before account(main) opens the tab; row() then waits, through
        // holder(), until each list holds the row.
        main.downloadRepository.historyDao.insertHistory(history("1", "The Long Road"));
        main.downloadRepository.seriesDao.saveSeries(new Series("10", "510", null, "Northern Lights"));
        View account = account(main);
        // The title is compared through toString because a TextView's text is a CharSequence that
        // need not equal a String.
        assertEquals("The Long Road", row(account, R.id.rv_history, 0).toString());
        assertEquals("Northern Lights", row(account, R.id.rv_series, 0).toString());
    }

    @Test
    public void removingAHistoryEntryOrASerieAsksFirstThenDeletesTheRow() throws Exception {
        BaseActivity main = main();
        main.downloadRepository.historyDao.insertHistory(history("1", "The Long Road"));
        main.downloadRepository.seriesDao.saveSeries(new Series("10", "510", null, "Northern Lights"));
        View account = account(main);

        // The delete button only opens a confirmation; nothing is removed until
        // view_delete_from_history in that dialog is clicked.
        holder(account.findViewById(R.id.rv_history), 0).itemView.findViewById(R.id.delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to delete The Long Road from your lists?",
                ((TextView) confirm.findViewById(R.id.text_overview_label)).getText().toString());
        confirm.findViewById(R.id.view_delete_from_history).performClick();
        assertFalse(confirm.isShowing());
        // The toast and the shrinking list arrive asynchronously, so both are polled with
        // TestSupport.await rather than asserted at once.
        assertTrue(TestSupport.await(() -> "Removed From History".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(TestSupport.await(() -> count(account, R.id.rv_history) == 0));
        assertTrue(emptied(main.downloadRepository.historyDao.getHistory()));

        holder(account.findViewById(R.id.rv_series), 0).itemView.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_delete_from_history).performClick();
        // For the series the table is checked first and the list after; emptied waits for the Room
        // LiveData itself.
        assertTrue(emptied(main.downloadRepository.seriesDao.getSeries()));
        assertTrue(TestSupport.await(() -> count(account, R.id.rv_series) == 0));
    }

    @Test
    public void aSignedInUsersRemovalsGoToTheServerAndTheRowsLeaveTheLists() throws Exception {
        // Both the stored user and the separate access_token key are set, which makes the account
        // screen act for a signed-in user.
        user("{\"id\":\"7\",\"name\":\"Demo User\",\"accessToken\":\"demo-token\",\"premium\":0}");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("access_token", "demo-token").commit();
        BaseActivity main = main();
        main.downloadRepository.historyDao.insertHistory(history("1", "The Long Road"));
        Media movie = new Media();
        movie.id = "3";
        movie.title = "Iron Sky Run";
        main.downloadRepository.mediaDao.insertMedia(movie);
        View account = account(main);
        // Lists and paths pair by index: history entry "1" expects a request ending in
        // /api/history/1, My List movie "3" one ending in /api/watchlist/3.
        int[] lists = {R.id.rv_history, R.id.rv_movies};
        String[] paths = {"/api/history/1", "/api/watchlist/3"};
        for (int i = 0; i < lists.length; i++) {
            int id = lists[i];
            holder(account.findViewById(id), 0).itemView.findViewById(R.id.delete).performClick();
            // The count taken before the confirm makes get(sent) the first request the confirm
            // caused, whatever the main screen sent earlier.
            int sent = Backend.requests().size();
            ShadowDialog.getLatestDialog().findViewById(R.id.view_delete_from_history).performClick();
            assertTrue(TestSupport.await(() -> Backend.requests().size() > sent));
            // Only the path is matched, after a space, so any method in front of it passes.
            assertTrue(Backend.requests().get(sent).endsWith(" " + paths[i]));
            // The list drops the row 300 ms after the confirm.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            // Once the looper has run the 300 ms, the count is read directly, without await.
            assertEquals(0, count(account, id));
        }
    }

    @Test
    public void aSignedInUsersHistoryMovieOpensTheMovieScreen() throws Exception {
        user("{\"id\":\"7\",\"name\":\"Demo User\",\"accessToken\":\"demo-token\",\"premium\":0}");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("access_token", "demo-token").commit();
        BaseActivity main = main();
        main.downloadRepository.historyDao.insertHistory(history("1", "The Long Road"));
        // The card, not the delete button, is clicked, so the row opens its details instead of
        // asking to remove it.
        holder(account(main).findViewById(R.id.rv_history), 0).itemView.findViewById(R.id.card).performClick();
        // A one-element array lets the lambda hand out the intent it found, since a lambda may
        // only capture effectively final locals.
        Intent[] opened = new Intent[1];
        assertTrue(TestSupport.await(() -> (opened[0] = shadowOf(main).getNextStartedActivity()) != null));
        assertEquals(MovieDetailsActivity.class.getName(), opened[0].getComponent().getClassName());
        // The history entry with id "1" is expected to arrive as a Media extra named "movie" with
        // that same id.
        assertEquals("1", ((Media) opened[0].getSerializableExtra("movie")).getId());
    }

    @Test
    public void aGuestsRemovedMyListMovieLeavesRoom() throws Exception {
        BaseActivity main = main();
        Media movie = new Media();
        movie.id = "3";
        // No user is stored in this test, so the movie saved through mediaDao is a guest's My List
        // entry.
        main.downloadRepository.mediaDao.insertMedia(movie);
        holder(account(main).findViewById(R.id.rv_movies), 0).itemView.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_delete_from_history).performClick();
        // The list drops the row 300 ms after the confirm.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(emptied(main.downloadRepository.mediaDao.getFavorites()));
    }

    @Test
    public void clearingTheHistoryAsksFirstThenEmptiesIt() throws Exception {
        BaseActivity main = main();
        main.downloadRepository.historyDao.insertHistory(history("1", "The Long Road"));
        View account = account(main);
        // Waiting for the row to show makes sure the history had loaded, so the empty table
        // afterwards comes from the clear.
        assertTrue(TestSupport.await(() -> count(account, R.id.rv_history) == 1));
        account.findViewById(R.id.btn_clear_history).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.view_delete_from_history).performClick();
        assertFalse(confirm.isShowing());
        // The toast is read straight after the click, with no await, so it must be shown as part
        // of the confirm itself.
        assertEquals("History has been cleared !", ShadowToast.getTextOfLatestToast());
        assertTrue(emptied(main.downloadRepository.historyDao.getHistory()));
    }

    @Test
    public void clearingTheCacheFromSettingsDeletesItsFiles() throws Exception {
        SettingsActivity settings = settings(main());
        // createNewFile must return true, so the file is new and its absence afterwards can only
        // come from the clear.
        File cached = new File(settings.getCacheDir(), "poster.jpg");
        assertTrue(cached.createNewFile());
        settings.findViewById(R.id.btn_clear_cache).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_delete_from_history).performClick();
        // Checked at once after the confirm: the cache is expected to be gone before the click
        // returns.
        assertFalse(cached.exists());
        assertEquals("Cache Aplikasi telah dihapus !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancellingASubscriptionAsksTheProviderItWasPaidWith() throws Exception {
        // A premium user whose stored subscription names its provider; the cancel dialog's confirm
        // button is bt_getcode.
        user("{\"id\":\"7\",\"name\":\"Demo User\",\"premium\":1,\"subscription\":{\"provider\":\"stripe\"}}");
        BaseActivity main = main();
        int sent = Backend.requests().size();
        account(main).findViewById(R.id.btn_cancel_subscription).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).performClick();
        assertTrue(TestSupport.await(() -> "Your Stripe subscription has been cancelled".equals(ShadowToast.getTextOfLatestToast())));
        // posts(sent) keeps only POSTs made after the count, so reads by the main screen cannot
        // spoil the comparison.
        assertEquals(List.of("POST /api/payments/stripe"), posts(sent));

        // The same main screen is kept; only the stored user changes before settings opens, now
        // naming PayPal as the provider.
        user("{\"id\":\"7\",\"name\":\"Demo User\",\"premium\":1,\"subscription\":{\"provider\":\"paypal\"}}");
        SettingsActivity settings = settings(main);
        int before = Backend.requests().size();
        settings.findViewById(R.id.btn_cancel_subscription).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).performClick();
        assertTrue(TestSupport.await(() -> "Your PayPal subscription has been cancelled".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(List.of("POST /api/payments/paypal"), posts(before));
    }

    @Test
    public void withoutAProviderTheAccountCancelsThroughPaypalAndSettingsSendsNothing() throws Exception {
        BaseActivity main = main();
        SettingsActivity settings = settings(main);
        int sent = Backend.requests().size();
        settings.findViewById(R.id.btn_cancel_subscription).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.bt_getcode).performClick();
        assertFalse(confirm.isShowing());
        // The await's result is ignored: it only gives a POST time to arrive and runs to its end
        // when none comes.
        TestSupport.await(() -> !posts(sent).isEmpty());
        assertEquals(List.of(), posts(sent));

        account(main).findViewById(R.id.btn_cancel_subscription).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).performClick();
        assertTrue(TestSupport.await(() -> "Your subscription has been cancelled".equals(ShadowToast.getTextOfLatestToast())));
        // Counting from before the settings click, a single POST proves settings added none and
        // the account tab added the PayPal one.
        assertEquals(List.of("POST /api/payments/paypal"), posts(sent));
    }

    @Test
    public void buyingAPlanThatIsNotPaidSaysSo() throws Exception {
        SettingsActivity settings = settings(main());
        // The first plan row is expected to show its name, price and currency together, "Monthly
        // 4.99 USD".
        assertEquals("Monthly 4.99 USD", ((TextView) holder(settings.findViewById(R.id.rv_plans), 0)
                .itemView.findViewById(R.id.itemText)).getText().toString());
        holder(settings.findViewById(R.id.rv_plans), 0).itemView.performClick();
        Intent buy = shadowOf(settings).getNextStartedActivity();
        assertEquals(Payment.class.getName(), buy.getComponent().getClassName());
        assertEquals("Monthly", ((Plan) buy.getSerializableExtra("payment")).getName());
        // Payment is built from the very intent the plan tap started, so it receives the same Plan
        // extra.
        Payment payment = Robolectric.buildActivity(Payment.class, buy).setup().get();

        payment.findViewById(R.id.btn_paypal).performClick();
        Intent paypal = shadowOf(payment).getNextStartedActivityForResult().intent;
        // PayPal's PaymentActivity is run under Robolectric, and its result code and intent are
        // fed back to Payment through receiveResult.
        PaymentActivity checkout = Robolectric.buildActivity(PaymentActivity.class, paypal).setup().get();
        shadowOf(payment).receiveResult(paypal, shadowOf(checkout).getResultCode(), shadowOf(checkout).getResultIntent());
        assertEquals("The payment was not completed.", payment.status.getText().toString());

        payment.findViewById(R.id.btn_stripe).performClick();
        // Stripe needs no further screen here: its declined card shows in the same status view
        // right after the click.
        assertEquals("The payment was not completed. Your card was declined.", payment.status.getText().toString());
    }

    @Test
    public void aPlanOpensThePaymentScreenOfThePaymentMethod() throws Exception {
        BaseActivity main = main();
        SettingsActivity settings = settings(main);
        RecyclerView plans = settings.findViewById(R.id.rv_plans);
        // change merges keys into the stored settings, so the later Paypal change with
        // paypalClientId, then Stripe, each build on the last.
        change(main, "{\"paymentMethod\":\"Paypal\"}");
        holder(plans, 0).itemView.performClick();
        // PayPal without a client id starts no activity and shows a warning dialog instead, closed
        // with bt_close.
        assertNull(shadowOf(settings).getNextStartedActivity());
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        warning.findViewById(R.id.bt_close).performClick();
        assertFalse(warning.isShowing());

        // The same plans list is reused; each click picks its screen from the settings saved just
        // before it.
        change(main, "{\"paymentMethod\":\"Paypal\",\"paypalClientId\":\"sandbox-id\"}");
        holder(plans, 0).itemView.performClick();
        assertEquals(PaymentPaypal.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        change(main, "{\"paymentMethod\":\"Stripe\"}");
        holder(plans, 0).itemView.performClick();
        assertEquals(PaymentStripe.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void goProInTheSubscribeDialogOpensSettings() throws Exception {
        BaseActivity main = main();
        Dialog subscribe = subscribeDialog(main);
        // Go Pro both starts SettingsActivity and dismisses the subscribe dialog, checked just
        // below.
        subscribe.findViewById(R.id.text_view_go_pro).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(subscribe.isShowing());
    }

    @Test
    public void theSubscribeDialogsRestartButtonEndsTheApp() throws Exception {
        BaseActivity main = main();
        // Not clicked: it ends the process with System.exit(0).
        View.OnClickListener restart = shadowOf((View) subscribeDialog(main).findViewById(R.id.restartApp)).getOnClickListener();
        assertEquals(8, ((TargetClickDispatcher) restart).kind);
    }

    @Test
    public void theProfileEditorClosesAndRegisteringReturnsToTheMainScreen() throws Exception {
        BaseActivity main = main();
        account(main).findViewById(R.id.btn_edit_profile).performClick();
        // The profile screen is built from the intent the edit button started.
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        profile.findViewById(R.id.close_profile).performClick();
        assertTrue(profile.isFinishing());

        RegistrationSucess registered = Robolectric.buildActivity(RegistrationSucess.class).setup().get();
        registered.findViewById(R.id.btn_continue).performClick();
        // Continue leads to the main screen and finishes the registration screen behind it.
        assertEquals(BaseActivity.class.getName(), shadowOf(registered).getNextStartedActivity().getComponent().getClassName());
        assertTrue(registered.isFinishing());
    }

    @Test
    public void theApprovePaymentQueryIsTheMutationWithoutItsOuterBlankLines() {
        String query = ApprovePaymentQuery.INSTANCE.get();
        // The query keeps the indentation of its lines: it starts with twelve spaces and the
        // mutation header, then the indented token parameter.
        assertTrue(query.startsWith("            mutation APPROVE_PAYMENT(\n                $token: String!\n"));
        assertTrue(query.contains(") {\n                " + ApprovePaymentQuery.INSTANCE.getMutation() + "\n"));
        // The end keeps its last indentation too: a newline, twelve spaces, a brace and one
        // trailing space.
        assertTrue(query.endsWith("\n            } "));
    }

    @Test
    public void aLoginTheBackendRefusesIsLogged() throws Exception {
        BaseActivity main = main();
        // onlineFavorites 1 is merged into the settings before the user and token are stored.
        change(main, "{\"onlineFavorites\":1}");
        user("{\"id\":\"7\",\"name\":\"Demo User\",\"accessToken\":\"demo-token\",\"premium\":0}");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
        prefs.edit().putString("access_token", "demo-token").commit();
        Media serie = new Media();
        serie.id = "10";
        // Earlier reads of media 10 are counted, so the wait below notices when the details screen
        // asks again.
        long asked = Backend.requests().stream().filter(r -> r.startsWith("GET /api/media/10?")).count();
        // Only create() runs here; start, resume and visible wait until the token has been
        // swapped.
        ActivityController<SerieDetailsActivity> details = Robolectric.buildActivity(SerieDetailsActivity.class,
                new Intent(main, SerieDetailsActivity.class).putExtra("movie", serie)).create();
        // The serie comes with the login; the login expires before the screen, shown, asks whether the serie is in his list.
        for (int i = 0; i < 250 && Backend.requests().stream().filter(r -> r.startsWith("GET /api/media/10?")).count() == asked; i++) Thread.sleep(20);
        // The stored token changes between create and start, so the list check made once the
        // screen shows uses expired-token.
        prefs.edit().putString("access_token", "expired-token").commit();
        details.start().resume().visible();
        // The test expects the refusal to appear as an HTTP 401 in the LoginViewModel log.
        assertTrue(TestSupport.await(() -> ShadowLog.getLogsForTag("LoginViewModel").stream()
                .anyMatch(log -> log.msg.contains("HttpException: HTTP 401"))));
    }

    /** The launcher's way to the main screen: the settings from the backend first. */
    static BaseActivity main() throws Exception {
        // The splash screen runs first and finishes on its own once it is done; only then has it
        // started the main screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(TestSupport.await(splash::isFinishing));
        // The main screen is built from the intent the splash started, so it gets whatever extras
        // the splash put in.
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** The Account tab of the main screen. */
    static View account(BaseActivity main) throws Exception {
        main.findViewById(R.id.btn_account).performClick();
        // Idling the main looper lets the fragment transaction commit before the fragment is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The tab is found by its "account" tag; requireView throws when the fragment has no view
        // yet.
        return main.getSupportFragmentManager().findFragmentByTag("account").requireView();
    }

    /** Settings, opened from the account screen. */
    private static SettingsActivity settings(BaseActivity main) throws Exception {
        account(main).findViewById(R.id.btn_settings).performClick();
        // Settings is built from the intent the account tab's settings button started.
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** A guest's tap on a free latest episode of the home screen: the catalogue asks for ads to unlock it. */
    private static Dialog subscribeDialog(BaseActivity main) throws Exception {
        RecyclerView row = main.findViewById(R.id.rv_latest_episodes);
        // The latest episodes load asynchronously, so the adapter is polled until it holds at
        // least one row.
        assertTrue(TestSupport.await(() -> row.getAdapter().getItemCount() > 0));
        List<LatestEpisodes> episodes = ((LatestEpisodesAdapter) row.getAdapter()).items;
        // The first free episode (premium 0) is found in the adapter's items; indexOf turns it
        // into the row position to click, and get() throws if none is free.
        holder(row, episodes.indexOf(episodes.stream().filter(e -> e.getPremium() == 0).findFirst().get()))
                .itemView.performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Changes the settings the app holds, as the backend's next settings answer would. */
    private static void change(BaseActivity main, String json) {
        Gson gson = new Gson();
        // The current settings become a JSON tree, each key of json then overwrites its entry, and
        // the merged tree is saved again. Example: after
        // {"paymentMethod":"Paypal","paypalClientId":"sandbox-id"}, applying
        // {"paymentMethod":"Stripe"} keeps the client id.
        JsonObject all = gson.toJsonTree(main.settingsManager.getSettings()).getAsJsonObject();
        gson.fromJson(json, JsonObject.class).entrySet().forEach(e -> all.add(e.getKey(), e.getValue()));
        main.settingsManager.saveSettings(gson.fromJson(all, SettingsData.class));
    }

    /** A signed-in user, stored where AuthManager reads him. */
    private static void user(String json) {
        // commit writes synchronously, so the user is stored before the next screen reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("user", json).commit();
    }

    private static History history(String id, String title) {
        History entry = new History();
        entry.id = id;
        entry.title = title;
        // Every history entry made here has type "0".
        entry.type = "0";
        return entry;
    }

    /** What the app sent since the count given, leaving out the main screen's own reads that may still come in. */
    private static List<String> posts(int since) {
        // Only the entries from index since to the end are kept, then only POSTs: with since 5 and
        // eight requests holding one POST, the result has that one line.
        return Backend.requests().subList(since, Backend.requests().size()).stream().filter(r -> r.startsWith("POST ")).toList();
    }

    /** Whether the Room table's rows come to none. */
    private static boolean emptied(LiveData<? extends List<?>> rows) throws InterruptedException {
        // A do-nothing observer keeps the Room LiveData active so it loads and updates; it is
        // never removed.
        rows.observeForever(value -> { });
        // The value stays null until the first load, so null does not count as empty.
        return TestSupport.await(() -> rows.getValue() != null && rows.getValue().isEmpty());
    }

    private static int count(View screen, int list) {
        // Counts the adapter's items, bound or not, so it does not need holder()'s layout pass.
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    /** The title shown in a list's row. */
    private static CharSequence row(View screen, int list, int position) throws Exception {
        return ((TextView) holder(screen.findViewById(list), position).itemView.findViewById(R.id.title)).getText();
    }

    private static RecyclerView.ViewHolder holder(RecyclerView rv, int position) throws Exception {
        // Waits until the adapter has more than position items, so the asked-for row exists.
        assertTrue(TestSupport.await(() -> rv.getAdapter().getItemCount() > position));
        // The rows are bound as they are laid out.
        rv.scrollToPosition(position);
        // measure and layout with a fixed 1000 by 2000 box make the RecyclerView bind the row
        // scrolled to, so a view holder can be found for it.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(position);
    }
}
