package com.ixbemex.dutafilk21.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbemex.dutafilk21.R;

import dagger.android.AndroidInjection;

/** The main screen. */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
    }
}
