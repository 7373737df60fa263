/*
 * An executor whose only setup is passing 10 to its FixedPoolExecutor superclass.
 */
package com.google.android.gms.internal.base;

import unnamed.FixedPoolExecutor;

public final class zaj extends FixedPoolExecutor {
   public zaj() {
      super(10);
   }
}
