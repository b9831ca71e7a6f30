/*
 * Shows the user's name from AuthManager and hands the close button a TargetClickDispatcher built
 * around this activity.
 */
package com.ixbemex.dutafilk21.ui.profile;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbemex.dutafilk21.R;
import com.paypal.pyplcheckout.utils.TargetClickDispatcher;

import javax.inject.Inject;

import config.AuthManager;
import dagger.android.AndroidInjection;

/** The profile editor: shows the user; its close button (TargetClickDispatcher kind 19) finishes it. */
public class EditProfileActivity extends AppCompatActivity {
    @Inject public AuthManager authManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so authManager is set before the name is read
        // below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ((TextView) findViewById(R.id.profile_name)).setText(authManager.getUserInfo().getName());
        findViewById(R.id.close_profile).setOnClickListener(new TargetClickDispatcher(this));
    }
}
