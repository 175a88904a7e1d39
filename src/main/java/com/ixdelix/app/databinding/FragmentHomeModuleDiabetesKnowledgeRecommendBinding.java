/*
 * Exposes the knowledge-recommend panel's RecyclerView as a public final field that the
 * constructor sets once; a subclass supplies the view and the binding logic.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHomeModuleDiabetesKnowledgeRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvKnowledgeRecommend;

  protected FragmentHomeModuleDiabetesKnowledgeRecommendBinding(Object _bindingComponent,
      View _root, int _localFieldCount, RecyclerView rvKnowledgeRecommend, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvKnowledgeRecommend = rvKnowledgeRecommend;
  }
}
