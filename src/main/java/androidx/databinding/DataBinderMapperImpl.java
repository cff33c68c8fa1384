package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: the app's own mapper, which brings the mappers
 * of its modules and libraries with it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.vellalix.hepaikbdjp.DataBinderMapperImpl());
  }
}
