package compat;

/**
 * Typed access to a store of values kept in a Bundle.
 */
public interface BundleStore {
    Object getBundle();

    boolean getBoolean2(String key, boolean defaultValue);

    void putLong2(String key, Long value);

    void putString2(String key, String value);

    Integer getInt2(String key);

    String getString2(String key);

    boolean containsKey2(String key);

    Long getLong2(String key);
}
