package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads. The app's mapper collects every module's; until com.ixdelix.app joins the build,
 * this adds the mappers of the modules that are in it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new com.dratavan.android.lib.databinding.DataBinderMapperImpl());
    addMapper(new com.ixdelix.commonlibrary.DataBinderMapperImpl());
    addMapper(new com.ixdelix.loginmodule.DataBinderMapperImpl());
    addMapper("com.ixdelix.communitymodule"); // by name: found once the module is in the build
    addMapper("com.ixdelix.caloriemodule"); // by name: found once the module is in the build
    addMapper("com.hyphenate.easeui"); // by name: found once the module is in the build
    addMapper("com.ixdelix.peripheral.wristbandmodule"); // by name: found once the module is in the build
    addMapper("com.ixdelix.remmberstepmodule"); // by name: found once the module is in the build
  }
}
