/* Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): written from the app's calls. */
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

/** Ties a MagicIndicator to a ViewPager: page events of the pager drive the indicator. */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // start from the page the pager shows now
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
