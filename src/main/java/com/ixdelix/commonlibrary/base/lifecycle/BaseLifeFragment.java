/*
 * Empty abstract subclass of BaseFragment that BaseLifeMVPFragment extends.
 */
package com.ixdelix.commonlibrary.base.lifecycle;

import com.ixdelix.commonlibrary.base.BaseFragment;

public abstract class BaseLifeFragment extends BaseFragment {
}
