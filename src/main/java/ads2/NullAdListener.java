package ads2;

/**
 * Listener whose callbacks all do nothing; the view holder argument is not kept.
 */
public class NullAdListener implements fg.l_2 {

    public NullAdListener(MediaAdsAdapter.MediaViewHolder viewHolder) {
    }

    @Override
    public void onAdLoad(String placementId) {
    }

    @Override
    public void onError(String placementId, hg.a_2 error) {
    }
}
