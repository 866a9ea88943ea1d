package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil creates on first use (as the data-binding
 * compiler writes it): the app module's mapper, with the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garlatec.android.DataBinderMapperImpl());
  }
}
