/*
 * Vungle load callback that ignores its constructor argument and does nothing when an ad loads or
 * fails.
 */
package ads2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public class AdLoadListener implements LoadAdCallback {

	public AdLoadListener(AdHost.ViewHolder listener) {}

	@Override
	public void onAdLoad(String s) {}

	@Override
	public void onError(String s, VungleException error) {}
}
