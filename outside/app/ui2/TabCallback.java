/*
 * Receives tab selection, reselection and scroll events, each keyed by tab position.
 */
package app.ui2;

public interface TabCallback {
    void onTabSelected(int position);
    void onTabReselected(int position);
    void onTabScrolled(int position, float delta);
}
