package servers;

import ads.HomeAdController;

/**
 * A resolved-links holder of an anime episode row (its CallbackHolder). MultiActionClickListener's
 * Web Video Caster mode for it ends in throw null, so nothing in the app builds one.
 */
public class ServerChoiceHandler {
    public final HomeAdController.CallbackHolder holder;

    public ServerChoiceHandler(HomeAdController.CallbackHolder holder) {
        this.holder = holder;
    }
}
