// Stand-in for an outside library's instance factory that RuleLoader.createInstance calls with a
// source and the variant class to build; the library is not identified and nothing in the app
// builds that form.
package unnamed;

public interface VariantFactory {
    Object create(SourceHandle source, Class type);
}
