// Stand-in for RxCache's EvictDynamicKey (io.rx_cache2): when true, drops the record of the call's DynamicKey.
package io.rx_cache2;

public class EvictDynamicKey extends EvictProvider {

    public EvictDynamicKey(boolean evict) {
        super(evict);
    }
}
