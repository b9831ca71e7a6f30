/*
 * Ties the add-download dialog's listener slot to one AddDownloadState, which stays the same
 * instance for the holder's whole life.
 */
package downloads;

import com.ixbemex.dutafilk21.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import com.ixbemex.dutafilk21.ui.downloadmanager.ui.adddownload.AddDownloadState;

/** Holds the add-download dialog's state for its confirm button. */
public class AddDownloadHolder implements AddDownloadDialog.Listener {
    public final AddDownloadState state;

    public AddDownloadHolder(AddDownloadState state) {
        this.state = state;
    }
}
