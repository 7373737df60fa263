// Stand-in for the next-gen Google Mobile Ads SDK's shaded coroutine continuation (`dramerex`, not
// served; the app never starts that SDK). No member is called.
package dramerex;

public interface pu1 {
}
