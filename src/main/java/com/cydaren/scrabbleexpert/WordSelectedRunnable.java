/*
 * Reads listener and selectedWord only when run, so the word is the one the view holds then; with
 * no listener, nothing is called.
 */
package com.cydaren.scrabbleexpert;

/**
 * Runs on the UI thread after the result page's script selected a word, and hands that word to
 * the view's listener.
 */
class WordSelectedRunnable implements Runnable {

	private final WordsView view;

	WordSelectedRunnable(WordsView view) {
		this.view = view;
	}

	@Override
	public void run() {
		if (view.onWordSelected != null) {
			view.onWordSelected.onWordSelected(view.selectedWord);
		}
	}
}
