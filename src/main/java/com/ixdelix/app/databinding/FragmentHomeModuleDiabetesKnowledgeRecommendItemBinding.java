/*
 * Base type for one knowledge-recommend list item binding. It holds the bound
 * DiabetesKnowledgeRecommendBean in mItem, readable through getItem, and leaves setItem to a
 * subclass, which must store the bean and schedule a rebind.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesKnowledgeRecommendBean;

public abstract class FragmentHomeModuleDiabetesKnowledgeRecommendItemBinding extends ViewDataBinding {
  @Bindable
  protected DiabetesKnowledgeRecommendBean mItem;

  protected FragmentHomeModuleDiabetesKnowledgeRecommendItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable DiabetesKnowledgeRecommendBean item);

  @Nullable
  public DiabetesKnowledgeRecommendBean getItem() {
    return mItem;
  }
}
