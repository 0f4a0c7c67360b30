package androidx.databinding;

/** Looked up by DataBindingUtil (new DataBinderMapperImpl()); AGP generates it in the app: merges the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new video.galberio.app.DataBinderMapperImpl());
    }
}
