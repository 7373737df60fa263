// Stand-in for Retrofit's executor callback call (renamed; the served class is package-private):
// the call handed to the callback and the call it delegates to.
package unnamed;

import retrofit2.Call;

public final class CallDispatcher {
    public final Call call;
    public final Call delegate;

    public CallDispatcher(Call call, Call delegate) {
        this.call = call;
        this.delegate = delegate;
    }
}
