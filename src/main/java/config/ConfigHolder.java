/*
 * Caches the settings in a field that is loaded once from preferences when the object is built.
 * saveSettings replaces the field and persists the JSON, so reads never touch storage after
 * startup.
 */
package config;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

import settings.SettingsData;

/**
 * The settings manager: keeps the app settings of the backend's last settings answer, in memory and in the shared
 * preferences so that they are there from the start on the next launch.
 */
@Singleton
public class ConfigHolder {

    static final String KEY_SETTINGS = "settings";

    private final SharedPreferences preferences;
    private final Gson gson;
    /**
     * Set in the constructor and replaced only by saveSettings.
     */
    private SettingsData settings;

    @Inject
    public ConfigHolder(SharedPreferences preferences, Gson gson) {
        this.preferences = preferences;
        this.gson = gson;
        String stored = preferences.getString(KEY_SETTINGS, null);
        // Before the first answer every switch is off and every id is null.
        settings = stored != null ? gson.fromJson(stored, SettingsData.class) : new SettingsData();
    }

    public SettingsData getSettings() {
        return settings;
    }

    /**
     * get and getConfig return the same cached object as getSettings.
     */
    public SettingsData get() {
        return settings;
    }

    public SettingsData getConfig() {
        return settings;
    }

    public void saveSettings(SettingsData settings) {
        this.settings = settings;
        // apply() writes asynchronously, so the field is updated first and callers see the new
        // settings at once.
        preferences.edit().putString(KEY_SETTINGS, gson.toJson(settings)).apply();
    }
}
