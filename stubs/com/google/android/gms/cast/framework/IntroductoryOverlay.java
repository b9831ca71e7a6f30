/* Stand-in for the Google Cast framework (com.google.android.gms.cast.framework), which needs Google Play
   services and so cannot run here: the overlay that introduces the cast button. show() lays a plain view
   with the title over the activity; a tap on it, or remove(), takes it away and tells the listener. A
   single-time overlay is shown once per install: as the SDK does, it remembers that in the default
   shared preferences. */
package com.google.android.gms.cast.framework;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

public interface IntroductoryOverlay {

    void show();

    void remove();

    interface OnOverlayDismissedListener {
        void onOverlayDismissed();
    }

    class Builder {
        // The SDK's key for "a single-time overlay was shown".
        private static final String SHOWN_KEY = "cast_intro_overlay_shown";

        private final Activity activity;
        private String titleText;
        private boolean singleTime;
        private OnOverlayDismissedListener listener;

        /**
         * menuItem is ignored, so the overlay covers the whole window; the SDK centres its
         * highlight on that item's cast button.
         */
        public Builder(Activity activity, MenuItem menuItem) {
            this.activity = activity;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setSingleTime() {
            this.singleTime = true;
            return this;
        }

        public Builder setOnOverlayDismissedListener(OnOverlayDismissedListener listener) {
            this.listener = listener;
            return this;
        }

        public IntroductoryOverlay build() {
            final Activity activity = this.activity;
            final String titleText = this.titleText;
            final boolean singleTime = this.singleTime;
            final OnOverlayDismissedListener listener = this.listener;
            return new IntroductoryOverlay() {
                private TextView view;

                @Override
                public void show() {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
                    if (view != null || (singleTime && preferences.getBoolean(SHOWN_KEY, false))) {
                        return;
                    }
                    if (singleTime) {
                        preferences.edit().putBoolean(SHOWN_KEY, true).apply();
                    }
                    view = new TextView(activity);
                    view.setText(titleText);
                    view.setOnClickListener(v -> remove());
                    ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }

                @Override
                public void remove() {
                    if (view == null) {
                        return;
                    }
                    ((ViewGroup) view.getParent()).removeView(view);
                    view = null;
                    if (listener != null) {
                        new Handler(Looper.getMainLooper()).post(listener::onOverlayDismissed);
                    }
                }
            };
        }
    }
}
