package androidx.databinding;

/**
 * The application's mapper: joins this app's mapper and, through its collectDependencies, those of
 * the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.eltara.monitor.DataBinderMapperImpl());
    }
}
