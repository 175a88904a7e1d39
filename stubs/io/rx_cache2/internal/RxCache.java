// Stand-in for RxCache (io.rx_cache2.internal): a file cache behind the provider interfaces the code declares.
package io.rx_cache2.internal;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.victoralbertos.jolyglot.JolyglotGenerics;

/**
 * Each provider method takes the loader Observable and optionally a DynamicKey and an EvictProvider.
 * Its result is stored as JSON in the cache dir under the method's name and the key, and served from there
 * until its LifeCache runs out or an evict asks for a fresh load.
 */
public final class RxCache {

    private final File dir;
    private final JolyglotGenerics jolyglot;

    private RxCache(File dir, JolyglotGenerics jolyglot) {
        this.dir = dir;
        this.jolyglot = jolyglot;
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? method.invoke(this, args) : provide(method, args));
    }

    @SuppressWarnings("unchecked")
    private Observable<Object> provide(Method method, Object[] args) {
        Observable<Object> loader = null;
        Object key = "";
        EvictProvider evict = null;
        for (Object arg : args) {
            if (arg instanceof Observable) loader = (Observable<Object>) arg;
            else if (arg instanceof DynamicKey) key = ((DynamicKey) arg).getDynamicKey();
            else if (arg instanceof EvictProvider) evict = (EvictProvider) arg;
        }
        final Observable<Object> source = loader;
        final String prefix = "rxcache_" + method.getName() + "$";
        final File record = new File(dir, prefix + String.valueOf(key).replaceAll("[^A-Za-z0-9._-]", "_"));
        final EvictProvider evictProvider = evict;
        return Observable.defer(() -> {
            if (evictProvider != null && evictProvider.evict()) {
                if (evictProvider instanceof EvictDynamicKey) {
                    record.delete();
                } else {
                    File[] all = dir.listFiles((d, name) -> name.startsWith(prefix));
                    if (all != null) for (File f : all) f.delete();
                }
            }
            // Each hit reads and parses the file again, whereas RxCache also keeps records in a
            // memory layer in front of its disk cache.
            if (record.isFile() && !expired(method, record)) {
                String json = new String(Files.readAllBytes(record.toPath()), StandardCharsets.UTF_8);
                Object cached = jolyglot.fromJson(json, dataType(method));
                if (cached != null) return Observable.just(cached);
            }
            return source.map(data -> {
                write(record, jolyglot.toJson(data));
                return data;
            });
        });
    }

    private static boolean expired(Method method, File record) {
        LifeCache life = method.getAnnotation(LifeCache.class);
        return life != null
                && System.currentTimeMillis() - record.lastModified() > life.timeUnit().toMillis(life.duration());
    }

    /** The T of the method's Observable&lt;T&gt; return type. */
    private static Type dataType(Method method) {
        // A Reply<T> return type is not unwrapped here, whereas RxCache answers such a method with
        // the data wrapped in a Reply that names its source.
        Type returned = method.getGenericReturnType();
        return returned instanceof ParameterizedType
                ? ((ParameterizedType) returned).getActualTypeArguments()[0] : Object.class;
    }

    private void write(File record, String json) throws IOException {
        dir.mkdirs();
        Files.write(record.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    public static class Builder {

        public RxCache persistence(File cacheDirectory, JolyglotGenerics jolyglot) {
            return new RxCache(cacheDirectory, jolyglot);
        }
    }
}
