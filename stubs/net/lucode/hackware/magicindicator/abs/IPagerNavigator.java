/* Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): written from the app's calls. */
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator hands page events to; CommonNavigator is the one the app uses. */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
