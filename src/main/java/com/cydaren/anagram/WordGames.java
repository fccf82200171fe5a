/*
 * Chooses, from the language, a table of letter values per game type and a raw game number, and
 * scoreWord adds up a word's letters from them. The raw number picks the scoring branch: 0 scores
 * nothing, 7 and 8 use the character maps, and anything else uses the per-letter table.
 * setGameType turns the raw number into the GameType key that picks the table row. A later
 * setGameType changes the row without reloading the language's table.
 */
package com.cydaren.anagram;

import android.util.Log;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Tile scoring by language. Letter values per game type and the game a language gets.
 */
public final class WordGames {

    public enum GameType { Scrabble, WordFeud, WWF, WordSmith, ScrabbleNA }

    /**
     * Derived from gameType by setGameType and set nowhere else.
     */
    private GameType gameTypeKey;
    private int gameType;
    /**
     * Holds only the chosen language's rows; a game key without a row here scores 0 in the default
     * branch.
     */
    private final Map<GameType, int[]> pointsTable;
    private final Map<Character, Integer> spanishPoints;
    private final Map<Character, Integer> spanishNaPoints;

    /**
     * Builds per-language letter tables. A null language throws from the string switch. Languages
     * other than en, fr and nl get an empty table.
     */
    public WordGames(String language) {
        // letter values per game type, indexed by letter - 'A'
        Map<GameType, int[]> enValues = new EnumMap<>(GameType.class);
        enValues.put(GameType.Scrabble,  new int[] {1,  3, 3, 2, 1,  4, 2, 4, 1, 8,   5, 1,   3, 1, 1, 3, 10,   1, 1, 1, 1, 4, 4, 8, 4,  10});
        enValues.put(GameType.WordFeud,  new int[] {1,  4, 4, 2, 1,  4, 3, 4, 1, 10,  5, 1,   3, 1, 1, 4, 10,   1, 1, 1, 2, 4, 4, 8, 4,  10});
        enValues.put(GameType.WWF,       new int[] {1,  4, 4, 2, 1,  4, 3, 3, 1, 10,  5, 2,   4, 2, 1, 4, 10,   1, 1, 1, 2, 5, 4, 8, 3,  10});
        enValues.put(GameType.WordSmith, new int[] {1,  4, 4, 2, 1,  5, 3, 3, 1, 7,   6, 2,   2, 2, 1, 4, 10,   1, 1, 1, 1, 5, 4, 7, 3,  10});

        Map<GameType, int[]> frValues = new EnumMap<>(GameType.class);
        frValues.put(GameType.Scrabble,  new int[] {1,  3, 3, 2, 1,  4, 2, 4, 1, 8,  10, 1,   2, 1, 1, 3, 8,	   1, 1, 1, 1, 4, 10, 10, 10, 10});
        frValues.put(GameType.WordFeud,  new int[] {1,  3, 3, 2, 1,  4, 2, 4, 1, 8,  10, 2,   2, 1, 1, 3, 8,	   1, 1, 1, 1, 5, 10, 10, 10, 10});

        Map<GameType, int[]> nlValues = new EnumMap<>(GameType.class);
        nlValues.put(GameType.Scrabble,  new int[] {1,  3, 5, 2, 1,  4, 3, 4, 1, 4,  3, 3,   3, 1, 1, 2, 10,	   2, 2, 2, 4, 4, 5, 8, 8,  4});
        nlValues.put(GameType.WordFeud,  new int[] {1,  4, 5, 2, 1,  4, 3, 4, 2, 4,  3, 3,   3, 1, 1, 4, 10, 	   2, 2, 2, 2, 4, 5, 8, 8,  5});

        Map<GameType, int[]> values;

        switch (language) {
            case "en":
                values = enValues;
                break;
            case "fr":
                values = frValues;
                break;
            case "nl":
                values = nlValues;
                break;
            // Unlisted languages, including es, get an empty map, so the default scoring branch
            // finds no row and every letter adds 0.
            default:
                values = Collections.emptyMap();
                break;
        }

        int gameID;
        // es must map to 7 so scoring uses the character map that holds Ñ and the lowercase keys.
        // 5 for fr and nl falls through to the Scrabble row in setGameType.
        switch (language) {
            case "es":
                gameID = 7;
                break;
            case "fr":
            case "nl":
                gameID = 5;
                break;
            default:
                gameID = 1;
                break;
        }
        // setGameType reads no table, so it may run before pointsTable is assigned.
        setGameType(gameID);
        this.pointsTable = values;
        Log.d("Anagram", "GameType: " + gameType + "/" + language);

        // Character-keyed values for game type 7. Lowercase c, l and r (CH, LL, RR) are separate
        // keys from C, L and R, and any character not in the map scores 0.
        this.spanishPoints = letterMap("ABCDEFGHIJKLMNOPQRSTUVWXYZÑclr",
                new int[] {1, 3, 3, 2, 1, 4, 2, 4, 1, 8, 0, 1, 3, 1, 1, 3, 5, 1, 1, 1, 1, 4, 0, 8, 4, 10, 8, 5, 8, 8});
        // Same shape, used for game type 8.
        this.spanishNaPoints = letterMap("ABCDEFGHIJKLMNOPQRSTUVWXYZÑclr",
                new int[] {1, 3, 4, 4, 1, 4, 2, 4, 1, 6, 8, 1, 3, 1, 1, 3, 8, 1, 1, 1, 1, 4, 8, 8, 4, 10, 8, 0, 8, 8});
    }

