package ads2;

/**
 * Load listener whose callbacks all do nothing; the holder argument is not kept.
 */
public class NullAdLoadListener implements fg.l_2 {

    public NullAdLoadListener(DownloadAdsHelper.DownloadAdsHost viewHolder) {
    }

    @Override
    public void onAdLoad(String placementId) {
    }

    @Override
    public void onError(String placementId, hg.a_2 error) {
    }
}
