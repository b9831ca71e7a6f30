/*
 * Registers a PlayerObserver of the given type on liveData, tied to lifecycleOwner, so updates
 * arrive only while that activity is at least started and stop when it is destroyed.
 */
package player.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

public final class PlayerObserverBinder {

    public static void bindObserver(EasyPlexMainPlayer player,
                                    int observerType,
                                    MutableLiveData liveData,
                                    EasyPlexMainPlayer lifecycleOwner) {
        liveData.observe(lifecycleOwner, new PlayerObserver(player, observerType));
    }
}
