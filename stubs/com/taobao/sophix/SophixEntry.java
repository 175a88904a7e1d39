// Stand-in for Sophix's SophixEntry (com.taobao.sophix): names the real Application behind the hot-fix stub.
package com.taobao.sophix;

import android.app.Application;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SophixEntry {
    Class<? extends Application> value();
}
