/*
 * Opens the serie details screen's report dialog on each click of the view it is attached to,
 * whatever that view is.
 */
package app.ui.listeners;

import android.view.View;

import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

/** A button of the serie details screen; mode 0 is the report button, which opens the report dialog. */
public final class SerieDetailsClickListener implements View.OnClickListener {
    public final SerieDetailsActivity activity;
    public final int mode;

    public SerieDetailsClickListener(SerieDetailsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        activity.showReportDialog();
    }
}
