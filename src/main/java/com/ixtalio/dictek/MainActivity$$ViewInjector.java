/*
 * Fills MainActivity's banner ad, tab strip and pager fields with views looked up by id in the
 * given source, and sets them back to null in reset.
 */
package com.ixtalio.dictek;

import butterknife.ButterKnife.Finder;

public class MainActivity$$ViewInjector {
  public static void inject(Finder finder, final com.ixtalio.dictek.MainActivity target, Object source) {
    // Each lookup is required, so a missing id makes the inject call fail, and the quoted field
    // name appears in that error.
    target.adView = (com.google.android.gms.ads.AdView) finder.findRequiredView(
        source, R.id.ad_first_page, "field 'adView'");
    target.tabStrip = (com.astuetz.PagerSlidingTabStrip) finder.findRequiredView(
        source, R.id.tabs, "field 'tabStrip'");
    target.pager = (android.support.v4.view.ViewPager) finder.findRequiredView(
        source, R.id.pager, "field 'pager'");
  }

  public static void reset(com.ixtalio.dictek.MainActivity target) {
    target.adView = null;
    target.tabStrip = null;
    target.pager = null;
  }
}
