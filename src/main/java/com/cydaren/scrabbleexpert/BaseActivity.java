/*
 * Builds the search screen from the layout and wires both spinners, the search button and the
 * keyboard's search action to search(). A tapped word opens the definition screen. onResume
 * re-applies the dictionary and search type saved by the settings screen. search() reads the
 * spinners and letters, checks them, runs the shared engine and hands its result to wordsView.
 * Callers of this class set the length options and the min and max search lengths, which
 * getSearchLength combines.
 */
package com.cydaren.scrabbleexpert;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.cydaren.anagram.AnagramEngine;
import com.cydaren.anagram.DefinitionActivity;
import com.cydaren.anagram.SearchType;
import com.cydaren.anagram.WordList;
import com.cydaren.scrabbleexpert.free.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

import lib.dialog.core.MessageDialog;

/**
 * The main search screen: letters, search type and word length, the results in a WordsView, and
 * the options menu. The search length limit follows from the min and max search lengths that the
 * app version sets (see getSearchLength).
 */
public class BaseActivity extends AppCompatActivity implements WordsView.OnWordSelectedListener {

	public static class SearchOptions {
		/**
		 * Sent to engine.setMaxWordSize before every search, so a change takes effect on the next
		 * search.
		 */
		public int searchLimit = AnagramEngine.MAX_WORD_SIZE; // longest word searched
	}

	public static class AppDetails {
		public final PackageInfo packageInfo;

		AppDetails(PackageInfo packageInfo) {
			this.packageInfo = packageInfo;
		}
	}

	private FirebaseAnalytics firebaseAnalytics;
	private AppDetails appDetails;
	private final SearchOptions searchOptions = new SearchOptions();
	/**
	 * With these defaults getSearchLength gives max(MAX_WORD_SIZE, min(99, MAX_WORD_SIZE)), which
	 * is MAX_WORD_SIZE.
	 */
	private int minSearchLength = AnagramEngine.MAX_WORD_SIZE;
	private int maxSearchLength = 99;
	private long lastBackPressTime = 0;

