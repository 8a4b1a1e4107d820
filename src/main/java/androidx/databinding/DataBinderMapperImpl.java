package androidx.databinding;

import android.view.View;

/**
 * The app's top mapper, which DataBindingUtil creates: it merges the app module's mapper, which
 * in turn lists the feature modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.bramerel.editor.evtenex.DataBinderMapperImpl());
  }

  /**
   * The fragments inflate their root through the binding in onCreateView and bind the same root
   * again in onViewCreated (XBinding.bind(view)); the binding cleared the root's layout tag, so the
   * root's own binding is handed back, as DataBindingUtil.bind(View) does.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    ViewDataBinding bound = DataBindingUtil.getBinding(view);
    return bound != null ? bound : super.getDataBinder(component, view, layoutId);
  }
}
