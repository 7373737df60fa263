// Stand-in for androidx.credentials' Play services provider (credentials-play-services-auth is not
// served): only the callback lambdas the app's merged StartupTask names, each of which reports to a
// credential callback the app never registers here; they do nothing.
package androidx.credentials.playservices;

public final class CredentialProviderPlayServicesImpl {
    private CredentialProviderPlayServicesImpl() {
    }

    public static void $r8$lambda$hCjUIdJpkFZZ_R4jPEVDfW9xTXk(Object callback) {
    }

    public static void $r8$lambda$e26_TJ45BetGQtJZIcAQ5s9rm3c(Object callback) {
    }

    public static void $r8$lambda$v2_cK85gsZZQw32xnN1qU13GbKQ(Object callback) {
    }

    public static void $r8$lambda$eKxW_gs1lUPICybr1syVFaQsVp0(Object callback) {
    }

    public static void $r8$lambda$v5kLi_w59Ybz8Cu6DmJc3hm3YW4(Object callback) {
    }

    public static void $r8$lambda$ZmeORH0b9a1FJ17DY04w0WU6DDE(Object callback) {
    }

    public static void $r8$lambda$27hAKj8hhFiHQnNA1lTKsiG_Oxw(Object callback) {
    }

    public static void $r8$lambda$Z8tlc7Lp2cNhbHTy0dCxp0FF7rQ(android.os.CancellationSignal signal,
            java.util.concurrent.Executor executor, Object callback, Exception e) {
    }
}
