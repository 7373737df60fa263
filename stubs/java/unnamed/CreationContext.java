// Stand-in for an outside library's creation context that RuleLoader.createInstance reads (its
// source); the library is not identified and nothing in the app builds that form.
package unnamed;

public final class CreationContext {
    public final SourceHandle source;

    public CreationContext(SourceHandle source) {
        this.source = source;
    }
}
