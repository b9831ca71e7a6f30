/*
 * Vungle load callback that takes a season-streams row holder but stores nothing and ignores both
 * a finished load and a load error.
 */
package ads2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public class NullAdLoadListener implements LoadAdCallback {

    public NullAdLoadListener(SeasonStreamsAdapter.SeasonStreamsHolder viewHolder) {
    }

    @Override
    public void onAdLoad(String placementId) {
    }

    @Override
    public void onError(String placementId, VungleException error) {
    }
}
