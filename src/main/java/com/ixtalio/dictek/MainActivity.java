/*
 * Runs a two-page pager that holds a word list and a definition view, with a banner ad and an
 * interstitial ad. Picking a word in WordFragment sends its xml through XMLParser, builds an HTML
 * page from the tagged items, loads it into the definition fragment's WebView and moves the pager
 * to page 1. The two fragment fields are shared with MyPagerAdapter, which returns them from
 * getItem. onAttachFragment can replace them with restored instances before onCreate fills any
 * gaps, so the listener is set on the fragment the pager actually shows. Back steps from the
 * definition page to the word page before leaving the activity.
 */
package com.ixtalio.dictek;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.astuetz.PagerSlidingTabStrip;
import com.ixtalio.dictek.model.Item;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class MainActivity extends SherlockFragmentActivity  {
    
    AdView adView;
	PagerSlidingTabStrip tabStrip;
	ViewPager pager;
    private MyPagerAdapter pagerAdapter;
    InterstitialAd interstitialAd; 
    WordFragment wordFragment;
    DefinitionFragment definitionFragment;
    
    /**
     * The length of this array sets the page count to 2 and supplies the tab titles, so index 0 is
     * the word list and index 1 is the definitions page.
     */
    final String[] tabTitles = {"Word", "Definition"};
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        // Must come after setContentView, because it looks up adView, tabStrip and pager by id in
        // the main layout, and later lines use all three.
        ButterKnife.inject(this);
       
        getSupportActionBar().hide();
        
        // interstitial
     	interstitialAd = new InterstitialAd(this);
     	interstitialAd.setAdUnitId(getString(R.string.main_interstitial));
     	final AdRequest interstitialRequest = new AdRequest.Builder().build();
     	
     	// The interstitial is shown the moment it loads. A failed load logs the error code and
     	// starts another load with the same request.
     	interstitialAd.setAdListener(new AdListener() {
     		@Override
             public void onAdLoaded() {
     			super.onAdLoaded();
                 interstitialAd.show();
             }
     		
     		@Override
     	    public void onAdFailedToLoad(int errorCode) {
     	        // Code to be executed when an ad request fails.
     			super.onAdFailedToLoad(errorCode);
     			Log.v("test", "Error fail to load ad code:" + errorCode);
     			interstitialAd.loadAd(interstitialRequest);
     	    }
     		
     	});
     	interstitialAd.loadAd(interstitialRequest);
        
        // After a restart onAttachFragment has already set these to the restored fragments.
        if (wordFragment == null) {
        	wordFragment = new WordFragment();
        }
        if (definitionFragment == null) {
        	definitionFragment = new DefinitionFragment();
        }
        
        // Runs each time a word row is clicked, with that row's word and its raw xml.
        wordFragment.setListener(new WordFragment.OnItemClickListener() {

			@Override
			public void onWordSelected(String word, String xml) {
				// Only items tagged fn, kh or en are written out, in list order, each followed by
				// a space, and any other tag is dropped. For example, items (fn "n."), (kh ...),
				// (en "house") give a red "n.", then green Limon S1 text, then black "house" under
				// the h2 heading.
				List<Item> items = XMLParser.parse(xml);
				String body = "<body><h2 id='word'>" + word + "</h2>";
				for (Item item : items) {
					String tag = item.getTag();
					String value = item.getValue();
					if (tag.equals("fn")) {
						body = body + "<span id='fn'>" + value + "</span> ";
					} else if (tag.equals("kh")) {
						body = body + "<span id='kh'>" + value + "</span> ";
					} else if (tag.equals("en")) {
						body = body + "<span id='en'>" + value + "</span> ";
					}
				}
				// The span ids word, fn, kh and en match the selectors in the inline style. The kh
				// style uses the Limon S1 font, which @font-face loads from the app assets.
				definitionFragment.webView.loadDataWithBaseURL(null,
						"<html><head><style>@font-face{font-family:'Limon S1'; src: url('file:///android_asset/font/limons1.ttf');} #word{}#kh{color:green; font-family: \"Limon S1\"; font-size: 33px; word-wrap: break-word;}#en{color:black;  font-size: medium; }#fn{color:red; font-size: medium; }</style></head>"
						+ body + "</body></html>", "text/html", "utf-8", "about:blank");
				// Shows the definition page once the page has been loaded into it.
				pager.setCurrentItem(1);
			}
        	
        });
        
        // The banner stays hidden, taking no space, until a load succeeds. A failure logs the code
        // and loads the same request again.
        adView.setVisibility(View.GONE);
        final AdRequest bannerRequest = new AdRequest.Builder().build();
        adView.setAdListener(new AdListener() {
        	
        	@Override
            public void onAdLoaded() {
        		super.onAdLoaded();
        		adView.setVisibility(View.VISIBLE);
            }

        	@Override
    	    public void onAdFailedToLoad(int errorCode) {
    	        // Code to be executed when an ad request fails.
    			super.onAdFailedToLoad(errorCode);
    			Log.v("test", "Error fail to load ad code:" + errorCode);
    			adView.loadAd(bannerRequest);
    	    }
        	
        });
       	adView.loadAd(bannerRequest);
        
        // The adapter hands out the two fragment instances above (after a restart it restores
        // them itself), so the listener set on wordFragment is the one on screen.
        pagerAdapter = new MyPagerAdapter(this, getSupportFragmentManager());
		pager.setAdapter(pagerAdapter);
		// The tab strip reads its count and titles from the pager's adapter, so it has to be
		// attached after setAdapter.
		tabStrip.setViewPager(pager);
		tabStrip.setIndicatorColorResource(R.color.background_tab_pressed);
		pager.setCurrentItem(0);
	
    }
    

    @Override
    public void onAttachFragment(Fragment fragment) {
    	super.onAttachFragment(fragment);
    	// On a restart the fragment manager restores the pager's fragments before onCreate's body
    	// runs, and the pager shows those instead of calling getItem.
    	if (fragment instanceof WordFragment) {
    		wordFragment = (WordFragment) fragment;
    	} else if (fragment instanceof DefinitionFragment) {
    		definitionFragment = (DefinitionFragment) fragment;
    	}
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	super.onCreateOptionsMenu(menu);
    	return true;
    }
    
    @Override
    public void onPause(){
    	super.onPause();
    }
    
    @Override
    public void onResume(){
    	super.onResume();
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outstate) {
		super.onSaveInstanceState(outstate);
			
	}
    
    @Override
	public void onBackPressed() {
		// On the definition page, back returns to the word list. Only from the word list does the
		// default behaviour run.
		if(pager.getCurrentItem() == 1){
			pager.setCurrentItem(0);
		}else{
			super.onBackPressed();
		}
	}
    
    /**
     * Serves the activity's two fragment fields as pages, using the state-saving pager adapter
     * from the support library.
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter {
		private MainActivity activity;
		
		public MyPagerAdapter(MainActivity activity, FragmentManager fragmentManager) {
			super(fragmentManager);
			this.activity = activity;
		}

		@Override
		public int getCount() {
			return activity.tabTitles.length;
		}

		@Override
		public Fragment getItem(int position) {
			// Any position other than 0 returns the definition fragment. getCount limits positions
			// to 0 and 1.
			return position == 0 ? activity.wordFragment : activity.definitionFragment;
		}
		
		@Override
		public CharSequence getPageTitle(int position) {
			// The position indexes tabTitles directly, so it must be 0 or 1.
			return activity.tabTitles[position];
		}

	}
}
