/*
 * Boots the app's launcher under Robolectric and checks three things: the splash screen finishes,
 * it starts BaseActivity, and it has stored settings that can be read back through ConfigHolder.
 */
package com.ixbemex.dutafilk21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixbemex.dutafilk21.ui.base.BaseActivity;
import com.ixbemex.dutafilk21.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.ConfigHolder;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherLoadsTheSettingsThenOpensTheMainScreen() throws Exception {
        TestSupport.start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof EasyPlexApp);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // isFinishing is polled because the splash finishes asynchronously.
        assertTrue(TestSupport.await(splash::isFinishing));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
        // A new ConfigHolder on the default shared preferences reads what the splash saved, so the
        // api key shows the settings were stored.
        assertEquals("catalogue-key", new ConfigHolder(android.preference.PreferenceManager.getDefaultSharedPreferences(splash), new com.google.gson.Gson()).getSettings().apiKey);
    }
}
