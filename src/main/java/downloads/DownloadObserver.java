/*
 * Watches a download row's LiveData and hands every change to the row's view holder; the first
 * change that reports STATUS_COMPLETED also opens the downloaded file.
 */
package downloads;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.ixbemex.dutafilk21.ui.downloadmanager.ui.main.DownloadItem;
import com.ixbemex.dutafilk21.ui.downloadmanager.ui.main.DownloadsFragment;

import downloadlist.DownloadAdapter;
import downloadmodel.DownloadInfo;

/** Follows an opened row: shows its progress, and opens its file once, when it is done. */
public class DownloadObserver implements Observer<DownloadInfo> {
    public final DownloadAdapter.DownloadHolder holder;
    public final Context context;
    public final DownloadItem item;
    /**
     * Kept per observer, so a second observer on the same row would open the file again; it is set
     * before openFile so a repeated COMPLETED update is ignored.
     */
    private boolean opened;

    public DownloadObserver(DownloadAdapter.DownloadHolder holder, Context context, DownloadItem item) {
        this.holder = holder;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onChanged(DownloadInfo info) {
        // A removed row has nothing left to show.
        if (info == null) {
            return;
        }
        holder.showProgress(info);
        if (info.status == DownloadInfo.STATUS_COMPLETED && !opened) {
            opened = true;
            DownloadsFragment.openFile(context, info);
        }
    }
}
