package ads2;

import videoads.VideoAdLoadListener;
import videoerror.VideoAdError;

/**
 * Every callback is a no-op, and the constructor argument is not kept.
 */
public class AdLoadListener implements VideoAdLoadListener {

	public AdLoadListener(AdHost.Listener listener) {}

	@Override
	public void onAdLoad(String s) {}

	@Override
	public void onError(String s, VideoAdError error) {}
}
