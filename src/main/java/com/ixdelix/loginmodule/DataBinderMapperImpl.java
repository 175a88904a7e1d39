/*
 * Maps the three login layouts of this module to their binding classes. getDataBinder looks the
 * layout id up in sLayouts, checks that the root view carries the tag "layout/<name>_0" and builds
 * the matching BindingImpl. getLayoutId does the reverse, from tag to layout id. Layouts outside
 * these three give null or 0. collectDependencies names three further mappers from other
 * libraries.
 */
package com.ixdelix.loginmodule;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.loginmodule.databinding.LoginFragmentCoorperationBindingImpl;
import com.ixdelix.loginmodule.databinding.LoginFragmentLoginPasswordBindingImpl;
import com.ixdelix.loginmodule.databinding.LoginFragmentTreatyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LOGINFRAGMENTCOORPERATION = 1;

  private static final int LAYOUT_LOGINFRAGMENTLOGINPASSWORD = 2;

  private static final int LAYOUT_LOGINFRAGMENTTREATY = 3;

  private static final android.util.SparseIntArray sLayouts;

  static {
    // Maps a layout resource id to a local constant 1–3. SparseIntArray.get returns 0 for an
    // unknown id, and the > 0 checks below treat that as not handled here.
    sLayouts = new android.util.SparseIntArray(3);
    sLayouts.put(R.layout.login_fragment_coorperation, LAYOUT_LOGINFRAGMENTCOORPERATION);
    sLayouts.put(R.layout.login_fragment_login_password, LAYOUT_LOGINFRAGMENTLOGINPASSWORD);
    sLayouts.put(R.layout.login_fragment_treaty, LAYOUT_LOGINFRAGMENTTREATY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixdelix.commonlibrary.DataBinderMapperImpl());
    result.add(new com.dratavan.android.lib.databinding.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only id 0 is known ("_all"); the SparseArray returns null for any other id.
    return InnerBrLookup.sKeys.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = sLayouts.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout of this module whose root has no tag is an error. A tag that names another
      // variant throws IllegalArgumentException in the matching case below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LOGINFRAGMENTCOORPERATION: {
          if("layout/login_fragment_coorperation_0".equals(tag)) {
            return new LoginFragmentCoorperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_coorperation is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENTLOGINPASSWORD: {
          if("layout/login_fragment_login_password_0".equals(tag)) {
            return new LoginFragmentLoginPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_login_password is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENTTREATY: {
          if("layout/login_fragment_treaty_0".equals(tag)) {
            return new LoginFragmentTreatyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_treaty is invalid. Received: " + tag);
        }
      }
    }
    // null tells the caller that this mapper does not bind the given layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0. For example, "layout/login_fragment_treaty_0" gives
    // R.layout.login_fragment_treaty and anything else gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = sLayouts.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The multi-root form has no cases for these layouts, so after the tag check on the first
      // view it returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/login_fragment_coorperation_0", com.ixdelix.loginmodule.R.layout.login_fragment_coorperation);
      sKeys.put("layout/login_fragment_login_password_0", com.ixdelix.loginmodule.R.layout.login_fragment_login_password);
      sKeys.put("layout/login_fragment_treaty_0", com.ixdelix.loginmodule.R.layout.login_fragment_treaty);
    }
  }
}
