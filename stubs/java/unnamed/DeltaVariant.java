// Stand-in for one of an outside library's variant classes that RuleLoader.createInstance names by
// class (library not identified; nothing in the app builds one).
package unnamed;

public final class DeltaVariant {
}
