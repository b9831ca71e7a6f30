/*
 * Confirms a sent report: when the observed report is non-null, it shows a short toast and
 * dismisses the report dialog. The four constructors take the four details activities and store
 * each as a plain Context, because the toast needs nothing more.
 */
package ads;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ixbemex.dutafilk21.data.model.report.Report;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;
import com.ixbemex.dutafilk21.ui.streaming.StreamingetailsActivity;

/**
 * Answer of a details screen's report request (DialogClickListener kinds 0, 2, 7, 9): once the report is back,
 * the user is told and the report dialog closes.
 */
public final class ReportObserver implements Observer<Report> {
    /**
     * Whichever details activity built the observer; only the toast uses it.
     */
    public final Context activity;
    public final Dialog dialog;

    public ReportObserver(AnimeDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public ReportObserver(MovieDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public ReportObserver(SerieDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public ReportObserver(StreamingetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Report report) {
        // A null report shows no toast and leaves the report dialog open.
        if (report != null) {
            Toast.makeText(activity, "Report sent, thank you", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    }
}
