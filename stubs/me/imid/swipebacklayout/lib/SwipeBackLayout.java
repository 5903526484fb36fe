// Stand-in for SwipeBackLayout (not served): the swipe-back settings of a screen. Swiping is off
// in this stand-in; it keeps the settings the app makes.
package me.imid.swipebacklayout.lib;

/**
 * A plain object here, not a view, unlike the library's FrameLayout.
 */
public class SwipeBackLayout {

    public static final int EDGE_LEFT = 1;

    private boolean enabled = true;
    private int edgeFlags = EDGE_LEFT;

    public void setEnableGesture(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }
}
