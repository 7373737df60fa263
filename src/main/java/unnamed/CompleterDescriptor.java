package unnamed;

public final class CompleterDescriptor extends CompleterFutureBase {

    public final WeakOwnerFuture completer;

    public CompleterDescriptor(WeakOwnerFuture weakOwnerFuture) {
        this.completer = weakOwnerFuture;
    }

    @Override // unnamed.CompleterFutureBase
    public final String describe() {
        Object obj = completer.ownerRef.get();
        if (obj == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + ((RequestBuilder2) obj).tag + "]";
    }
}
