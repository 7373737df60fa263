/*
 * Maps a placement code onto the message held in field b of the builder.
 */
package unnamed;

import dramerex.z11$a;

public final class PlacementBinder extends z11$a {
    public final void setPlacement(int placement) {
        d$4();
        dramerex.tn2 message = (dramerex.tn2) this.b;
        // Code 6 calls rk1.a() and then throws NullPointerException via throw null.
        if (placement == 6) {
            dramerex.rk1.a();
            throw null;
        }
        int value;
        // Codes 1 to 5 shift down by one, so 3 becomes 2; any other code throws
        // NullPointerException.
        switch (placement) {
            case 1:
                value = 0;
                break;
            case 2:
                value = 1;
                break;
            case 3:
                value = 2;
                break;
            case 4:
                value = 3;
                break;
            case 5:
                value = 4;
                break;
            case 6:
                value = -1;
                break;
            default:
                throw null;
        }
        dramerex.tn2.b0(message, value);
        // ORs 4 into Y(message) and passes the result to Z.
        dramerex.tn2.Z(message, dramerex.tn2.Y(message) | 4);
    }

    public PlacementBinder(dramerex.z11 builder) {
        super(builder);
    }
}