	private AnagramEngine engine;
	private EditText lettersView;
	private Spinner searchTypeView;
	private Spinner searchLengthView;
	private WordsView wordsView;
	/**
	 * Set by the first search that passes the checks; from then on every spinner change searches
	 * again.
	 */
	private boolean searched = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		firebaseAnalytics = FirebaseAnalytics.getInstance(this);
		try {
			// The app's own package is always installed, so a failure here becomes an unchecked
			// exception that ends onCreate.
			appDetails = new AppDetails(getPackageManager().getPackageInfo(getPackageName(), 0));
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
		// The application context is passed so the shared engine does not keep this activity.
		engine = AnagramEngine.Companion.getInstance(getApplicationContext());

		lettersView = findViewById(R.id.letters);
		searchTypeView = findViewById(R.id.search_type);
		searchLengthView = findViewById(R.id.search_length);
		wordsView = findViewById(R.id.words_view);
		wordsView.setOnWordSelected(this);

		// The spinner shows SearchType names in list order, and fromResourcePosition turns a
		// chosen position back into its type.
		searchTypeView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, SearchType.Companion.getNames()));
		setSearchLengthOptions(getResources().getStringArray(R.array.search_length_free));

		AdapterView.OnItemSelectedListener research = new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (parent == searchTypeView) {
					// Saved as the type's id in text form; onResume reads it back through
					// SearchType.fromId.
					String typeId = String.valueOf(SearchType.Companion.fromResourcePosition(position).getId());
					getPreferences().edit().putString("SearchType", typeId).apply();
				}
				// Once results are shown, another type or length shows its own results.
				if (searched) search();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		};
		searchTypeView.setOnItemSelectedListener(research);
		searchLengthView.setOnItemSelectedListener(research);
		findViewById(R.id.search).setOnClickListener(v -> search());
		lettersView.setOnEditorActionListener((v, actionId, event) -> {
			// Other editor actions return false and keep their default handling.
			if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
			search();
			return true;
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The choices of the settings screen.
		SharedPreferences prefs = getPreferences();
		// Runs on each resume, so choices made in the settings screen apply on return from it.
		engine.setWordList(prefs.getString("Dictionary", null));
		int position = SearchType.Companion.fromId(prefs.getString("SearchType", null)).getResourcePosition();
		// Skipping the current position avoids a redundant selection change.
		if (position > -1 && position != searchTypeView.getSelectedItemPosition()) {
			searchTypeView.setSelection(position);
		}
	}

	private SharedPreferences getPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(this);
	}

	/**
	 * Checks the input against the rules of the chosen search type, then searches and shows the
	 * result page. A broken rule is told with showMessage.
	 */
	public void search() {
		SearchType type = SearchType.Companion.fromResourcePosition(searchTypeView.getSelectedItemPosition());
		WordList wordList = engine.getWordList();
		String letters = wordList.doubleToSingleLetters(
				wordList.parseInputLetters(lettersView.getText().toString().trim()).toUpperCase(Locale.ROOT));
		int size = getSelectedLength();

		// The checks run in order and the first that fails shows its message. Example: one letter,
		// for a type that needs letters but allows no single letter, stops at msg_one_letter.
		if (type.isNoInputRequire()) {
			letters = "";
		} else if (!type.isNoLettersRequire() && letters.isEmpty()) {
			showMessage(getString(R.string.msg_no_letters));
			return;
		} else if (!type.isNoLettersRequire() && letters.length() < 2 && !type.isOneLetterAllow()) {
			showMessage(getString(R.string.msg_one_letter));
			return;
		} else if (type.isWildcardNotAllow() && (letters.contains("?") || letters.contains("*"))) {
			showMessage(getString(R.string.msg_no_wildcard));
			return;
		}
		if (type.isOnlySizeRequire()) {
			if (size == 0) {
				showMessage(getString(R.string.msg_no_length));
				return;
			}
			// Only the length counts for this type, so any letters typed are dropped.
			letters = "";
		}
		if (type.isNoSizeRequire()) size = 0;

		searched = true;
		engine.setMaxWordSize(searchOptions.searchLimit);
		engine.search(this, type, letters, size);
		// The page is drawn from engine.getSearchResult(), which holds the words of the search
		// just run.
		wordsView.showSearchResult(engine.getSearchResult(), type.ordinal(), wordList.getId(), size);
	}

	/**
	 * The chosen word length; 0 for any length.
	 */
	private int getSelectedLength() {
		Object item = searchLengthView.getSelectedItem();
		try {
			// A non-numeric entry or no selection gives 0; "7" gives 7.
			return item == null ? 0 : Integer.parseInt(item.toString());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public void setSearchLengthOptions(String[] entries) {
		int position = searchLengthView.getSelectedItemPosition();
		searchLengthView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, entries));
		// The old position is kept only when it lies inside the new list. Example: position 12 and
		// a list of 10 entries leave the first entry selected. Position 0 is not set again because
		// it is already the adapter's first item.
		if (position > 0 && position < entries.length) searchLengthView.setSelection(position);
	}

	@Override
	public void onWordSelected(String word) {
		Intent intent = new Intent(this, DefinitionActivity.class);
		intent.putExtra(DefinitionActivity.EXTRA_WORD, word);
		startActivity(intent);
	}

	public void showMessage(String msg) {
		new MessageDialog.Builder(this).setMessage(msg).setNeutralButton(R.string.btn_ok).show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_settings) {
			startActivity(new Intent(this, SettingsActivity.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public FirebaseAnalytics getFirebaseAnalytics() {
		return firebaseAnalytics;
	}

	public AppDetails getAppDetails() {
		return appDetails;
	}

	public SearchOptions getSearchOptions() {
		return searchOptions;
	}

	public void setMinSearchLength(int length) {
		minSearchLength = length;
	}

	public void setMaxSearchLength(int length) {
		maxSearchLength = length;
	}

	/**
	 * The longest word length the user may search: at least the min search length, and up to the
	 * engine's longest words when the max search length allows it (free 10, or 15 where the max is
	 * 99; pro 15).
	 */
	public int getSearchLength() {
		// Example: min 10 and max 10 give 10, whatever MAX_WORD_SIZE is.
		return Math.max(minSearchLength, Math.min(maxSearchLength, AnagramEngine.MAX_WORD_SIZE));
	}

	public long getLastBackPressTime() {
		return lastBackPressTime;
	}

	public void setLastBackPressTime(long time) {
		lastBackPressTime = time;
	}
}
