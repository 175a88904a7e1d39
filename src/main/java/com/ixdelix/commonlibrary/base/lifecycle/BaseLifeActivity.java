/*
 * Empty subclass of BaseActivity used as the parent of BaseLifeMVPActivity.
 */
package com.ixdelix.commonlibrary.base.lifecycle;

import com.ixdelix.commonlibrary.base.BaseActivity;

public class BaseLifeActivity extends BaseActivity {
}
