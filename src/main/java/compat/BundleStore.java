/*
 * Lets a Bundle-backed store be read and written by key; DataHolder(8) implements it, and for a
 * missing key returns 0 from getInt and the given default from getBoolean.
 */
package compat;

/**
 * Typed access to a store of values kept in a Bundle.
 */
public interface BundleStore {
    Object getBundle();

    boolean getBoolean(String key, boolean defaultValue);

    void putLong(String key, Long value);

    void putString(String key, String value);

    Integer getInt(String key);

    String getString(String key);

    boolean containsKey(String key);

    Long getLong(String key);
}
