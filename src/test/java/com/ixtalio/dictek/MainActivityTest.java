/*
 * Runs MainActivity under Robolectric and checks, through its fields and views, the tab pager, the
 * bundled word list, search selection, the search field's clear icon, opening a definition, back
 * handling, the banner ad and cleanup on destroy. Each test starts from a fully set-up activity
 * built in start(), which also keeps the word list for reuse. The tests read package-private
 * fields of MainActivity and its fragments directly, so renaming those fields breaks them.
 */
package com.ixtalio.dictek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteCursor;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Must match the bundled word table row for row: the list test checks both count and order
     * against it, and the search test relies on cat sitting at index 2.
     */
    private static final String[] WORDS = {"apple", "book", "cat", "dog", "eat", "house", "water"};

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ListView list;

    @Before
    public void start() {
        // setup() drives create, start, resume and visible, so the fragments and their views exist
        // before the fields below are read.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        list = activity.wordFragment.wordList;
    }

    @Test
    public void startsOnWordTabWithTabsBoundToPager() {
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(2, activity.pager.getAdapter().getCount());
        assertEquals(0, activity.pager.getCurrentItem());
        // The strip's first child holds one TextView per tab, and titles are compared ignoring
        // case so the check holds whether or not the strip capitalises them.
        ViewGroup tabs = (ViewGroup) activity.tabStrip.getChildAt(0);
        assertTrue("Word".equalsIgnoreCase(((TextView) tabs.getChildAt(0)).getText().toString()));
        assertTrue("Definition".equalsIgnoreCase(((TextView) tabs.getChildAt(1)).getText().toString()));
        // Clicking the second tab must move the pager, showing that the strip is bound to it and
        // not only drawn.
        tabs.getChildAt(1).performClick();
        assertEquals(1, activity.pager.getCurrentItem());
    }

    @Test
    public void listsEveryWordOfTheBundledTableInOrder() {
        assertEquals(WORDS.length, list.getAdapter().getCount());
        for (int i = 0; i < WORDS.length; i++) {
            // A null convertView makes the adapter build a fresh row, so each row's text comes
            // straight from its data.
            assertEquals(WORDS[i], ((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
    }

    @Test
    public void searchMovesToFirstMatchKeepsPlaceOnNoMatchAndEmptyGoesToTop() {
        TextView search = activity.wordFragment.searchWord;
        search.setText("ca");
        assertEquals(2, list.getSelectedItemPosition());
        // "Cat" either matches cat ignoring case or, finding no match, leaves the selection where
        // "ca" put it, and both give 2.
        search.setText("Cat");
        assertEquals(2, list.getSelectedItemPosition());
        search.setText("");
        assertEquals(0, list.getSelectedItemPosition());
    }

    @Test
    public void tapReleasedOverClearIconEmptiesField() {
        TextView search = activity.wordFragment.searchWord;
        // Index 2 of the compound drawables is the right-hand one, which is the clear icon.
        assertNotNull(search.getCompoundDrawables()[2]);
        search.setText("dog");
        // A release 10 px from the left edge lands on the text, not the icon, so the text stays.
        search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 5, 0));
        assertEquals("dog", search.getText().toString());
        // A release 10 px from the right edge falls on the icon and must clear the field.
        search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, search.getWidth() - 10, 5, 0));
        assertEquals("", search.getText().toString());
    }

    @Test
    public void tappedWordShowsItsDefinitionOnDefinitionTab() throws Exception {
        InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
        // The keyboard is shown first so the test can prove that picking a word hides it.
        imm.showSoftInput(activity.wordFragment.searchWord, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // Position 1 is book, the second word.
        list.performItemClick(null, 1, 1);
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertEquals(1, activity.pager.getCurrentItem());
        String page = shadowOf(activity.definitionFragment.webView).getLastLoadDataWithBaseURL().data;
        // The page must hold that row's fields in exactly this markup, each in its own span with a
        // space after it.
        assertTrue(page, page.contains("<body><h2 id='word'>book</h2><span id='fn'>n.</span> "
                + "<span id='kh'>សៀវភៅ</span> <span id='en'>printed pages bound together</span> </body>"));
        assertTrue(page.contains("font/limons1.ttf"));
        // The page refers to the font by path, and opening that path from assets proves the file
        // ships with the app, since open throws when it is absent.
        activity.getAssets().open("font/limons1.ttf").close();

        activity.pager.setCurrentItem(0);
        // recreate() tears down and rebuilds the activity as a configuration change would, leaving
        // the old activity and fragments stale. The list is therefore found again by id, and cat
        // at position 2 must still open on the definition tab.
        activity = controller.recreate().get();
        ((ListView) activity.findViewById(R.id.wordList)).performItemClick(null, 2, 2);
        assertEquals(1, activity.pager.getCurrentItem());
        assertTrue(shadowOf(activity.definitionFragment.webView).getLastLoadDataWithBaseURL().data.contains(">cat</h2>"));
    }

    @Test
    public void backReturnsToWordTabThenLeaves() {
        activity.pager.setCurrentItem(1);
        // The first back press from the definition tab only returns to the word tab, and the
        // second finishes the activity.
        activity.onBackPressed();
        assertEquals(0, activity.pager.getCurrentItem());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerStaysGoneUntilItsAdLoads() {
        // Built with create() only, so the main looper has not run and the posted onAdLoaded is
        // still pending.
        MainActivity created = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals(View.GONE, created.adView.getVisibility());
        // Idling the looper delivers onAdLoaded, which must make the banner visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, created.adView.getVisibility());
    }

    @Test
    public void destroyClosesCursorAndDatabase() throws Exception {
        // The cursor field is private, so reflection reads it, and it is captured before destroy
        // so its state can be checked afterwards.
        Field field = WordFragment.class.getDeclaredField("cursor");
        field.setAccessible(true);
        SQLiteCursor cursor = (SQLiteCursor) field.get(activity.wordFragment);
        controller.pause().stop().destroy();
        assertTrue(cursor.isClosed());
        // The database behind the cursor must be closed as well, not only the cursor.
        assertFalse(cursor.getDatabase().isOpen());
    }
}
