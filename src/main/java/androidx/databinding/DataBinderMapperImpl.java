package androidx.databinding;

/**
 * What the data-binding compiler generates for an app module: DataBindingUtil instantiates this
 * class by name and asks it for every binding. It registers the app's own mapper,
 * cc.bb.DataBinderMapperImpl. That mapper is registered by its package name (MergedDataBinderMapper
 * loads "cc.bb.DataBinderMapperImpl" on first use) so this class compiles whether or not the
 * mapper is in the build yet; once it is, `addMapper(new cc.bb.DataBinderMapperImpl())` is the
 * equivalent direct form.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("cc.bb");
    }
}
