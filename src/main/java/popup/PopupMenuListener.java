/*
 * Handles the menu of one download row. On the remove item it deletes the download's database row
 * and then its file, on an io thread. The subscription is kept in the adapter's disposables, and
 * the adapter and its repository are reached through the holder, so all rows share them.
 */
package popup;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.ui.downloadmanager.ui.main.DownloadItem;

import java.io.File;

import downloadlist.DownloadAdapter;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/** The menu of a running or finished download: remove it, with its file. */
public final class PopupMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final DownloadAdapter.DownloadHolder holder;
    public final DownloadItem item;

    public PopupMenuListener(DownloadAdapter.DownloadHolder holder, DownloadItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Any other item returns false, so the menu can pass it on to other handling.
        if (menuItem.getItemId() != R.id.action_remove_download) {
            return false;
        }
        DownloadAdapter adapter = holder.adapter;
        // The work runs on Schedulers.io(), off the main thread. The row is deleted before the
        // file, and the file path is built from the stored dirPath and fileName.
        adapter.disposables.add(Completable.fromAction(() -> {
            adapter.repository.downloadDao.deleteDownload(item.info);
            new File(item.info.dirPath, item.info.fileName).delete();
        }).subscribeOn(Schedulers.io()).subscribe());
        return true;
    }
}
