/*
 * Runs one of nineteen static methods on com.inmobi.media.u90 against the stored target, chosen by
 * the kind byte fixed at construction, and returns that call's result.
 */
package unnamed;

public final class ZeroArgDispatcher implements NoArgFunction {

    public final byte kind;
    public final com.inmobi.media.u90 target;

    public ZeroArgDispatcher(com.inmobi.media.u90 target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 call a and b, 2 to 9 call l to s, and 10 to 17 call c to j. Any other
        // value, negative bytes included, falls to k, so reordering cases changes which method
        // each existing kind reaches.
        switch (this.kind) {
            case  0 : return com.inmobi.media.u90.a(this.target);
            case  1 : return com.inmobi.media.u90.b(this.target);
            case  2 : return com.inmobi.media.u90.l(this.target);
            case  3 : return com.inmobi.media.u90.m(this.target);
            case  4 : return com.inmobi.media.u90.n(this.target);
            case  5 : return com.inmobi.media.u90.o(this.target);
            case  6 : return com.inmobi.media.u90.p(this.target);
            case  7 : return com.inmobi.media.u90.q(this.target);
            case  8 : return com.inmobi.media.u90.r(this.target);
            case  9 : return com.inmobi.media.u90.s(this.target);
            case 10 : return com.inmobi.media.u90.c(this.target);
            case 11 : return com.inmobi.media.u90.d(this.target);
            case 12 : return com.inmobi.media.u90.e(this.target);
            case 13 : return com.inmobi.media.u90.f(this.target);
            case 14 : return com.inmobi.media.u90.g(this.target);
            case 15 : return com.inmobi.media.u90.h(this.target);
            case 16 : return com.inmobi.media.u90.i(this.target);
            case 17 : return com.inmobi.media.u90.j(this.target);
            default : return com.inmobi.media.u90.k(this.target);
        }
    }
}