    /**
     * Pairs the i-th character with the i-th value; the loop runs over points, so letters must be
     * at least as long, and a repeated character keeps its last value.
     */
    private static Map<Character, Integer> letterMap(String letters, int[] points) {
        Map<Character, Integer> map = new HashMap<>();
        for (int i = 0; i < points.length; i++) map.put(letters.charAt(i), points[i]);
        return map;
    }

    /**
     * The raw number, for example 7 for es, while getGameType reports the table key, Scrabble for
     * that same 7.
     */
    public int getGamesType() {
        return gameType;
    }

    public GameType getGameType() {
        return gameTypeKey;
    }

    /**
     * gameType keeps the raw number even where the table key falls back to Scrabble.
     */
    public void setGameType(int newType) {
        this.gameType = newType;
        // Examples: 2 gives WordFeud; 5, 7 or 0 give Scrabble; 8 gives ScrabbleNA, which no table
        // row holds, and scoreWord sends 8 to the character-map branch instead.
        switch (newType) {
            case 2:
                this.gameTypeKey = GameType.WordFeud;
                break;
            case 3:
                this.gameTypeKey = GameType.WWF;
                break;
            case 4:
                this.gameTypeKey = GameType.WordSmith;
                break;
            case 8:
                this.gameTypeKey = GameType.ScrabbleNA;
                break;
            default:
                this.gameTypeKey = GameType.Scrabble;
                break;
        }
    }

    /**
     * Throws on null even for game type 0.
     */
    public int scoreWord(char[] word) {
        int score = 0;
        if (word == null) {
            throw new NullPointerException();
        }
        // The raw number, not the key, picks the branch, so 7 scores from the character maps
        // although its key is Scrabble.
        switch (gameType) {
            case 0: // Undefined
                break;
            case 7:
            case 8:
                // Characters not in the map add 0 rather than throwing, so a lowercase a or a
                // digit scores 0 while c stands for CH.
                Map<Character, Integer> points = gameType == 7 ? spanishPoints : spanishNaPoints;
                for (char c : word) {
                    Integer value = points.get(c);
                    score += value != null ? value : 0;
                }
                break;
            // Only uppercase A to Z count, and other characters add 0. Example with the en
            // Scrabble row: CAT is 3 + 1 + 1 = 5.
            default:
                int[] letterValues = pointsTable.get(gameTypeKey);
                for (char letter : word) {
                    // A key with no row in this language, such as WordSmith under fr or any key
                    // under an unlisted language, leaves letterValues null and the score 0.
                    if (letterValues != null && letter >= 'A' && letter <= 'Z') {
                        score += letterValues[letter - 'A'];
                    }
                }
                break;
        }
        return score;
    }
}
