/*
 * Walks the app's screens from the splash screen, at most five of them, printing the visible texts
 * of each. Each pass waits for the current screen to start another, prints its view tree, then
 * builds the started activity from the captured intent.
 */
package com.ixbemex.dutafilk21;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbemex.dutafilk21.ui.splash.SplashActivity;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): starts the backend, then the launcher under
 * Robolectric, follows the screens it opens, and prints what each one shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend.start();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The walk is capped at five screens, so a chain that cycles back to an earlier screen
        // still ends.
        for (int i = 0; i < 5 && screen != null; i++) {
            Activity shown = screen;
            // Waits for the screen's requests and for the next screen it opens (5 s at most).
            TestSupport.await(() -> shadowOf(shown).peekNextStartedActivity() != null);
            System.out.println("== " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView(), "  ");
            // Pops the started intent; null means the wait above timed out with no new screen, and
            // that ends the walk.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) break;
            // The class is loaded by its name from the intent's component; asSubclass throws
            // ClassCastException if that class is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
    }

    private static void print(View view, String indent) {
        // An invisible or gone view skips its whole subtree, so its visible children are not
        // printed either.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are printed with their parent's indent, so the output is a flat list, not a
            // nested tree.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
