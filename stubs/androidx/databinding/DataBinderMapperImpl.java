// Stands in for the class the data binding compiler generates into every app that uses data binding
// (androidx.databinding.DataBinderMapperImpl, which DataBindingUtil instantiates): it merges the
// app module's mapper, com.qualafen.pelteria.DataBinderMapperImpl, which in turn lists its
// dependencies. The mapper is added by its package name, so it is loaded when first needed.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.qualafen.pelteria");
  }
}
