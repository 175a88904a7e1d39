// Stand-in for SmartRefreshLayout 1.x's RefreshLayout: the layout as seen by listeners and header/footer creators.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.ColorRes;

public interface RefreshLayout {
    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId);
}
