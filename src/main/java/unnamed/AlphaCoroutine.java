/*
 * Sets the alpha of the view in the BannerManager.banners holder stored under "main" to the value
 * captured at construction. create copies that alpha into a new instance for another completion,
 * and invoke builds one and runs it at once with the unit result.
 */
package unnamed;

public final class AlphaCoroutine extends SuspendLambda2 implements BinaryInvoker {
    public final float alpha;

    public AlphaCoroutine(float alpha, Continuation3 completion) {
        super(2, completion);
        this.alpha = alpha;
    }

    @Override
    public final Continuation3 create(Object value, Continuation3 completion) {
        return new AlphaCoroutine(this.alpha, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AlphaCoroutine)this.create(((CoroutineScope2)p1), ((Continuation3)p2))).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        HashUtils.throwOnFailure($result);
        BannerHolder holder = (BannerHolder)BannerManager.banners.get("main");
        // With no "main" holder registered, nothing changes and the unit result is still returned.
        if(holder != null) {
            holder.view.setAlpha(this.alpha);
        }

        return UnitValue.INSTANCE;
    }
}
