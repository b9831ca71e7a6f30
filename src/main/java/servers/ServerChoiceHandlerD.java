/*
 * Holds the given CallbackHolder in a final public field, assigned once in the constructor.
 */
package servers;

import ads.HomeAdController;

/**
 * A resolved-links holder of an anime episode row (its CallbackHolder). MultiActionClickListener
 * sends one of its links to Web Video Caster; nothing in the app builds one.
 */
public class ServerChoiceHandlerD {
    public final HomeAdController.CallbackHolder holder;

    public ServerChoiceHandlerD(HomeAdController.CallbackHolder holder) {
        this.holder = holder;
    }
}
