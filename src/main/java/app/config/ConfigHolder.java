/*
 * Abstract base that exposes a Settings object and its SettingsListener as public fields.
 */
package app.config;

import settings.Settings;
import settings.SettingsListener;

public abstract class ConfigHolder {
    public Settings settings;
    public SettingsListener listener;
}
