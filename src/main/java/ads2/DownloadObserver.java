package ads2;

import com.ixbemex.dutafilk21.data.local.entity.Media;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** The details of a movie picked in the player's list: plays it there. */
public final class DownloadObserver implements Observer<Media> {
    public final MediaAdsAdapter.MediaViewHolder holder;

    public DownloadObserver(MediaAdsAdapter.MediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Media media) {
        MediaAdsAdapter.playMedia(holder.adapter, media);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
