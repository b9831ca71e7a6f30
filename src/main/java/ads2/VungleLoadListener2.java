/*
 * Gives the Vungle load call a callback that ignores both outcomes. The holder argument is not
 * stored.
 */
package ads2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/** The Vungle load before an episode of a serie's seasons in the player; the play callback goes on, so the load result is not needed. */
public class VungleLoadListener2 implements LoadAdCallback {
    public VungleLoadListener2(MovieStreamsAdapter.MovieStreamsHolder owner) {
    }

    @Override
    public void onAdLoad(String id) {
    }

    @Override
    public void onError(String id, VungleException exception) {
    }
}
