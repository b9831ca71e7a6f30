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
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Series;
import com.ixbemex.dutafilk21.ui.base.BaseActivity;
import com.ixbemex.dutafilk21.ui.settings.SettingsActivity;
import com.ixbemex.dutafilk21.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import backend.Backend;
import settings.SettingsData;

@RunWith(RobolectricTestRunner.class)
public class AccountAndListsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
    }

    @Test
    public void theAccountScreenListsTheHistoryAndMyList() throws Exception {
        BaseActivity main = main();
        main.downloadRepository.historyDao.insertHistory(history("1", "The Long Road"));
        main.downloadRepository.seriesDao.saveSeries(new Series("10", "510", null, "Northern Lights"));
        View account = account(main);
        assertEquals("The Long Road", row(account, R.id.rv_history, 0).toString());
        assertEquals("Northern Lights", row(account, R.id.rv_series, 0).toString());
    }

    @Test
    public void removingAHistoryEntryOrASerieAsksFirstThenDeletesTheRow() throws Exception {
        BaseActivity main = main();
        main.downloadRepository.historyDao.insertHistory(history("1", "The Long Road"));
        main.downloadRepository.seriesDao.saveSeries(new Series("10", "510", null, "Northern Lights"));
        View account = account(main);

        holder(account, R.id.rv_history, 0).itemView.findViewById(R.id.delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to delete The Long Road from your lists?",
                ((TextView) confirm.findViewById(R.id.text_overview_label)).getText().toString());
        confirm.findViewById(R.id.view_delete_from_history).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(TestSupport.await(() -> "Removed From History".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(TestSupport.await(() -> count(account, R.id.rv_history) == 0));
        assertTrue(emptied(main.downloadRepository.historyDao.getHistory()));

        holder(account, R.id.rv_series, 0).itemView.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_delete_from_history).performClick();
        assertTrue(emptied(main.downloadRepository.seriesDao.getSeries()));
        assertTrue(TestSupport.await(() -> count(account, R.id.rv_series) == 0));
    }

    @Test
    public void clearingTheHistoryAsksFirstThenEmptiesIt() throws Exception {
        BaseActivity main = main();
        main.downloadRepository.historyDao.insertHistory(history("1", "The Long Road"));
        View account = account(main);
        assertEquals(1, count(account, R.id.rv_history));
        account.findViewById(R.id.btn_clear_history).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.view_delete_from_history).performClick();
        assertFalse(confirm.isShowing());
        assertEquals("History has been cleared !", ShadowToast.getTextOfLatestToast());
        assertTrue(emptied(main.downloadRepository.historyDao.getHistory()));
    }

    @Test
    public void clearingTheCacheFromSettingsDeletesItsFiles() throws Exception {
        SettingsActivity settings = settings(main());
        File cached = new File(settings.getCacheDir(), "poster.jpg");
        assertTrue(cached.createNewFile());
        settings.findViewById(R.id.btn_clear_cache).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_delete_from_history).performClick();
        assertFalse(cached.exists());
        assertEquals("Cache Aplikasi telah dihapus !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancellingASubscriptionAsksTheProviderItWasPaidWith() throws Exception {
        user("{\"id\":\"7\",\"name\":\"Demo User\",\"premium\":1,\"subscription\":{\"provider\":\"stripe\"}}");
        BaseActivity main = main();
        account(main).findViewById(R.id.btn_cancel_subscription).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).performClick();
        assertTrue(TestSupport.await(() -> "Your Stripe subscription has been cancelled".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Backend.requests().contains("POST /api/payments/stripe"));

        user("{\"id\":\"7\",\"name\":\"Demo User\",\"premium\":1,\"subscription\":{\"provider\":\"paypal\"}}");
        SettingsActivity settings = settings(main);
        settings.findViewById(R.id.btn_cancel_subscription).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).performClick();
        assertTrue(TestSupport.await(() -> "Your PayPal subscription has been cancelled".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Backend.requests().contains("POST /api/payments/paypal"));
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
        TestSupport.await(() -> Backend.requests().size() > sent);
        assertEquals(sent, Backend.requests().size());

        account(main).findViewById(R.id.btn_cancel_subscription).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).performClick();
        assertTrue(TestSupport.await(() -> "Your subscription has been cancelled".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Backend.requests().contains("POST /api/payments/paypal"));
    }

    /** The launcher's way to the main screen: the settings from the backend first. */
    private static BaseActivity main() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(TestSupport.await(splash::isFinishing));
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** The Account tab of the main screen. */
    private static View account(BaseActivity main) throws Exception {
        main.findViewById(R.id.btn_account).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag("account").requireView();
    }

    /** Settings, opened from the account screen. */
    private static SettingsActivity settings(BaseActivity main) throws Exception {
        account(main).findViewById(R.id.btn_settings).performClick();
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** A signed-in user, stored where AuthManager reads him. */
    private static void user(String json) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("user", json).commit();
    }

    private static History history(String id, String title) {
        History entry = new History();
        entry.id = id;
        entry.title = title;
        entry.type = "0";
        return entry;
    }

    /** Whether the Room table's rows come to none. */
    private static boolean emptied(LiveData<? extends List<?>> rows) throws InterruptedException {
        rows.observeForever(value -> { });
        return TestSupport.await(() -> rows.getValue() != null && rows.getValue().isEmpty());
    }

    private static int count(View screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    /** The title shown in a list's row. */
    private static CharSequence row(View screen, int list, int position) throws Exception {
        return ((TextView) holder(screen, list, position).itemView.findViewById(R.id.title)).getText();
    }

    private static RecyclerView.ViewHolder holder(View screen, int list, int position) throws Exception {
        RecyclerView rv = screen.findViewById(list);
        assertTrue(TestSupport.await(() -> rv.getAdapter().getItemCount() > position));
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(position);
    }
}
