/*
 * Handles a restart tap: it shows a short toast, finishes the activity together with the others
 * sharing its task affinity, then ends the whole process two seconds later.
 */
package listeners;

import android.os.Handler;
import android.os.Looper;
import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.ixbemex.dutafilk21.R;

/**
 * The "restart" button of the unlock dialogs. Like the other restart buttons of the app it shows
 * the toast, closes every activity of the task and ends the process; the kind only numbers the
 * screen it sits on.
 */
public final class RestartListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public RestartListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity, R.string.about_changelog_link, Toast.LENGTH_SHORT).show();
        // Finishing the activities first means no screen of the app is left in the task when the
        // process exits.
        activity.finishAffinity();
        // The two-second delay gives the toast time to appear before System.exit(0) kills the
        // process; posting to the main looper runs the exit on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> System.exit(0), 2000);
    }
}
