/*
 * Serves as a java.lang.reflect proxy handler in one of two modes, fixed by which constructor ran.
 * Mode 1 forwards each interface call to the service Retrofit creates for the stored class. Mode 0
 * watches for an onPurchaseHistoryResponse callback and reads each purchase record's JSON. It
 * files that JSON under its productId in the in-app or subscription map of BillingClientBridge. It
 * then either runs the stored Runnable at once or enqueues it on the bridge with the collected
 * ids. In mode 0 each step first checks CrashShield.shieldedObjects and sends any Throwable to
 * CrashShield.catchAndReport instead of letting it escape.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.ArraysKt;

import org.json.JSONObject;

import retrofit2.Retrofit;

public final class BillingProxyHandler implements InvocationHandler {
    /**
     * This is 0 for the bridge constructor and 1 for the Retrofit one, and the three Object fields
     * change meaning with it.
     */
    public final byte mode;
    public final Object owner;
    public final Object payload;
    /**
     * In mode 1 this is the empty argument array used when a call has none; in mode 0 it is the
     * PurchaseProductType.
     */
    public final Serializable productType;

    public BillingProxyHandler(Retrofit serviceFactory, Class cls) {
        this.mode = (byte) 1;
        this.owner = serviceFactory;
        this.payload = cls;
        this.productType = new Object[0];
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
        switch (this.mode) {
            case 0: {
                // Returns Unit.INSTANCE after a normal run, and null when this handler is shielded
                // or the call threw.
                boolean shielded = CrashShield.shieldedObjects.contains(this);
                Unit result = null;
                if (!shielded) {
                    try {
                        onPurchaseHistory(obj, method, objArr);
                        result = Unit.INSTANCE;
                    } catch (Throwable th) {
                        CrashShield.catchAndReport(this, th);
                    }
                }
                return result;
            }
            default: {
                Class cls = (Class) this.payload;
                // Methods declared by Object, such as equals or toString, run on this handler
                // itself rather than on the service.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, objArr);
                }
                Object[] args = objArr == null ? (Object[]) this.productType : objArr;
                // Retrofit's service proxy: default methods, the service-method cache and the call
                // are Retrofit's own (its Platform, ServiceMethod and OkHttpCall are package-private),
                // so the call goes through the proxy Retrofit makes for the service interface.
                Retrofit factory = (Retrofit) this.owner;
                try {
                    return method.invoke(factory.create(cls), args);
                } catch (InvocationTargetException e) {
                    // Rethrows the service method's own exception so callers see it instead of
                    // InvocationTargetException.
                    throw e.getCause();
                }
            }
        }
    }

    public final void onPurchaseHistory(Object obj, Method method, Object[] objArr) {
        Runnable runnable = (Runnable) this.payload;
        PurchaseProductType type = (PurchaseProductType) this.productType;
        BillingClientBridge bridge = (BillingClientBridge) this.owner;
        if (CrashShield.shieldedObjects.contains(this)) {
            return;
        }
        try {
            obj.getClass();
            method.getClass();
            if (!Objects.equals(method.getName(), "onPurchaseHistoryResponse")) {
                return;
            }
            // The record list is the second argument, and getOrNull yields null when fewer than
            // two arguments arrive. Anything that is not a List ends the call without running the
            // Runnable.
            Object records = objArr != null ? ArraysKt.getOrNull(objArr, 1) : null;
            if (records instanceof List) {
                ArrayList productIds = new ArrayList();
                for (Object record : (List) records) {
                    // Each record has its own try, so bad JSON or a failed reflective read skips
                    // only that record.
                    try {
                        Class recordClass;
                        if (CrashShield.shieldedObjects.contains(BillingClientBridge.class)) {
                            recordClass = null;
                        } else {
                            try {
                                recordClass = bridge.purchaseRecordClass;
                            } catch (Throwable th) {
                                CrashShield.catchAndReport(BillingClientBridge.class, th);
                                recordClass = null;
                            }
                        }
                        Method jsonMethod;
                        if (CrashShield.shieldedObjects.contains(BillingClientBridge.class)) {
                            jsonMethod = null;
                        } else {
                            try {
                                jsonMethod = bridge.originalJsonMethod;
                            } catch (Throwable th2) {
                                CrashShield.catchAndReport(BillingClientBridge.class, th2);
                                jsonMethod = null;
                            }
                        }
                        Object json = BarcodeWriterBase.Companion.invokeSafely(recordClass, record, jsonMethod);
                        String str = json instanceof String ? (String) json : null;
                        if (str != null) {
                            JSONObject jSONObject = new JSONObject(str);
                            // Records without productId are skipped. The ids keep list order and
                            // duplicates, while the map keeps only the last record for each id.
                            if (jSONObject.has("productId")) {
                                String string = jSONObject.getString("productId");
                                string.getClass();
                                productIds.add(string);
                                // INAPP goes to the in-app map; any other type, null included,
                                // goes to the subscription map.
                                if (type == PurchaseProductType.INAPP) {
                                    BillingClientBridge.inAppPurchaseDetails().put(string, jSONObject);
                                } else {
                                    BillingClientBridge.subscriptionPurchaseDetails().put(string, jSONObject);
                                }
                            }
                        }
                    } catch (Exception unused) {
                    }
                }
                // If no ids were collected, the Runnable runs right away on the calling thread.
                // Otherwise it is handed with the ids to DispatchRunnable, and a shielded bridge
                // means it never runs.
                if (productIds.isEmpty()) {
                    runnable.run();
                } else {
                    if (CrashShield.shieldedObjects.contains(BillingClientBridge.class)) {
                        return;
                    }
                    try {
                        if (CrashShield.shieldedObjects.contains(bridge)) {
                            return;
                        }
                        try {
                            bridge.enqueue(new DispatchRunnable(bridge, runnable, type, productIds, (byte) 3));
                        } catch (Throwable th3) {
                            CrashShield.catchAndReport(bridge, th3);
                        }
                    } catch (Throwable th4) {
                        CrashShield.catchAndReport(BillingClientBridge.class, th4);
                    }
                }
            }
        } catch (Throwable th5) {
            CrashShield.catchAndReport(this, th5);
        }
    }

    public BillingProxyHandler(BillingClientBridge bridge, PurchaseProductType type, Runnable runnable) {
        this.mode = (byte) 0;
        this.owner = bridge;
        this.productType = type;
        this.payload = runnable;
    }
}
