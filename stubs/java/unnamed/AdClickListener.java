// Stand-in for an ad click callback interface of an unidentified ads SDK (not served here) that
// unnamed.ServiceContextAdapter implements. Only the member implemented.
package unnamed;

public interface AdClickListener {
    void onAdClicked();
}
