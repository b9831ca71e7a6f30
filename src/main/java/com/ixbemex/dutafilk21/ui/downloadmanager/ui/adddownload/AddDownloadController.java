/*
 * Groups the four objects that adding a download shares: a working DownloadInfo, the saved
 * download settings, the presenter that supplies the default folder, and the download repository.
 * AddDownloadDialog builds one in onCreate and reaches it later through AddDownloadHolder and
 * AddDownloadState.
 */
package com.ixbemex.dutafilk21.ui.downloadmanager.ui.adddownload;

import downloadmodel.DownloadInfo;
import downloadtask.AddDownloadPresenter;
import downloadtask.DownloadSettings;
import repositories.DownloadRepository;

/** What adding a download works on: the dialog's current values, the saved folder, the default folder and the rows. */
public class AddDownloadController {
    /** The values as the dialog shows them now; the folder picker changes dirPath. */
    public final DownloadInfo params;
    public final DownloadSettings prefs;
    public final AddDownloadPresenter presenter;
    public final DownloadRepository repository;

    public AddDownloadController(DownloadInfo params, DownloadSettings prefs, AddDownloadPresenter presenter, DownloadRepository repository) {
        this.params = params;
        this.prefs = prefs;
        this.presenter = presenter;
        this.repository = repository;
    }
}
