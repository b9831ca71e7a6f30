package com.ixbemex.dutafilk21.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.ui.base.BaseActivity;

import dagger.android.AndroidInjection;

/** The launcher: shows the splash, then opens the main screen. */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        startActivity(new Intent(this, BaseActivity.class));
        finish();
    }
}
