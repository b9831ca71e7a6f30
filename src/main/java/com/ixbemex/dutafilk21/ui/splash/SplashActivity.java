/*
 * Attaches an observer to the settings LiveData before asking the view model to load. When a value
 * arrives, it starts BaseActivity and finishes itself.
 */
package com.ixbemex.dutafilk21.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.ui.base.BaseActivity;
import com.ixbemex.dutafilk21.ui.viewmodels.SettingsViewModel;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/** The launcher: loads the app settings from the backend, then opens the main screen. */
public class SplashActivity extends AppCompatActivity {

    @Inject ViewModelProvider.Factory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The view model comes from the injected factory and is scoped to this activity.
        SettingsViewModel settingsViewModel = new ViewModelProvider(this, viewModelFactory).get(SettingsViewModel.class);
        // Every screen reads the settings manager, so the main screen opens once they are kept.
        settingsViewModel.settingsDetails.observe(this, settings -> {
            // Any emitted value opens the main screen, since its content is not checked here; if
            // no value ever arrives, the splash stays up.
            startActivity(new Intent(this, BaseActivity.class));
            // finish keeps the splash out of the back stack, so pressing back on the main screen
            // does not return here.
            finish();
        });
        // Called after observe is attached, so the value posted by the load reaches the observer
        // above.
        settingsViewModel.getSettingsDetails();
    }
}
