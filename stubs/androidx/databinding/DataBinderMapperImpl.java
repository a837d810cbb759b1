// Stands in for the app-level mapper the data binding compiler generates
// (androidx.databinding.DataBinderMapperImpl), which DataBindingUtil creates: it merges the
// mapper of the app module, whose own dependencies it then collects.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.qualafen.pelteria.DataBinderMapperImpl());
  }
}
