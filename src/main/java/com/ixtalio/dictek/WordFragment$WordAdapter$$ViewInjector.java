/*
 * Points the adapter's wordText field at the word TextView inside one row view. The adapter calls
 * this for every row it returns, so the field holds the latest row.
 */
package com.ixtalio.dictek;

import butterknife.ButterKnife.Finder;

public class WordFragment$WordAdapter$$ViewInjector {
  public static void inject(Finder finder, final com.ixtalio.dictek.WordFragment.WordAdapter target, Object source) {
    target.wordText = (android.widget.TextView) finder.findRequiredView(
        source, R.id.word, "field 'wordText'");
  }

  public static void reset(com.ixtalio.dictek.WordFragment.WordAdapter target) {
    target.wordText = null;
  }
}
