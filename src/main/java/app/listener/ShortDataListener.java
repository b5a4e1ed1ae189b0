/*
 * Callback contract handing implementers a short[] buffer together with an int r.
 */
package app.listener;

public interface ShortDataListener {
    void onDataChange(short[] buffer, int r);
}
