/*
 * Maps each speed the dialog offers to its float value and its list position. The constants are
 * declared in display order, so a speed's ordinal is its row.
 */
package speed;

import android.content.Context;

import com.ixbemex.dutafilk21.R;

/** The speeds the player's speed dialog offers, in the order it lists them. */
public enum PlaybackSpeed {
    QUARTER(0.25f), HALF(0.5f), THREE_QUARTERS(0.75f), NORMAL(1f), ONE_QUARTER(1.25f), ONE_HALF(1.5f), DOUBLE(2f);

    private final float speedValue;

    PlaybackSpeed(float speedValue) {
        this.speedValue = speedValue;
    }

    public static PlaybackSpeed[] getAllPlaybackSpeedEnums() {
        return values();
    }

    /** The list position of the given speed; an unlisted speed selects normal. */
    public static int getPlaybackSpeedPositionBySpeedValue(float speed) {
        // This is an exact float match. 1.5f finds ONE_HALF at position 5, while 1.1f matches
        // nothing and falls back to NORMAL at 3.
        for (PlaybackSpeed value : values()) {
            if (value.speedValue == speed) {
                return value.ordinal();
            }
        }
        return NORMAL.ordinal();
    }

    public float getSpeedValue() {
        return speedValue;
    }

    public String getText(Context context) {
        // Other speeds print the float followed by x, so DOUBLE shows 2.0x and QUARTER shows
        // 0.25x.
        return this == NORMAL ? context.getString(R.string.speed_normal) : speedValue + "x";
    }
}
