// Stand-in for Umeng push's tag manager (com.umeng.message.tag.TagManager): keeps the device's tags in memory.
package com.umeng.message.tag;

import com.umeng.message.common.inter.ITagManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TagManager {

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public interface TagListCallBack {
        void onMessage(boolean isSuccess, List<String> result);
    }

    private final Set<String> tags = new LinkedHashSet<>();

    /**
     * Always reports success with a fixed status and calls back before returning; the real one
     * asks the push server.
     */
    public synchronized void addTags(TCallBack callback, String... added) {
        tags.addAll(Arrays.asList(added));
        callback.onMessage(true, new ITagManager.Result("ok"));
    }

    public synchronized void deleteTags(TCallBack callback, String... deleted) {
        tags.removeAll(Arrays.asList(deleted));
        callback.onMessage(true, new ITagManager.Result("ok"));
    }

    public synchronized void getTags(TagListCallBack callback) {
        callback.onMessage(true, new ArrayList<>(tags));
    }
}
