// Stand-in for the data-binding runtime (the merged mapper the data-binding build generates; no registry serves it).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new vn.briveren.digo.citizens.DataBinderMapperImpl());
    }
}
