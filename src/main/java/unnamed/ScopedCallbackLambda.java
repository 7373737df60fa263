/*
 * One function object serves four callbacks, chosen by mode. Mode 0 detaches a store editor under
 * the store's lock after an IOException, and mode 1 signals a change when a file name matches.
 * Mode 2 reports a completion error and fails pending updates, and any other mode handles an
 * activity result. Each mode casts first, second and the argument to its own types, so the mode
 * must match the objects given at construction.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CancellationException;

public final class ScopedCallbackLambda extends LambdaBase implements Function1 {
    public final byte mode;
    public final Object first;
    public final Object second;

    public ScopedCallbackLambda(Object first, Object second, byte mode) {
        super(1);
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                // obj must be a non-null IOException; the getClass call below forces the null
                // check.
                Unit fallback = Unit.INSTANCE;
                ((IOException)obj).getClass();
                synchronized(((SharedStore)this.first)) {
                    ((StoreEditor)this.second).detach();
                }

                return fallback;
            }
            case 1: {

                Unit updateSignal = Unit.INSTANCE;
                // Only a name equal to the watched file's name sends the signal; any other name
                // just returns Unit.
                if(ObjectChecks.areEqual((String)obj, ((File)this.first).getName())) {
                    ChangeProducerCoroutine controller = (ChangeProducerCoroutine)this.second;
                    // Tries a non-blocking send first; a result of type FailedSendResult leads to
                    // the fallback below.
                    Object handled = controller.channel.trySend_JP2dKIU(updateSignal);
                    if(handled instanceof FailedSendResult) {
                        // Falls back to a blocking send.
                        ThrottlerStartCoroutine throttler = new ThrottlerStartCoroutine(controller, null, (byte) 11);
                        KtHelpers.runBlocking(EmptyCoroutineContext.INSTANCE, throttler);
                    }
                }

                return updateSignal;
            }
            case 2: {
                Unit fallback = Unit.INSTANCE;
                // The callback is invoked first, then the channel is closed with the same error,
                // and only after that is it drained.
                Throwable error = (Throwable)obj;
                ((CompletionCallback)this.first).invoke(error);

                CallbackSet scope = (CallbackSet)this.second;
                EventChannel events = (EventChannel)scope.messages;
                events.closeOrCancel(error, false);
                // Fails every update that is still waiting in the channel.
                while(true) {
                    Object pending = SendResult.getOrNull(events.tryReceive_PtdJZtk());
                    if(pending == null) {
                        return fallback;
                    }

                    UpdateMessage update = (UpdateMessage)pending;
                    // A null error is replaced by a CancellationException, so callers waiting on
                    // an update still fail instead of hanging.
                    update.ack.completeExceptionally(error == null ? new CancellationException("DataStore scope was cancelled before updateData could complete") : error);
                }
            }
        }

        // Reached only for modes other than 0, 1 and 2.
        ActivityResult result = (ActivityResult)obj;
        result.getClass();
        int resultCode = result.resultCode;
        // -1 is Activity.RESULT_OK. Only that code forwards the code and data through first; every
        // other code calls finish on second.
        if(resultCode == -1) {
            ((com.facebook.login.t)this.first).y().i(com.facebook.appevents.n.a(1), resultCode, result.data);
        }
        else {
            ((androidx.fragment.app.n)this.second).finish();
        }

        return Unit.INSTANCE;
    }
}
