// Stand-in for MagicIndicator (not served): what a MagicIndicator shows, told of the pager's moves.
package net.lucode.hackware.magicindicator.abs;

/**
 * Lacks the library's attach, detach, scroll-state and data-change calls.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
