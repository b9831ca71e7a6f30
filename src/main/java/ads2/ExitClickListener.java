/*
 * Quits the app when clicked. Types 0 and 1 show a short toast, finish every activity in the task
 * and end the process two seconds later. Type 2 and any other value only finish the task's
 * activities from the splash screen.
 */
package ads2;

import android.os.Handler;
import android.os.Looper;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.ui.base.BaseActivity;
import com.ixbemex.dutafilk21.ui.splash.SplashActivity;

public final class ExitClickListener implements View.OnClickListener {
    public final int type;
    public final Context context;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.context, R.string.about_changelog_link, 0).show();
                ((BaseActivity) this.context).finishAffinity();
                // Posting System.exit(0) with a 2000 ms delay on the main looper lets onClick
                // return first, and gives the finishing activities time to close before the
                // process ends.
                new Handler(Looper.getMainLooper()).postDelayed(() -> System.exit(0), 2000);
                return;
            case 1:
                Toast.makeText(this.context, R.string.about_changelog_link, 0).show();
                ((BaseActivity) this.context).finishAffinity();
                new Handler(Looper.getMainLooper()).postDelayed(() -> System.exit(0), 2000);
                return;
            case 2:
                ((SplashActivity) this.context).finishAffinity();
                return;
            default:
                ((SplashActivity) this.context).finishAffinity();
                return;
        }
    }

    public ExitClickListener(Context context, int i) {
        this.type = i;
        // Both branches store the same context, so only the type affects what a click does.
        if (i != 1 && i != 2) {
            this.context = context;
        } else {
            this.context = context;
        }
    }
}
