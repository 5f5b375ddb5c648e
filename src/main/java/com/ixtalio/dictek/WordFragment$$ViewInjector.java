/*
 * Fills WordFragment's search field and word list with views found by id in the given source.
 * WordFragment passes its inflated root as that source. reset sets both fields back to null.
 */
package com.ixtalio.dictek;

import butterknife.ButterKnife.Finder;

public class WordFragment$$ViewInjector {
  public static void inject(Finder finder, final com.ixtalio.dictek.WordFragment target, Object source) {
    target.searchWord = (android.widget.EditText) finder.findRequiredView(
        source, R.id.searchWord, "field 'searchWord'");
    target.wordList = (android.widget.ListView) finder.findRequiredView(
        source, R.id.wordList, "field 'wordList'");
  }

  public static void reset(com.ixtalio.dictek.WordFragment target) {
    target.searchWord = null;
    target.wordList = null;
  }
}
