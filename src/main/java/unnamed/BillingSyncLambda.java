package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientKotlinKt;
import com.android.billingclient.api.QueryPurchasesParams;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Billing client work of the billing helper (Config), by kind: 0 connects the client when it has
 * no service connection (it then reads the products and purchases again), 1 asks Play for the
 * one-time purchases and 2 for the subscriptions (both return Play's PurchasesResult).
 */
public final class BillingSyncLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<?>, Object> {
    public final Config host;
    public final byte kind;
    private int label;

    @SuppressWarnings("unchecked")
    public BillingSyncLambda(Config host, Continuation<?> completion, byte kind) {
        super(2, (Continuation<Object>) completion);
        this.host = host;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new BillingSyncLambda(host, completion, kind);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<?> completion) {
        return ((BillingSyncLambda) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        switch (kind) {
            case 0:
                ResultKt.throwOnFailure(result);
                host.connect();
                return Unit.INSTANCE;
            case 1:
            case 2:
                if (label == 0) {
                    ResultKt.throwOnFailure(result);
                    label = 1;
                    String type = kind == 1 ? BillingClient.ProductType.INAPP : BillingClient.ProductType.SUBS;
                    QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(type).build();
                    // Returns COROUTINE_SUSPENDED while Play answers; the answer then comes back
                    // here as the result, with label 1.
                    return BillingClientKotlinKt.queryPurchasesAsync(host.billingClient, params, this);
                }
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("BillingSyncLambda kind " + kind);
        }
    }
}
