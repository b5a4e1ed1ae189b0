package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates by name. It hands every lookup to the app
 * module's mapper, which adds the library mappers named in its collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ai.solvovex.remotecontrol.DataBinderMapperImpl());
  }
}
