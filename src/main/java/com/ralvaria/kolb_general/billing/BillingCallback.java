/*
 * Single-method callback that reports completion with a boolean status.
 */
package com.ralvaria.kolb_general.billing;

public interface BillingCallback {
    public void onFinish(boolean status);
}
