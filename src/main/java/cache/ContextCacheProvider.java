/*
 * Keeps the context whose cache folder, as DataHolderTest shows, holds the lottie_network_cache
 * folder that writeToCache fills.
 */
package cache;

import android.content.Context;

import app.data.CacheProvider;

/**
 * A network cache kept in the context's cache folder.
 */
public final class ContextCacheProvider implements CacheProvider {
    public final Context context;

    public ContextCacheProvider(Context context) {
        this.context = context;
    }
}
