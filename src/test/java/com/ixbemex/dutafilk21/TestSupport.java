/*
 * Shared setup for the Robolectric tests. start() can be called from every test because
 * Backend.start does nothing after its first call. await polls a condition while draining the main
 * looper.
 */
package com.ixbemex.dutafilk21;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import activation.ActivationKeys;
import backend.Backend;

/** Setup the tests share: the backend, the activation value the licence check reads, waiting for the app's work. */
public final class TestSupport {

    /** Starts the backend and stores an activation value, as an activated install has. */
    public static void start() throws Exception {
        Backend.start();
        // commit writes the value synchronously, so it is stored before the test builds its first
        // activity.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(ActivationKeys.key(), "activated-in-test").commit();
    }

    /** Runs the main looper until the condition holds (requests run on Rx's IO threads), for 10 s at most. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        // 500 tries with a 20 ms sleep each give the 10 s ceiling; the main looper is idled before
        // each check, so work posted there has run before the condition is read.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }
}
