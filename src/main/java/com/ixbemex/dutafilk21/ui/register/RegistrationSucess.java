package com.ixbemex.dutafilk21.ui.register;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbemex.dutafilk21.R;
import com.paypal.pyplcheckout.utils.a_2;

/** Shown after registering; its button (a_2 kind 20) returns to the main screen. */
public class RegistrationSucess extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_sucess);
        findViewById(R.id.btn_continue).setOnClickListener(new a_2(this));
    }
}
