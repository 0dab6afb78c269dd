// Stand-in for androidx.databinding.DataBinderMapperImpl, the mapper that the data binding
// compiler generates into every app; the runtime's DataBindingUtil uses it.
package androidx.databinding;

/**
 * The app's mapper (and through it the base adapters library's).
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.bravalia.allinone.onlineshopping.DataBinderMapperImpl());
    }
}
