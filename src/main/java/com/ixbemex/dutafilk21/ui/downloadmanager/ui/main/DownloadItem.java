/*
 * Wraps one stored download so that the list adapters can hold it as a row.
 */
package com.ixbemex.dutafilk21.ui.downloadmanager.ui.main;

import downloadmodel.DownloadInfo;

/** A row of the downloads list. */
public class DownloadItem {
    public final DownloadInfo info;

    public DownloadItem(DownloadInfo info) {
        this.info = info;
    }
}
