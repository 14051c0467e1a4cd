package settings;

/**
 * Told about changes of a Settings; app.config.ConfigHolder holds one.
 */
public interface SettingsListener {
}
