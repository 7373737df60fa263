/*
 * Array-backed list that holds its elements in c, with d as a shared instance over an empty array.
 * get throws if the stored element is null. size, f and g all return 0, and d copies zero
 * elements.
 */
package com.google.android.gms.internal.identity_googleid;

import java.util.Objects;

public final class a extends zzj {
    public static final a d = new a(new Object[0]);
    public final transient Object[] c;

    public a(Object[] elements) {
        this.c = elements;
    }

    @Override
    public final Object get(int index) {
        zza.a(index, 0);
        Object element = this.c[index];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final Object[] i() {
        // Returns the backing array itself, not a copy, so callers share c.
        return this.c;
    }

    @Override
    public final void d(Object[] destination) {
        System.arraycopy(this.c, 0, destination, 0, 0);
    }

    @Override
    public final int f() {
        return 0;
    }

    @Override
    public final int g() {
        return 0;
    }

    @Override
    public final int size() {
        return 0;
    }
}
