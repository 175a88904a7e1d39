// Stand-in for RxCache's EvictProvider (io.rx_cache2): when true, drops every record of the provider.
package io.rx_cache2;

public class EvictProvider {

    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
