package androidx.databinding;

/** The mapper that DataBindingUtil loads: the app's, which collects every module's. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixdelix.app.DataBinderMapperImpl());
  }
}
