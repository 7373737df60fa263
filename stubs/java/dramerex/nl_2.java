// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served; the app never
// initializes it): its app-open ad: made from a polled ad's content (km1), its show controller (b)
// and its event callback, a delegated property (c, with its property table e).
package dramerex;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public class nl_2 {
    public static final KProperty[] e = new KProperty[1];

    public final km1 content;
    public final at b = new at(this);
    volatile Object adEventCallback;
    public final ReadWriteProperty<Object, Object> c = new ReadWriteProperty<Object, Object>() {
        @Override
        public Object getValue(Object thisRef, KProperty<?> property) {
            return adEventCallback;
        }

        @Override
        public void setValue(Object thisRef, KProperty<?> property, Object value) {
            adEventCallback = value;
        }
    };

    public nl_2(km1 content) {
        this.content = content;
    }
}
