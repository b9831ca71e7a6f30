/*
 * Every call first sets alpha to 0, so the row stays hidden until its delayed 300 ms animation
 * brings it back.
 */
package util;

import android.view.View;

/**
 * The entry animation of a list row. Type 1 slides the row up from below, any other type fades it
 * in. A position of -1 runs at once; a row's position delays it a little more than the row before,
 * so rows come in one after another.
 */
public final class ItemAnimation {

    public static void animate(View view, int position, int type) {
        // Delays repeat every ten rows: position 12 waits (12 % 10) * 60 = 120 ms, like position
        // 2, while position 9 waits 540 ms.
        long delay = position < 0 ? 0 : (position % 10) * 60L;
        view.setAlpha(0f);
        if (type == 1) {
            view.setTranslationY(view.getResources().getDisplayMetrics().density * 40);
            view.animate().alpha(1f).translationY(0f).setStartDelay(delay).setDuration(300).start();
        } else {
            view.animate().alpha(1f).setStartDelay(delay).setDuration(300).start();
        }
    }
}
