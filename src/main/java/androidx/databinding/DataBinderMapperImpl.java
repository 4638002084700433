package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it merges this app's mapper (and, through it, the mappers it
 * depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.calleza.aichat.DataBinderMapperImpl());
  }
}
