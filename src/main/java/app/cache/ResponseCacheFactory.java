/*
 * Stateless Dagger factory shared through one static instance; each get() builds a brand-new
 * ResponseCache, so callers sharing one instance must keep it themselves.
 */
package app.cache;

import dagger.internal.Factory;

public final class ResponseCacheFactory implements Factory<ResponseCache> {
    @Override
    public ResponseCache get() {
        return new ResponseCache();
    }

    private static final ResponseCacheFactory instance =  new ResponseCacheFactory();
    public static ResponseCacheFactory getInstance() {
        return instance;
    }
}
