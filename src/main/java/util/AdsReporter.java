/*
 * Turns outcomes of the play and ad flows into user messages: three kinds of OK-only alert
 * dialogs, all built by one private helper, and short toasts for errors. Many public methods are
 * alternate names that forward to the same dialog or toast, so callers using different names see
 * the same text.
 */
package util;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ixbemex.dutafilk21.R;

/**
 * The messages of the play and ad flows: a dialog when a title has no stream, is for premium
 * members only or wants Wi-Fi, a toast when an ad or a request fails.
 */
public final class AdsReporter {

    /**
     * Uses the app's alert theme and an OK button with no listener, so OK only closes the dialog;
     * title and message are string resource ids.
     */
    private static void dialog(Context context, int title, int message) {
        new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    // ---- no stream

    public static void showNoStreamAvailable(Context context) {
        dialog(context, R.string.no_stream_title, R.string.no_stream_message);
    }

    public static void showNoStreamsAvailable(Context context) {
        // Forwards to showNoStreamAvailable, as the other no-stream names below do, so all five
        // show one dialog.
        showNoStreamAvailable(context);
    }

    public static void showNoStreamDialog(Context context) {
        showNoStreamAvailable(context);
    }

    public static void showStreamsUnavailable(Context context) {
        showNoStreamAvailable(context);
    }

    public static void showStreamUnavailable(Context context) {
        showNoStreamAvailable(context);
    }

    // ---- premium only

    public static void showPremiumRequired(Context context) {
        dialog(context, R.string.premium_required_title, R.string.premium_required_message);
    }

    public static void showPremiumDialog(Context context) {
        // This and the other premium names below all forward to showPremiumRequired and show the
        // same dialog.
        showPremiumRequired(context);
    }

    public static void showPremiumMessage(Context context) {
        showPremiumRequired(context);
    }

    public static void showSubscriptionRequired(Context context) {
        showPremiumRequired(context);
    }

    public static void showRestrictedDialog(Context context) {
        showPremiumRequired(context);
    }

    // ---- Wi-Fi only

    public static void showWifiWarning(Context context) {
        dialog(context, R.string.wifi_only_title, R.string.wifi_only_message);
    }

    public static void showWifiOnlyDialog(Context context) {
        // The only other Wi-Fi name; it shows the same dialog as showWifiWarning.
        showWifiWarning(context);
    }

    // ---- toasts

    public static void showMessage(Context context, String message) {
        // Shows the caller's text as given, while the other toasts take theirs from string
        // resources.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** A request of the screen failed or brought nothing it can open. */
    public static void showError(Context context) {
        Toast.makeText(context, R.string.request_error, Toast.LENGTH_SHORT).show();
    }

    /** What the user asked for stays closed: the unlocking ad failed, or the title is premium. */
    public static void report(Context context) {
        Toast.makeText(context, R.string.content_unavailable, Toast.LENGTH_SHORT).show();
    }

    public static void reportError(Context context) {
        Toast.makeText(context, R.string.ad_error, Toast.LENGTH_SHORT).show();
    }

    public static void showAdError(Context context) {
        // Same ad-error toast as reportError.
        reportError(context);
    }
}
