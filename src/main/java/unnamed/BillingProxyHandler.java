package unnamed;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class BillingProxyHandler implements InvocationHandler {
    public final byte mode;
    public final Object owner;
    public final Object payload;
    public final Serializable productType;

    public BillingProxyHandler(ServiceFactory serviceFactory, Class cls) {
        this.mode = (byte) 1;
        this.owner = serviceFactory;
        this.payload = cls;
        this.productType = new Object[0];
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        switch (this.mode) {
            case 0: {
                boolean shielded = CrashShield.shieldedObjects.contains(this);
                UnitValue result = null;
                if (!shielded) {
                    try {
                        onPurchaseHistory(obj, method, objArr);
                        result = UnitValue.INSTANCE;
                    } catch (Throwable th) {
                        CrashShield.catchAndReport(this, th);
                    }
                }
                return result;
            }
            default: {
                Class cls = (Class) this.payload;
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, objArr);
                }
                Object[] args = objArr == null ? (Object[]) this.productType : objArr;
                RuntimePlatform platform = PlatformHolder.current;
                if (platform.isDefaultMethod(method)) {
                    return platform.invokeDefaultMethod(cls, obj, method, args);
                }
                ServiceFactory factory = (ServiceFactory) this.owner;
                while (true) {
                    Object cached = ((ConcurrentHashMap) factory.serviceMethodCache).get(method);
                    ServiceMethod serviceMethod;
                    lookup: {
                        if (cached instanceof ServiceMethod) {
                            serviceMethod = (ServiceMethod) cached;
                        } else {
                            if (cached == null) {
                                // A fresh lock object reserves the cache slot while the method is parsed
                                Object lock = new Object();
                                synchronized (lock) {
                                    cached = ((ConcurrentHashMap) factory.serviceMethodCache).putIfAbsent(method, lock);
                                    if (cached == null) {
                                        try {
                                            serviceMethod = ServiceMethod.parse(factory, cls, method);
                                        } catch (Throwable th) {
                                            ((ConcurrentHashMap) factory.serviceMethodCache).remove(method);
                                            throw th;
                                        }
                                        ((ConcurrentHashMap) factory.serviceMethodCache).put(method, serviceMethod);
                                        break lookup;
                                    }
                                }
                            }
                            synchronized (cached) {
                                Object loaded = ((ConcurrentHashMap) factory.serviceMethodCache).get(method);
                                if (loaded == null) {
                                    continue;
                                }
                                serviceMethod = (ServiceMethod) loaded;
                            }
                        }
                    }
                    return serviceMethod.invoke(new ServiceCall(serviceMethod.requestFactory, obj, args, serviceMethod.callFactory, serviceMethod.responseConverter), args);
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
            if (!Equality.areEqual(method.getName(), "onPurchaseHistoryResponse")) {
                return;
            }
            Object records = objArr != null ? ArrayUtils.getOrNull(1, objArr) : null;
            if (records instanceof List) {
                ArrayList productIds = new ArrayList();
                for (Object record : (List) records) {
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
                        Object json = BarcodeWriterBase.invokeSafely(recordClass, record, jsonMethod);
                        String str = json instanceof String ? (String) json : null;
                        if (str != null) {
                            JSONObject jSONObject = new JSONObject(str);
                            if (jSONObject.has("productId")) {
                                String string = jSONObject.getString("productId");
                                string.getClass();
                                productIds.add(string);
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
