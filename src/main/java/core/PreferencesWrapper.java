package core;

/**
 * The push service's preferences, handed in by its caller.
 */
public interface PreferencesWrapper {
}
