/*
 * Turns an asynchronous result into a CacheLookup and stores it in the owner's cache field before
 * returning it. In mode 0 the input is a CacheKeyException: it is logged, and the lookup falls
 * back to the owner's legacy state with no response. Any other mode wraps a CacheResponse together
 * with a LegacyCacheKey built from its key.
 */
package unnamed;

public final class ResultRouter implements ResultFunction {
    public final int mode;
    public final CacheLookupOwner owner;

    public ResultRouter(CacheLookupOwner webViewViewModel, int i) {
        this.mode = i;
        this.owner = webViewViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.mode;
        CacheLookupOwner webViewViewModel = this.owner;
        switch (i) {
            case 0:
                // Mode 0 expects an exception as input. Any other object throws ClassCastException
                // here.
                CacheKeyException donatedCacheKeyException = (CacheKeyException) obj;
                int i2 = Log.LOG_LEVEL;
                Log.warn("", donatedCacheKeyException);
                Log.info("Failed to get a cache key, reverting to legacy flow.");
                CacheLookup cacheLookup = new CacheLookup(null, webViewViewModel.getLegacyState());
                webViewViewModel.cache = cacheLookup;
                return cacheLookup;
            default:
                CacheResponse cacheResponse = (CacheResponse) obj;
                CacheLookup cacheLookup2 = new CacheLookup(cacheResponse, new LegacyCacheKey(cacheResponse.key));
                webViewViewModel.cache = cacheLookup2;
                return cacheLookup2;
        }
    }
}
