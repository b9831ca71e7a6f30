/*
 * Inflates the registration success layout and gives its continue button a TargetClickDispatcher
 * built around this activity.
 */
package com.ixbemex.dutafilk21.ui.register;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbemex.dutafilk21.R;
import com.paypal.pyplcheckout.utils.TargetClickDispatcher;

/** Shown after registering; its button (TargetClickDispatcher kind 20) returns to the main screen. */
public class RegistrationSucess extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_sucess);
        findViewById(R.id.btn_continue).setOnClickListener(new TargetClickDispatcher(this));
    }
}
