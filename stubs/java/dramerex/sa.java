// Stand-in for the next-gen Google Mobile Ads SDK's load callback (`dramerex`, not served; the app
// never loads through it).
package dramerex;

public interface sa {
    void onSuccess(Object result);
}
