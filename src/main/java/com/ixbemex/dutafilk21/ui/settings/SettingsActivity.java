/*
 * Builds the settings screen in onCreate from injected services. It shows a vertical plans list
 * fed from the settings manager and a cancel-subscription button bound to the current user's
 * subscription data. A clear-cache button first opens a confirmation dialog, whose confirm button
 * gets a listener over this activity and the dialog. clearCache empties the activity's cache
 * directory by walking it depth first.
 */
package com.ixbemex.dutafilk21.ui.settings;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.R;

import java.io.File;

import javax.inject.Inject;

import account.DismissDialogListener;
import ads2.ViewActionListener;
import config.AuthManager;
import config.ConfigHolder;
import dagger.android.AndroidInjection;
import plans.PlansAdapter;
import repository.PaymentRepository;

/**
 * Settings, where "Go Pro" leads: the plans to buy (PlansAdapter), cancelling the subscription
 * (ViewActionListener 4) and clearing the app's cache (ViewActionListener 5, after a confirm dialog).
 */
public class SettingsActivity extends AppCompatActivity {

    @Inject public PaymentRepository paymentRepository;
    @Inject public ConfigHolder settingsManager;
    @Inject public AuthManager authManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so every injected field is filled before the rest
        // of onCreate reads it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        RecyclerView plans = findViewById(R.id.rv_plans);
        plans.setLayoutManager(new LinearLayoutManager(this));
        PlansAdapter adapter = new PlansAdapter();
        // The adapter is configured through public fields, all set before setAdapter so that its
        // first layout sees them.
        adapter.context = this;
        adapter.settings = settingsManager;
        adapter.items = settingsManager.getSettings().getPlans();
        plans.setAdapter(adapter);

        // The subscription data is fetched once, when the screen is built, and handed to the
        // listener as it is at that moment.
        findViewById(R.id.btn_cancel_subscription).setOnClickListener(
                new ViewActionListener(this, authManager.getUserInfo().getSubscriptionData()));
        findViewById(R.id.btn_clear_cache).setOnClickListener(v -> {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The layout of the remove-from-history dialog is reused; only its title text is
            // replaced with the clear cache string.
            dialog.setContentView(R.layout.dialog_remove_movie_from_history);
            // Back presses and outside taps leave the dialog open, so only its own buttons act on
            // it.
            dialog.setCancelable(false);
            // A transparent window background lets the layout's own shape show in place of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ((TextView) dialog.findViewById(R.id.movietitle)).setText(R.string.clear_cache);
            dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new ViewActionListener(this, dialog));
            // Cancel and close share one listener class over the same dialog and are told apart by
            // the second argument.
            dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DismissDialogListener(dialog, 0));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog, 1));
            dialog.show();
        });
    }

    /** Deletes the files of the app's cache directory. */
    public static void clearCache(SettingsActivity activity) {
        delete(activity.getCacheDir());
    }

    private static void delete(File file) {
        // listFiles returns null for a plain file or an unreadable directory, and that null ends
        // the recursion at the leaves.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Each child is emptied before it is deleted, because File.delete fails on a
                // directory that still has entries. The cache directory itself is only emptied,
                // never removed. For cache/a/b.txt, delete(a) removes b.txt, and then a itself is
                // removed.
                delete(child);
                child.delete();
            }
        }
    }
}
