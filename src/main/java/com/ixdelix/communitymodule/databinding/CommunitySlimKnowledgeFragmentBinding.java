/*
 * Base binding type for a layout that has no variables and exposes no views as fields; it only
 * forwards its arguments to ViewDataBinding.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CommunitySlimKnowledgeFragmentBinding extends ViewDataBinding {
    protected CommunitySlimKnowledgeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
