package settings;

/**
 * A set of settings; app.config.ConfigHolder holds one.
 */
public interface Settings {
}
