/*
 * Runs word searches over raw word-list resources, one resource per word length, and keeps the
 * result state of a SearchEngine. runSearch resets the engine's shared SearchState and then picks
 * a matcher from the search type's ordinal. It scans one or more lengths through countMatchesZero,
 * countMatchesOne or countWords, and each of these opens a WordReader per length through
 * openWordResource. searchAnagrams instead builds an AnagramResult from one pass over the words
 * one letter longer than the input, and can first check that the input itself is listed. The
 * current WordListConfig chooses the resource suffix and the byte encoding, and setWordList keeps
 * the alphabet's host and game type in step with it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TreeSet;

public final class AnagramSearcher {
    /**
     * Receives the decoded words read by countWords and owns the SearchState that runSearch clears
     * before each search.
     */
    public final SearchEngine searchEngine;
    /**
     * Built in the constructor before setWordList runs, because setWordList writes its host and
     * game type; runSearch copies its gameType into the engine state.
     */
    public final TileScoring alphabet;
    /**
     * Each byte of the encoded star pattern that equals this value lowers the minimum searched
     * length by one.
     */
    public final byte wildcard;
    /**
     * Null after construction; searchAnagrams and runSearch assign it, and openWordResource calls
     * getClass on it, so reading words before either call throws NullPointerException.
     */
    public Context context;
    /**
     * Starts as a placeholder with an empty suffix so that setWordList has an old suffix to
     * compare against; its suffix names the resources and its normalize and encode turn query text
     * into bytes.
     */
    public WordListConfig wordList;
    public final WordListSettings settingsStore;
    /**
     * Upper end of every open-ended length range, and the exclusive limit on input length in
     * searchAnagrams.
     */
    public int maxLength;
    public final td4 resultCache;

    public static final LazySingleton defaultOptions;

    static {
        SearchDefaults defaults = SearchDefaults.INSTANCE;
        defaultOptions = new LazySingleton();
    }

    /**
     * Order matters here: the settings store supplies the default list, alphabet is built from its
     * suffix, setWordList then needs alphabet, and the engine receives this searcher before
     * wildcard is assigned.
     */
    public AnagramSearcher(Context context) {
        maxLength = 15;
        resultCache = new td4();
        String[] noWords = new String[0];
        wordList = new WordListConfig(0, "", "", "", "", 0, false, noWords, "ASCII");
        SearchType.Companion.getClass();
        ContextHelper.prepare(context);
        settingsStore = new WordListSettings(context, 2);
        Object gameNames = TileScoring.GAME_NAMES;
        WordListSettings store = settingsStore;
        WordListConfig defaultConfig = store.defaultWordList;
        if (defaultConfig == null) {
            // Construction cannot go on without a default list: if j23.K returns, throw null
            // raises NullPointerException.
            j23.K("default");
            throw null;
        }
        String suffix = defaultConfig.suffix;
        alphabet = new TileScoring(suffix);
        if (defaultConfig == null) {
            j23.K("default");
            throw null;
        }
        // The placeholder suffix is empty, so this changes alphabet only when the default list has
        // a non-empty suffix.
        setWordList(defaultConfig);
        searchEngine = new SearchEngine(this);
        SharedPreferences preferences = ComposeUtils.getAppPreferences(context);
        store = settingsStore;
        // The settings store's version is written under WordListVersion only when it differs, so
        // an unchanged version causes no preference write.
        int storedVersion = preferences.getInt("WordListVersion", 0);
        if (storedVersion != store.version) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("WordListVersion", store.version);
            editor.apply();
        }

        wildcard = (byte) 42;
    }

    /**
     * Reads every word of one length, hands each decoded word to searchEngine and returns how many
     * were read; runSearch ignores that count.
     */
    public final int countWords(int wordLength) {
        int count = 0;
        c03 range = new c03(wordLength, wordLength, 1);
        if (wordLength <= range.b) {
            int current = wordLength;
            while (true) {
                WordReader reader = openWordResource(current);
                try {
                    int length = reader.wordLength;
                    // One array per resource, sized from the reader's word length and reused for
                    // every word in it.
                    byte[] word = new byte[length];
                    while (reader.next()) {
                        ss.T0((byte[]) reader.buffer, 0, word, 0, length);
                        if (reader.reversed) {
                            a91.O(word);
                        }

                        ++count;
                        searchEngine.addWord(ByteCodec.toChars(word));
                    }
                } finally {
                    // The reader is closed even when reading or addWord throws.
                    reader.close();
                }

                // Testing for the last value before incrementing ends the inclusive loop without
                // ever stepping past range.b, so an end of Integer.MAX_VALUE cannot overflow.
                if (current == range.b) {
                    break;
                }

                ++current;
            }
        }

        return count;
    }

    /**
     * Runs a ByteChunkCounter over every word of each length from range.a to range.b and returns
     * counter.a; it differs from countMatchesZero only in passing 1 as the last constructor
     * argument.
     */
    public final int countMatchesOne(c03 range, sg2 matcher) {
        i95 counter = new i95();
        int current = range.a;
        int last = range.b;
        if (current <= last) {
            while (true) {
                WordReader reader = openWordResource(current);
                try {
                    reader.forEachWord(new ByteChunkCounter(matcher, counter, this, 1));
                } finally {
                    reader.close();
                }

                // The break comes before ++current for the same overflow reason as in countWords.
                if (current == last) {
                    break;
                }

                ++current;
            }
        }

        return counter.a;
    }

    /**
     * The same inclusive scan as countMatchesOne, with 0 as the counter's last argument.
     */
    public final int countMatchesZero(c03 range, sg2 matcher) {
        i95 counter = new i95();
        int current = range.a;
        int last = range.b;
        if (current <= last) {
            while (true) {
                WordReader reader = openWordResource(current);
                try {
                    reader.forEachWord(new ByteChunkCounter(matcher, counter, this, 0));
                } finally {
                    reader.close();
                }

                if (current == last) {
                    break;
                }

                ++current;
            }
        }

        return counter.a;
    }

    /**
     * Returns null when the encoded input is too short or too long, or when mustExist is set and
     * the word is not in its length's list; otherwise returns an AnagramResult of two sorted sets.
     */
    public final AnagramResult searchAnagrams(Context searchContext, String word, boolean mustExist) {
        // getClass on a null argument throws NullPointerException, so both arguments are required.
        searchContext.getClass();
        word.getClass();
        context = searchContext;
        // Locale.ROOT keeps the upper-casing independent of the device locale, for example the
        // Turkish dotted and dotless i.
        String upper = word.toUpperCase(Locale.ROOT);
        upper.getClass();
        String normalized = wordList.normalize(upper);
        byte[] encoded = wordList.encode(normalized);
        // Accepts encoded lengths from 2 to maxLength minus one, so the length+1 list read below
        // is never longer than maxLength; with maxLength 15, 14 bytes is searched and 15 bytes
        // returns null.
        if (encoded.length >= 2 && encoded.length < maxLength) {
            if (mustExist) {
                context = searchContext;
                boolean found;
                if (normalized.length() > 0) {
                    byte[] target = wordList.encode(normalized);
                    WordReader reader = openWordResource(target.length);
                    found = false;

                    try {
                        // A linear scan of the same-length list that stops at the first
                        // byte-for-byte match or at the end of the list.
                        while (!found) {
                            byte[] candidate;
                            if (!reader.next()) {
                                candidate = null;
                            } else {
                                int length = reader.wordLength;
                                candidate = new byte[length];
                                ss.T0((byte[]) reader.buffer, 0, candidate, 0, length);
                                if (reader.reversed) {
                                    a91.O(candidate);
                                }
                            }

                            // A null candidate marks the end of the list and leaves found false.
                            if (candidate == null) {
                                break;
                            }

                            found = Arrays.equals(target, candidate);
                        }
                    } finally {
                        reader.close();
                    }
                } else {
                    found = false;
                }

                if (!found) {
                    return null;
                }
            }

            String[] noAnagrams = new String[0];
            // TreeSet keeps both result sets sorted and free of duplicates.
            TreeSet anagrams = new TreeSet<>();
            ss.t1(noAnagrams, anagrams);
            String[] noExtensions = new String[0];
            TreeSet extensions = new TreeSet<>();
            ss.t1(noExtensions, extensions);
            // Both sets come from one pass over the words exactly one letter longer than the
            // input; an input that encodes to 3 bytes reads the length-4 list.
            WordReader reader = openWordResource(encoded.length + 1);

            try {
                reader.forEachWord(new AnagramCollector(encoded, anagrams, this, extensions));
            } finally {
                reader.close();
            }

            return new AnagramResult(ar0.p1(anagrams), ar0.p1(extensions));
        } else {
            return null;
        }
    }

    /**
     * Raises min to 2 but leaves max as given: (0, 15) becomes 2 to 15, while (20, 15) is passed
     * on unchanged.
     */
    public final c03 createLengthRange(int min, int max) {
        if (min < 2) {
            min = 2;
        }

        return new c03(min, max, 1);
    }

    /**
     * Builds the raw resource name from the length and the current suffix, for example word5_xy
     * for length 5 and suffix xy, and falls back to the unsuffixed name.
     */
    public final WordReader openWordResource(int wordLength) {
        Context resourceContext = context;
        resourceContext.getClass();
        String suffix = wordList.suffix;
        settingsStore.getClass();
        InputStream stream = null;
        // A length of 0 or 1 never looks up a resource, which leaves stream null.
        if (wordLength > 1) {
            String name;
            if (suffix.equals("")) {
                name = TextJoiner.join(wordLength, "word");
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append("word");
                builder.append(wordLength);
                builder.append('_');
                builder.append(suffix);
                name = builder.toString();
            }

            // getIdentifier returns 0 when no raw resource has that name in this package.
            int identifier = resourceContext.getResources().getIdentifier(name, "raw", resourceContext.getPackageName());
            // Falls back to the resource without suffix when the suffixed one is missing
            if (identifier == 0) {
                String fallback = TextJoiner.join(wordLength, "word");
                identifier = resourceContext.getResources().getIdentifier(fallback, "raw", resourceContext.getPackageName());
            }

            if (identifier != 0) {
                stream = resourceContext.getResources().openRawResource(identifier);
            } else {
                // When neither name exists, the warning is logged and stream stays null.
                Log.w("Anagram", "Resource not found: " + name + " (fallback word" + wordLength + ')');
            }
        }

        WordListConfig config = wordList;
        // requireNonNull turns a missing resource or a length under 2 into a NullPointerException
        // instead of a reader; the last flag is true whenever the configured suffix is non-empty,
        // even when the unsuffixed fallback was opened.
        return new WordReader((InputStream) Objects.requireNonNull(stream), wordLength, config.format, true ^ config.suffix.equals(""));
    }

    /**
     * Returns nothing: the counts from the helper methods are thrown away.
     */
    public final void runSearch(Context searchContext, SearchType type, String query) {
        searchContext.getClass();
        type.getClass();
        query.getClass();
        context = searchContext;
        int gameType = alphabet.gameType;
        SearchEngine engine = searchEngine;
        engine.getClass();
        SearchState state = engine.state;
        List<SearchResult> results = state.results;
        int index = 0;
        state.searchType = type;
        state.query = query;
        state.resultCount = 0;
        state.gameType = gameType;
        // FORMULA7 and FORMULA8 group by letter, ANAGRAM is not grouped, and every other type
        // groups by length.
        state.grouping = type != SearchType.FORMULA7 && type != SearchType.FORMULA8
                ? (type == SearchType.ANAGRAM ? Grouping.NONE : Grouping.LENGTH)
                : Grouping.LETTER;
        // Failures while clearing are logged and reported, and the search below still runs.
        try {
            Iterator<SearchResult> iterator = results.iterator();
            while (iterator.hasNext()) {
                SearchResult result = iterator.next();
                if (result == null) {
                    result = null;
                }

                if (result != null) {
                    // Each result's list is cleared inside its own try, so one failing list does
                    // not stop the others from being cleared.
                    try {
                        List words = result.words;
                        if (words != null) {
                            words.clear();
                        }
                    } catch (Exception inner) {
                        Log.e("Anagram", "SearchResult.clear error", inner);
                        ErrorReporter.report("SearchResult.clear: in-loop", inner);
                    }
                }
            }

            // Caches and sort orders go back to their defaults only when the loop finishes; an
            // exception thrown outside the per-result try skips these resets.
            state.wordCache.clear();
            state.groupCache.clear();
            state.indexCache.clear();
            results.clear();
            state.groupSorting = GroupSorting.LENGTH_ASC;
            state.wordSorting = WordSorting.ALPHABET;
            System.gc();
        } catch (Exception outer) {
            Log.e("Anagram", "SearchResult.clear error", outer);
            ErrorReporter.report("SearchResult.clear: outside-loop\"", outer);
        }

        byte[] bytes;
        int length;
        // Ordinal 8, and any ordinal above 15, has no case and runs no search.
        switch (type.ordinal()) {
            case 0:
                bytes = wordList.encode(query);
                length = bytes.length;
                countMatchesZero(new c03(length, length, 1), new ByteArraySearch(2, bytes));
                break;
            case 1:
                if (f86.z0(query, '*')) {
                    bytes = wordList.encode(m86.s0(m86.s0(query, "***", "*", false), "**", "*", false));
                    length = bytes.length;
                    int wildcards = 0;

                    for (; index < length; ++index) {
                        if (bytes[index] == wildcard) {
                            ++wildcards;
                        }
                    }

                    // For example, an encoded pattern of 6 bytes with 2 wildcard bytes searches
                    // lengths 4 to maxLength, while 3 bytes with 2 wildcards gives 1, which
                    // createLengthRange raises to 2.
                    countMatchesZero(createLengthRange(bytes.length - wildcards, maxLength), new ActionLambda(1, this, bytes));
                    break;
                }

                bytes = wordList.encode(query);
                i95 mask = new i95();
                length = bytes.length;

                // Sets bit i for each placeholder position, so placeholders at positions 0 and 2
                // give mask 0b101, which is 5.
                for (int position = 0; position < length; ++position) {
                    if (bytes[position] == ByteCodec.PLACEHOLDER) {
                        mask.a |= 1 << position;
                    }
                }

                // With no placeholders the bytes go to countMatchesOne; otherwise the mask goes to
                // countMatchesZero along with them, and both search only the pattern's own length.
                if (mask.a == 0) {
                    countMatchesOne(new c03(length, length, 1), new ByteArraySearch(3, bytes));
                    break;
                }

                countMatchesZero(new c03(length, length, 1), new ActionLambda(2, bytes, mask));
                break;
            case 2:
                if (!f86.I0(query)) {
                    bytes = wordList.encode(query);
                    int positions = ByteCodec.rangeMask(0, bytes.length - 1);
                    countMatchesZero(createLengthRange(bytes.length, maxLength), new DispatchingFunction(positions, 0, bytes));
                }
                break;
            case 3:
                if (!f86.I0(query)) {
                    bytes = wordList.encode(query);
                    countMatchesZero(createLengthRange(bytes.length, maxLength), new ByteArraySearch(6, bytes));
                }
                break;
            // Cases 4 to 6 read whole resources through countWords and do not use the query.
            case 4:
                countWords(2);
                break;
            case 5:
                countWords(3);
                break;
            case 6:
                countWords(0);
                break;
            case 7:
                if (!f86.I0(query)) {
                    bytes = wordList.encode(query);
                    boolean hasPlaceholder = f86.y0(query, "?", false);
                    length = bytes.length;
                    int limit = maxLength;
                    // Searches from length 2 up to the query length capped at maxLength; a 20-byte
                    // query with maxLength 15 searches 2 to 15.
                    c03 range = createLengthRange(2, length > limit ? limit : length);
                    // The f86.y0 result for "?" picks countMatchesZero with ByteArraySearch(0)
                    // instead of countMatchesOne with ByteArraySearch(1).
                    if (hasPlaceholder) {
                        countMatchesZero(range, new ByteArraySearch(0, bytes));
                    } else {
                        countMatchesOne(range, new ByteArraySearch(1, bytes));
                    }
                }
                break;
            case 9:
                bytes = wordList.encode(query);
                countMatchesZero(createLengthRange(bytes.length, maxLength), new ByteArraySearch(5, bytes));
                break;
            // Cases 10, 14 and 15 ignore the query and run a fixed WordMatcher over lengths 2 to
            // maxLength.
            case 10:
                countMatchesOne(createLengthRange(2, maxLength), new WordMatcher(4));
                break;
            case 11:
                bytes = wordList.encode(query);
                countMatchesZero(createLengthRange(bytes.length, maxLength), new ByteArraySearch(4, bytes));
                break;
            case 12:
                // Prepending one question mark, or two in case 13, turns this into the case 0
                // exact-length search, longer by however many bytes the prefix encodes to.
                query = "?".concat(query);
                bytes = wordList.encode(query);
                length = bytes.length;
                countMatchesZero(new c03(length, length, 1), new ByteArraySearch(2, bytes));
                break;
            case 13:
                query = "??".concat(query);
                bytes = wordList.encode(query);
                length = bytes.length;
                countMatchesZero(new c03(length, length, 1), new ByteArraySearch(2, bytes));
                break;
            case 14:
                countMatchesOne(createLengthRange(2, maxLength), new WordMatcher(3));
                break;
            case 15:
                countMatchesOne(createLengthRange(2, maxLength), new WordMatcher(5));
                break;
            default:
                break;
        }

    }

    /**
     * Swaps in the active list; alphabet's host and game type change only when the suffix differs
     * from the previous one, so reapplying a list with the same suffix leaves alphabet untouched.
     */
    public final void setWordList(WordListConfig newWordList) {
        // A null list throws NullPointerException before any state changes.
        newWordList.getClass();
        String oldSuffix = wordList.suffix;
        wordList = newWordList;
        String newSuffix = newWordList.suffix;
        if (!oldSuffix.equals(newSuffix)) {
            TileScoring scoring = alphabet;
            scoring.getClass();
            scoring.host = newSuffix;
            // Picks the game type from the word-list suffix
            int hash = newSuffix.hashCode();
            int gameType;
            if (hash != 3246) {
                gameType = 5;
                if (hash != 3276 ? hash != 3518 || !newSuffix.equals("") : !newSuffix.equals("")) {
                    gameType = 1;
                }
            } else if (newSuffix.equals("")) {
                gameType = 7;
            } else {
                gameType = 1;
            }

            scoring.setGameType(gameType);
        }

    }
}
