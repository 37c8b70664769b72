package app.data;

/**
 * Where the network cache's folder comes from.
 */
public interface CacheProvider {
}
