package servers;

import ads.HomeAdController;

/**
 * A resolved-links holder of an anime episode row (its CallbackHolder). MultiActionClickListener's
 * Web Video Caster mode for it ends in throw null, so nothing in the app builds one.
 */
public class ServerChoiceHandlerC {
    public final HomeAdController.CallbackHolder holder;

    public ServerChoiceHandlerC(HomeAdController.CallbackHolder holder) {
        this.holder = holder;
    }
}
