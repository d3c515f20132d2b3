/*
 * Callback that receives the install referrer string once the tracker has handled it.
 */
package RenraVo;

public interface ReferrerListener {
    void onReferrer(String referrer);
}
