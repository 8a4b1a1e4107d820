package androidx.databinding;

/**
 * The app's top mapper, which DataBindingUtil creates: it merges the app module's mapper, which
 * in turn lists the feature modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.bramerel.editor.evtenex.DataBinderMapperImpl());
  }
}
