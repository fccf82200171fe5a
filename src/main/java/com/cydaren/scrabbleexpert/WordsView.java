/*
 * A WebView that shows anagram search results as HTML and lets the page's JavaScript call back
 * into Java through a "WordList" bridge object exposing log, onWordSelected and showToast.
 * showSearchResult stores the chosen mode, source and length, asks the SearchResult to render HTML
 * for the matching SearchType and word list, and loads it. JavaScript selections come in on a
 * bridge thread, so onWordSelected stores the word and posts uiUpdater to the activity's UI
 * thread.
 */
package com.cydaren.scrabbleexpert;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.cydaren.anagram.AnagramEngine;
import com.cydaren.anagram.SearchResult;
import com.cydaren.anagram.SearchType;

@SuppressLint("SetJavaScriptEnabled")
public class WordsView extends WebView {

	private Context context;

	private boolean zoomButtonVisible = false;

	private SearchResult wordList; // Current search result.
	/**
	 * Written by the JavaScript bridge and read through getSelectedWord; it holds null until the
	 * page reports a selection.
	 */
	String selectedWord; // Most recently selected word from Javascript
							// calls.
	private int wordLength = 14;
	private int sourceIndex = 0;
	private int modeIndex = 0;

	public interface OnWordSelectedListener {
		public void onWordSelected(String word);
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	public WordsView(Context cx, AttributeSet attrs) {

		super(cx, attrs); // Inflate WebView base class
		context = cx;
		setBackgroundColor(Color.TRANSPARENT); // Transparent background

		// In a layout editor preview the WebView settings and the JavaScript bridge are skipped.
		if (!isInEditMode()) {
			platform.compat.view.ViewApiHelper.getInstance().setLayerType(this, View.LAYER_TYPE_SOFTWARE, null);
			this.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			WebSettings settings = this.getSettings();
			settings.setSupportZoom(true);
			settings.setBuiltInZoomControls(true);
			settings.setJavaScriptEnabled(true);
			settings.setFixedFontFamily("monospace");
			// Built-in zoom is switched on above, and this applies the stored false flag so the
			// on-screen zoom buttons start hidden.
			setZoomButtonVisible(zoomButtonVisible);

			// Link JavaScript and Java.
			addJavascriptInterface(this, "WordList");
		}
	}

	private void setZoomButtonVisible(boolean visible) {

		zoomButtonVisible = visible;
		platform.compat.view.ViewApiHelper.getInstance().setZoomControlsVisible(this,
				zoomButtonVisible);
	}

	public String getSelectedWord() {

		return selectedWord;
	}

	public boolean getZoomButtonVisible() {

		return zoomButtonVisible;
	}

	// JavaScript support code.
	// ----------------------------------------------------
	@JavascriptInterface
	public void log(String title, String msg) {

		Log.d(title, msg);
	}

	// Response for word selection. Must be public!
	@JavascriptInterface
	public void onWordSelected(String word) {

		// The word is stored before posting, so it is already set when uiUpdater runs.
		selectedWord = word;
		((Activity) context).runOnUiThread(uiUpdater);
	}

	/**
	 * One runnable is built with this view and reused for every selection.
	 */
	private Runnable uiUpdater = new WordSelectedRunnable(this);

	// --------------------------------------------------------------------

	OnWordSelectedListener onWordSelected;

	public void setOnWordSelected(OnWordSelectedListener s) {

		onWordSelected = s;
	}

	public void setWordList(SearchResult s) {

		wordList = s;
	}

	@JavascriptInterface
	public void showToast(String toast, boolean isLong) {

		// Lets page script pick the toast duration: true gives LENGTH_LONG, false gives
		// LENGTH_SHORT.
		if (isLong) {
			Toast.makeText(context, toast, Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * pMode must be a valid index into SearchType.values() and pSource a valid index into the
	 * engine's word lists, or building the HTML throws; for example pMode 0 selects the first
	 * SearchType constant.
	 */
	public void showSearchResult(SearchResult result, int pMode, int pSource,
			int pLength) {

		wordList = result;
		wordLength = pLength;
		modeIndex = pMode;
		sourceIndex = pSource;

		// The indices are stored even for a null result, but nothing is loaded, so the previously
		// shown page stays.
		if (wordList == null) {
			Log.w("Anagram", "SearchResult is null");
			return;
		}
		String host = "";
		String mime = "text/html";
		String encoding = "US-ASCII";
		String history = "";

		this.loadDataWithBaseURL(
				host,
				wordList.toHtml(
						SearchType.values()[modeIndex],
						AnagramEngine.Companion.getInstance(context).getWordLists().get(sourceIndex), wordLength)
						.toString(), mime, encoding, history);
	}
}
