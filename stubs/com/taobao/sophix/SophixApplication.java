// Stand-in for Sophix's SophixApplication (com.taobao.sophix), the hot-fix SDK: a plain Application; no patch is loaded.
package com.taobao.sophix;

import android.app.Application;

public class SophixApplication extends Application {
}
