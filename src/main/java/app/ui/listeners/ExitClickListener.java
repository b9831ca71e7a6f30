/*
 * Click handler with two roles chosen by action. Action 0 forwards the click to the stream button
 * in the owner's binding. Any other value shows a toast and closes the app.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.ui.base.BaseActivity;

public final class ExitClickListener implements View.OnClickListener {
    public final int action;
    public final EpisodeStreamsAdapter.DetailsAdHost owner;

    public ExitClickListener(EpisodeStreamsAdapter.DetailsAdHost owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.owner.binding.streamButton.performClick();
                return;
            default:
                // Closing takes two steps. First, finishAffinity ends this activity and those
                // below it in the task that share its affinity. Then, two seconds later,
                // System.exit is run on the main looper to end the process, which leaves time for
                // the toast to appear.
                EpisodeStreamsAdapter.DetailsAdHost host = this.owner;
                Toast.makeText(host.adapter.context, R.string.about_changelog_link, Toast.LENGTH_SHORT).show();
                ((android.app.Activity) host.adapter.context).finishAffinity();
                new Handler(Looper.getMainLooper()).postDelayed(() -> System.exit(0), 2000);
                return;
        }
    }
}
