/*
 * Gives the definition tab a view that is only a WebView with default settings, built again on
 * every onCreateView call.
 */
package com.ixtalio.dictek;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockFragment;

/**
 * Shows the selected word's definition page, which MainActivity loads into webView.
 */
public class DefinitionFragment extends SherlockFragment {
	/**
	 * Replaced on every onCreateView, so a reference kept across a view rebuild points at the
	 * discarded view.
	 */
	WebView webView;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        return webView;
    }
}
