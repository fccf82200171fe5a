/*
 * Bundles five unrelated helpers into one class, chosen by the constructor and recorded in kind:
 * word scoring from per-language letter tables, View background tint handling, a timestamp-ordered
 * sample queue feeding an Output, a player value setter, and a set of fixed 32-slot arrays. The
 * untyped fields host, helper, pointsTint, letterTint, letterPoints and gameType hold different
 * types in each role, so each method casts them and must be called only on an instance built by
 * the matching constructor, or the casts fail. computeScore writes its results to shared static
 * fields in Globals instead of returning them.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Map;
import java.util.PriorityQueue;

public final class TileScoring {

    /**
     * Role tag set once per constructor: 0 scoring, 1 view tint, 2 arrays, 3 player value, 4
     * sample queue; toString reads it.
     */
    public final int kind;

    /**
     * Language string, View, Output, CueItem array or HandlerHolder, depending on the constructor
     * used.
     */
    public Object host;
    public Object helper;
    public Object pointsTint;
    public Object letterTint;
    public Object letterPoints;
    /**
     * Game id for scoring, background resource id for view tint, or maximum bucket count for the
     * sample queue, where -1 means unbounded.
     */
    public int gameType;

    /**
     * Accounts for different tile scoring systems
     * */
    public static final String[] GAME_NAMES = {
            "Undefined",
            "Scrabble",
            "WordFeud",
            "WordsWithFriends",
            "WordSmith",
            "ScrabbleFrench",
            "ScrabbleDutch",
            "ScrabbleSpanish",
            "ScrabbleSpanishNA",
            "ScrabbleItalian",
    };

    /**
     * Builds the letter tables for the three supported languages, picks one and a game id from the
     * language, and fills the two character maps used by game ids 7 and 8.
     */
    public TileScoring(String language) {
        kind = 0;

        host = language;

        // letter values per game type, indexed by letter - 'A'
        Map<GameType, int[]> enValues =
                MapFactory.mapOf(
                        new KeyValuePair(GameType.Scrabble,	new int[] {1,  3, 3, 2, 1,  4, 2, 4, 1, 8,   5, 1,   3, 1, 1, 3, 10,   1, 1, 1, 1, 4, 4, 8, 4,  10}),
                        new KeyValuePair(GameType.WordFeud,	new int[] {1,  4, 4, 2, 1,  4, 3, 4, 1, 10,  5, 1,   3, 1, 1, 4, 10,   1, 1, 1, 2, 4, 4, 8, 4,  10}),
                        new KeyValuePair(GameType.WWF, 		new int[] {1,  4, 4, 2, 1,  4, 3, 3, 1, 10,  5, 2,   4, 2, 1, 4, 10,   1, 1, 1, 2, 5, 4, 8, 3,  10}),
                        new KeyValuePair(GameType.WordSmith,	new int[] {1,  4, 4, 2, 1,  5, 3, 3, 1, 7,   6, 2,   2, 2, 1, 4, 10,   1, 1, 1, 1, 5, 4, 7, 3,  10})
                );

        Map<GameType, int[]> frValues =
                MapFactory.mapOf(
                        new KeyValuePair(GameType.Scrabble,	new int[] {1,  3, 3, 2, 1,  4, 2, 4, 1, 8,  10, 1,   2, 1, 1, 3, 8,	   1, 1, 1, 1, 4, 10, 10, 10, 10}),
                        new KeyValuePair(GameType.WordFeud,	new int[] {1,  3, 3, 2, 1,  4, 2, 4, 1, 8,  10, 2,   2, 1, 1, 3, 8,	   1, 1, 1, 1, 5, 10, 10, 10, 10})
                );


        Map<GameType, int[]> nlValues =
                MapFactory.mapOf(
                        new KeyValuePair(GameType.Scrabble,	new int[] {1,  3, 5, 2, 1,  4, 3, 4, 1, 4,  3, 3,   3, 1, 1, 2, 10,	   2, 2, 2, 4, 4, 5, 8, 8,  4}),
                        new KeyValuePair(GameType.WordFeud,	new int[] {1,  4, 5, 2, 1,  4, 3, 4, 2, 4,  3, 3,   3, 1, 1, 4, 10, 	   2, 2, 2, 2, 4, 5, 8, 8,  5})
                );

        Map<GameType, int[]> values = enValues;

        // A null language throws NullPointerException here, since switching on a null String does.
        // Any language other than en, fr or nl, including es, gets the shared empty map.
        switch((String)this.host) {
            case "en":
                values = enValues;
                break;
            case "fr":
                values = frValues;
                break;
            case "nl":
                values = nlValues;
                break;
            default:
                values = (Map) EmptyMapHolder.EMPTY;
                break;
        }

        int gameID;
        // es gets 7, the index of ScrabbleSpanish in GAME_NAMES, which scoreWord routes to the
        // letterTint character map; fr and nl get 5, and everything else gets 1.
        switch ((String) this.host) {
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
        // Must run before scoreWord, because it sets helper to the GameType key used to pick a
        // row. For example fr gives 5, which falls to the default case and selects the Scrabble
        // row of frValues.
        setGameType(gameID);
        this.pointsTint = values;
        Log.d("Anagram", "GameType: " + (int)this.gameType + "/" + (String)this.host + "\n" + values);

        // Character values summed for game id 7; lowercase keys also count toward lowerCaseCount
        // in computeScore, and unlisted characters score 0.
        this.letterTint = MapFactory.mapOf(
                new KeyValuePair('A', 1),
                new KeyValuePair('B', 3),
                new KeyValuePair('C', 3),
                new KeyValuePair('D', 2),
                new KeyValuePair('E', 1),
                new KeyValuePair('F', 4),
                new KeyValuePair('G', 2),
                new KeyValuePair('H', 4),
                new KeyValuePair('I', 1),
                new KeyValuePair('J', 8),

                new KeyValuePair('K', 0),
                new KeyValuePair('L', 1),
                new KeyValuePair('M', 3),
                new KeyValuePair('N', 1),
                new KeyValuePair('O', 1),
                new KeyValuePair('P', 3),
                new KeyValuePair('Q', 5),
                new KeyValuePair('R', 1),
                new KeyValuePair('S', 1),
                new KeyValuePair('T', 1),

                new KeyValuePair('U', 1),
                new KeyValuePair('V', 4),
                new KeyValuePair('W', 0),
                new KeyValuePair('X', 8),
                new KeyValuePair('Y', 4),
                new KeyValuePair('Z', 10),
                new KeyValuePair('Ñ', 8),
                new KeyValuePair('c', 5),
                new KeyValuePair('l', 8),
                new KeyValuePair('r', 8));

        // Character values summed for game id 8, which setGameType pairs with the ScrabbleNA key;
        // the constructor never picks 8 itself.
        this.letterPoints = MapFactory.mapOf(
                new KeyValuePair('A', 1),
                new KeyValuePair('B', 3),
                new KeyValuePair('C', 4),
                new KeyValuePair('D', 4),
                new KeyValuePair('E', 1),
                new KeyValuePair('F', 4),
                new KeyValuePair('G', 2),
                new KeyValuePair('H', 4),
                new KeyValuePair('I', 1),
                new KeyValuePair('J', 6),

                new KeyValuePair('K', 8),
                new KeyValuePair('L', 1),
                new KeyValuePair('M', 3),
                new KeyValuePair('N', 1),
                new KeyValuePair('O', 1),
                new KeyValuePair('P', 3),
                new KeyValuePair('Q', 8),
                new KeyValuePair('R', 1),
                new KeyValuePair('S', 1),
                new KeyValuePair('T', 1),

                new KeyValuePair('U', 1),
                new KeyValuePair('V', 4),
                new KeyValuePair('W', 8),
                new KeyValuePair('X', 8),
                new KeyValuePair('Y', 4),
                new KeyValuePair('Z', 10),
                new KeyValuePair('Ñ', 8),
                new KeyValuePair('c', 0),
                new KeyValuePair('l', 8),
                new KeyValuePair('r', 8));
    }

    /**
     * Tint precedence: when an internal tint exists, the view's own tint list or mode wins if
     * either is set; otherwise the user tint in letterTint is applied, then the internal tint in
     * pointsTint.
     */
    public void applyBackgroundTint() {
        final View view = (View) this.host;
        Drawable background = view.getBackground();
        if (background != null) {
            if (this.pointsTint != null) {
                // letterPoints serves as a reused scratch holder, so no new object is allocated
                // each time.
                if (this.letterPoints == null) {
                    this.letterPoints = new BackgroundTintInfo();
                }
                BackgroundTintInfo tintInfo = (BackgroundTintInfo) this.letterPoints;
                // Cleared on every call so a tint or mode from an earlier pass is not carried over
                // when the view no longer reports one.
                tintInfo.tintList = null;
                tintInfo.hasTintList = false;
                tintInfo.tintMode = null;
                tintInfo.hasTintMode = false;

                final ColorStateList tintList = view.getBackgroundTintList();
                if (tintList != null) {
                    tintInfo.hasTintList = true;
                    tintInfo.tintList = tintList;
                }

                final PorterDuff.Mode tintMode = view.getBackgroundTintMode();
                if (tintMode != null) {
                    tintInfo.hasTintMode = true;
                    tintInfo.tintMode = tintMode;
                }

                if (tintInfo.hasTintList || tintInfo.hasTintMode) {
                    DrawableTint.apply(background, tintInfo, view.getDrawableState());
                    return;
                }
            }
            if (letterTint != null) {
                DrawableTint.apply(background, (BackgroundTintInfo) this.letterTint, view.getDrawableState());
            } else if (pointsTint != null) {
                DrawableTint.apply(background, (BackgroundTintInfo) this.pointsTint, view.getDrawableState());
            }
        }
    }


    /**
     * Sums letter values for the current game id: 0 scores nothing, 7 and 8 look up each character
     * in a map, and every other id indexes the language table. A null word throws before any
     * branch runs.
     */
    public int scoreWord (char[] word) {
        int score = 0;
        if(word == null) {
            throw new NullPointerException();
        }
        switch(gameType) {
            case 0: // Undefined
                score = 0;
                break;

            case 7:
                for (char c : word) {
                    switch((int)c) {
                        default: {
                            Integer points = ((Map<Character, Integer>) this.letterTint).get(c);
                            score += points != null ? points : 0;
                            break;
                        }
                    }
                }
                break;

            case 8:
                for (char c : word) {
                    switch((int)c) {
                        default: {
                            Integer points = ((Map<Character, Integer>) this.letterPoints).get(c);
                            score += points != null ? points : 0;
                            break;
                        }
                    }
                }
                break;

            // Only uppercase A to Z count here, so "CAT" with the English Scrabble row scores 3 +
            // 1 + 1 = 5, while "cat" scores 0.
            default:
                int letter = 0;
                int len = word.length;
                int val  = 0;
                // The code of 'A', so letter - offset gives an index from 0 to 25 into the
                // 26-entry row.
                final int offset = 0x41;
                for (int i= 0; i < len; i++) {
                    letter = word[i];
                    if (letter >= 0x41 && letter <= 0x5A) {
                        // A missing row for the helper key makes each letter worth 0 instead of
                        // throwing.
                        int[] letterValues = (int[]) ((Map) this.pointsTint).get((GameType) this.helper);
                        val = letterValues != null ? letterValues[letter - offset] : 0;
                        score += val;
                    }
                }
                break;
        }
        return score;
    }

    /**
     * Reads the user tint stored by setBackgroundTintList; returns null until one has been set.
     */
    public ColorStateList getSupportBackgroundTintList() {
        if (letterTint != null) {
            return (ColorStateList) ((BackgroundTintInfo) letterTint).tintList;
        } else {
            return null;
        }
    }

    /**
     * Reads the user tint mode stored by setBackgroundTintMode; returns null until one has been
     * set.
     */
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        if (letterTint != null) {
            return (PorterDuff.Mode) ((BackgroundTintInfo) letterTint).tintMode;
        } else {
            return null;
        }
    }

    /**
     * Scores the word and ranks it as the number of lowercase characters plus one when the score
     * exceeds 9. For game id 7, "ZAc" gives 10 + 1 + 5 = 16 with one lowercase letter, so rank 2.
     */
    public void computeScore(char[] word) {
        // Globals are reset first so results from a previous word never accumulate.
        Globals.score = 0;
        Globals.lowerCaseCount = 0;

        switch(gameType) {
            case 7:
                for (char c : word) {
                    Integer points = ((Map<Character, Integer>) this.letterTint).get(c);
                    Globals.score += points != null ? points : 0;
                    if(Character.isLowerCase(c)) {
                        Globals.lowerCaseCount++;
                    }
                }
                break;
            case 8:
                for (char c : word) {
                    Integer points = ((Map<Character, Integer>) this.letterPoints).get(c);
                    Globals.score += points != null ? points : 0;
                    if(Character.isLowerCase(c)) {
                        Globals.lowerCaseCount++;
                    }
                }
                break;
            default:
                // In this branch lowerCaseCount stays 0, so rank can only be 0 or 1.
                Globals.score = scoreWord(word);
                break;
        }

        Globals.rank = Globals.lowerCaseCount;
        if(Globals.score > 9) {
            Globals.rank++;
        }
    }

    /**
     * Sample queue role: helper pools spare SampleBuffers, pointsTint pools spare Buckets,
     * letterTint orders held buckets, letterPoints tracks the newest bucket, and gameType is the
     * bucket limit, starting unbounded.
     */
    public TileScoring(Output next) {
        kind = 4;

        this.host = next;
        this.helper = new ArrayDeque<>();
        this.pointsTint = new ArrayDeque<>();
        this.letterTint = new PriorityQueue<>();

        this.gameType = -1;
    }

    /** Holds samples until they should be sent to an output in timestamp order. */
    public void queueBuffer(long timeUs, SampleBuffer buffer) {
        // The timestamp -9223372036854775807 or a limit of 0 bypasses the queue entirely.
        if (timeUs == -9223372036854775807L || this.gameType == 0) {
            ((Output) this.host).consume(timeUs, buffer);
            return;
        }
        // Check if the sample should be held for the max queue size.
        if (this.gameType == -1
                || ((PriorityQueue) this.letterTint).size() < this.gameType
                || timeUs >= ((Bucket) ((PriorityQueue) this.letterTint).peek()).timeUs) {

            // It should be held. Add it to the queue.
            ArrayDeque<SampleBuffer> helper = (ArrayDeque<SampleBuffer>) this.helper;
            // Takes a pooled buffer when one exists and copies the remaining bytes, so the held
            // sample no longer depends on the caller's buffer.
            SampleBuffer newBuffer = helper.isEmpty() ? new SampleBuffer() : helper.pop();
            newBuffer.reset(buffer.bytesLeft());
            System.arraycopy(buffer.data, buffer.position, newBuffer.data, 0, newBuffer.bytesLeft());

            Bucket largestBucket = (Bucket) this.letterPoints;
            // A sample with the same timestamp as the newest bucket joins it. Only that bucket is
            // compared, so an equal timestamp arriving after a different one starts a new bucket.
            if (largestBucket != null && timeUs == largestBucket.timeUs) {
                largestBucket.samples.add(newBuffer);
                return;
            }
            ArrayDeque bucketHelper = (ArrayDeque) this.pointsTint;
            largestBucket = (Bucket) (bucketHelper.isEmpty() ? new Bucket() : bucketHelper.pop());
            ArrayList samples = largestBucket.samples;
            // Pooled buckets must be empty; trimQueue clears each one before returning it to the
            // pool.
            Globals.checkArgument(samples.isEmpty());
            largestBucket.timeUs = timeUs;
            samples.add(newBuffer);
            ((PriorityQueue) this.letterTint).add(largestBucket);
            this.letterPoints = largestBucket;
            // If necessary, take the oldest bucket out of the queue.
            if (this.gameType != -1) {
                // With a limit of 2 and buckets at 10 and 20, adding 30 makes three, so the trim
                // emits the bucket at 10.
                trimQueue(this.gameType);
            }
        } else {
            // The sample should be output immediately, as it has a timestamp less than the oldest in
            // the queue.
            ((Output) this.host).consume(timeUs, buffer);
        }
    }


    /**
     * Repeatedly removes the queue head, emits its samples in insertion order, and returns the
     * buffers and the bucket to their pools until at most maxBufferCount buckets remain.
     */
    public void trimQueue(int maxBufferCount) {
        while (((PriorityQueue) this.letterTint).size() > maxBufferCount) {
            Bucket oldestBucket = (Bucket) ((PriorityQueue) this.letterTint).poll();
            for (int i = 0; i < oldestBucket.samples.size(); i++) {
                ((Output) this.host).consume(oldestBucket.timeUs,
                        (SampleBuffer) oldestBucket.samples.get(i));
                ((ArrayDeque) this.helper).push(oldestBucket.samples.get(i));
            }
            oldestBucket.samples.clear();
            Bucket largestBucket = (Bucket) this.letterPoints;
            if (largestBucket != null && largestBucket.timeUs == oldestBucket.timeUs) {
                // Drops the newest-bucket reference when that bucket is being pooled, so later
                // samples with its timestamp cannot land in a recycled bucket.
                letterPoints = null;
            }
            ((ArrayDeque) this.pointsTint).push(oldestBucket);
        }
    }
    /**
     * Sets the maximum number of samples that can be held by the queue.
     *
     * @param maxSampleCount The maximum number of samples that can be held by the queue.
     */
    public void setMaxSize(int maxSampleCount) {
        Globals.checkArgument(maxSampleCount >= 0);
        // A limit of 0 makes queueBuffer pass every sample straight through.
        this.gameType = maxSampleCount;
        // Trimming at once flushes any buckets beyond the new limit.
        trimQueue(maxSampleCount);
    }

    /**
     * @param attrs The attribute set for the current View
     * @param defStyleAttr The default style attribute to be applied, same as what's passed to the
     *     constructor of the View
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // Reads attribute 0 as a background resource to resolve an internal tint, and attributes 1
        // and 2 as the view's tint list and tint mode.
        final View view = (View) this.host;
        final Context context = view.getContext();
        TypedArrayWrapper attributes =
                TypedArrayWrapper.obtain(
                        defStyleAttr,
                        0,
                        context,
                        attrs,
                        StyleableUtils.VIEW_BACKGROUND_ATTRS);
        final TypedArray typedArray = (TypedArray) attributes.array;
        ViewCompat2.saveAttributes(
                view, view.getContext(), StyleableUtils.VIEW_BACKGROUND_ATTRS, attrs,
                (TypedArray) attributes.array, defStyleAttr);
        try {
            if (typedArray.hasValue(0)) {
                this.gameType =
                        typedArray.getResourceId(0, -1);
                TintResources tintResources = (TintResources) this.helper;
                ColorStateList tintList;
                // The shared tint resources are locked while resolving the tint for this resource
                // id.
                synchronized (tintResources) {
                    tintList = tintResources.resourceManager.getTintList(
                            view.getContext(), this.gameType);
                }
                if (tintList != null) {
                    setInternalBackgroundTint(tintList);
                }
            }
            if (typedArray.hasValue(1)) {
                view.setBackgroundTintList(attributes.getColorStateList(1));
            }
            if (typedArray.hasValue(2)) {
                view.setBackgroundTintMode(
                        TintModeUtils.parseTintMode(
                                typedArray.getInt(2, -1), null));
            }
        } finally {
            // Recycled in finally so the typed array is released even when a lookup throws.
            attributes.recycle();
        }
    }

    /**
     * Forgets the background resource id and drops the internal tint, then reapplies what remains.
     */
    public void reset() {
        this.gameType = -1;
        setInternalBackgroundTint(null);
        applyBackgroundTint();
    }

    public void setBackgroundResource(int resId) {
        this.gameType = resId;
        TintResources tintResources = (TintResources) this.helper;
        ColorStateList tintList;
        // Without tint resources the internal tint is cleared instead of resolved.
        if (tintResources != null) {
            Context context = ((View) this.host).getContext();
            synchronized (tintResources) {
                tintList = tintResources.resourceManager.getTintList(context, resId);
            }
        } else {
            tintList = null;
        }
        setInternalBackgroundTint(tintList);
        applyBackgroundTint();
    }

    /**
     * Maps a game id to the GameType key used to choose a letter row. Ids 5, 6, 7 and any unlisted
     * value fall back to Scrabble.
     */
    public void setGameType(int newType) {
        this.gameType = newType;
        switch(newType) {
            case 1:
                this.helper = GameType.Scrabble;
                break;
            case 2:
                this.helper = GameType.WordFeud;
                break;
            case 3:
                this.helper = GameType.WWF;
                break;
            case 4:
                this.helper = GameType.WordSmith;
                break;
            case 8:
                this.helper = GameType.ScrabbleNA;
                break;
            default:
                this.helper = GameType.Scrabble;
                break;
        }
    }

    /**
     * A null list removes the internal tint completely, so applyBackgroundTint then falls back to
     * the user tint alone.
     */
    public void setInternalBackgroundTint(ColorStateList tintList) {
        if (tintList != null) {
            if (this.pointsTint == null) {
                this.pointsTint = new BackgroundTintInfo();
            }
            BackgroundTintInfo tintInfo = (BackgroundTintInfo) this.pointsTint;
            tintInfo.tintList = tintList;
            tintInfo.hasTintList = true;
        } else {
            this.pointsTint = null;
        }
        applyBackgroundTint();
    }

    /**
     * Stores the new value, and only when it differs from the previous one sends message 40
     * carrying it to the player's internal handler and dispatches event 21 with a PositionEvent.
     * Both values must be Integers, since they are unboxed to int.
     */
    public void setValue(Object newValue) {
        Object fromValue = this.letterTint;
        this.letterTint = newValue;
        if (!fromValue.equals(newValue)) {
            PlayerHolder holder = (PlayerHolder) this.pointsTint;
            int toIntValue = (int) newValue;
            int fromIntValue = (int) fromValue;
            PlayerCore player = (PlayerCore) holder.player;
            // The player's state is checked before its internal handler is used.
            player.checkState();
            Handler handler = player.internalPlayer.handlerHolder.handler;
            MessageWrapper message = HandlerHolder.obtainMessageWrapper();
            message.message = handler.obtainMessage(40, toIntValue, 0);
            message.sendToTarget();
            PositionEvent newPositionInfo =
                    new PositionEvent(toIntValue);
            EventDispatcher eventDispatcher = player.eventDispatcher;
            eventDispatcher.queueEvent(
                    21, newPositionInfo);
            // Flushing right away delivers the queued event within this call.
            eventDispatcher.flushEvents();
        }
    }

    /**
     * The user tint goes into letterTint, which applyBackgroundTint uses ahead of the internal
     * tint.
     */
    public void setBackgroundTintList(ColorStateList tintList) {
        if (this.letterTint == null) {
            this.letterTint = new BackgroundTintInfo();
        }
        BackgroundTintInfo tintInfo = (BackgroundTintInfo) this.letterTint;
        tintInfo.tintList = tintList;
        tintInfo.hasTintList = true;

        applyBackgroundTint();
    }

    /**
     * Marks the mode as set so applyBackgroundTint uses it even when no tint list exists.
     */
    public void setBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (this.letterTint == null) {
            this.letterTint = new BackgroundTintInfo();
        }
        BackgroundTintInfo tintInfo = (BackgroundTintInfo)this.letterTint;
        tintInfo.tintMode = tintMode;
        tintInfo.hasTintMode = true;
        applyBackgroundTint();
    }

    @Override
    public String toString() {
        // For scoring instances the result is the game key name and the language, for example
        // "Scrabble-en".
        switch (this.kind) {
            case 0:
                return new StringBuilder().append(((GameType) this.helper).name()).append("-").append((String)this.host).toString();
            default: return super.toString();
        }

    }

    /**
     * Array role: 32-slot CueItem, float and byte arrays plus two LongLists, none of which the
     * methods here read.
     */
    public TileScoring() {
        kind = 2;

        this.host = new CueItem[32];
        this.helper = new float[32];
        this.pointsTint = new byte[32];
        this.letterTint = new LongList();
        this.letterPoints = new LongList();
    }

    /**
     * View tint role: gameType holds no background resource id yet, and helper is the tint
     * resource manager used to resolve resource tints.
     */
    public TileScoring(final View view) {
        kind = 1;

        this.gameType = -1;
        this.host = view;
        this.helper = TintResources.get();
    }

    /**
     * Player value role: one handler on each looper, a current value starting at 0, and the
     * listener holder whose player setValue messages.
     */
    public TileScoring (final Looper looper, final Looper looper2, final PlayerHolder listenerHolder) {
        kind = 3;

        this.host = new HandlerHolder(new Handler(looper, null));
        this.helper = new HandlerHolder(new Handler(looper2, null));

        this.letterTint = 0;
        this.letterPoints = 0;
        this.pointsTint = listenerHolder;
    }

}
