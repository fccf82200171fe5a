/*
 * Takes one byte-array chunk per invoke call, asks the transform whether to accept it, and on
 * acceptance bumps the shared counter and records the decoded word in the search engine reached
 * through the AnagramSearcher. Kind 0 expects the transform to return an int mask, with -1 meaning
 * reject. It files the word into the engine's WordBucket: letters, mask and score go into parallel
 * lists, and the word's list index joins a WordGroup chosen by a key. Any other kind expects a
 * Boolean and passes accepted words to addWord. Every call returns pv6.a.
 */
package unnamed;

import java.util.List;

public final class ByteChunkCounter implements sg2 {
    public final sg2 transform;
    public final i95 counter;

    public final AnagramSearcher context;
    public final int kind;

    public ByteChunkCounter(
            sg2 transform,
            i95 counter,
            AnagramSearcher bucket,
            int kind
    ) {
        this.kind = kind;

        this.transform = transform;
        this.counter = counter;
        this.context = bucket;
    }

    @Override
    public final Object invoke(Object chunk) {
        int key2;
        String key;
        pv6 retval = pv6.a;
        switch (kind) {
            case 0: {
                byte[] buffer = (byte[]) chunk;
                // getClass() acts as a null check, so a null chunk throws NullPointerException
                // before the transform runs.
                buffer.getClass();

                int value = ((Number) this.transform.invoke(buffer)).intValue();
                if (value != -1) {
                    // Increment the count by one
                    this.counter.a++;
                    SearchEngine searcher = this.context.searchEngine;
                    {
                        char[] letters = ByteDecoder.toChars(buffer);
                        searcher.getClass();
                        WordBucket bucket = searcher.bucket;
                        List<char[]> tileLetters = bucket.words;
                        List<Integer> tilePoints = bucket.points;
                        // Taken before the add, so it equals the index the new word receives; with
                        // four words stored it is 4.
                        int index = tileLetters.size();

                        // words, masks and points stay aligned by index, and each accepted word
                        // adds one entry to each of them.
                        tileLetters.add(letters);
                        bucket.masks.add(value);
                        if (bucket.mode == GroupMode.LETTER) {
                            // Build the group key from the letters selected by the mask
                            key = "";
                            if (value != 0) {
                                for (int i = 0; i < letters.length; ++i) {
                                    if ((value >>> i & 1) != 0) {
                                        // Lowercase 'l' and 'r' become doubled uppercase pairs and
                                        // 'c' adds nothing, so mask 0b101 over "lar" gives "LLRR".
                                        switch (letters[i]) {
                                            case 'l': {
                                                key += "LL";
                                                break;
                                            }
                                            case 'c': {
                                                key += "";

                                                break;
                                            }
                                            case 'r': {
                                                key += "RR";
                                                break;
                                            }
                                            default: {
                                                key += letters[i];
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // Two-character keys are kept in ascending order
                            if (key.length() == 2 && key.charAt(0) > key.charAt(1)) {
                                // For example "ba" becomes "ab", while a longer key such as "LLRR"
                                // keeps its order.
                                key = "" + key.charAt(1) + key.charAt(0);
                            }
                        } else {
                            // Outside LETTER mode, words are grouped by length, so "cat" goes to
                            // group "3".
                            key = String.valueOf(letters.length);
                        }

                        WordGroup tileList = null;
                        // Linear search of the existing groups using j23.g; the first group with a
                        // matching key wins.
                        for (Object mapIndex : bucket.groups) {
                            if (j23.g(((WordGroup) mapIndex).key, key)) {
                                tileList = (WordGroup) mapIndex;
                                break;
                            }
                        }

                        // A new group takes the bucket's mode, options and flags and is appended,
                        // so later words with the same key join it.
                        if (tileList == null) {
                            tileList = new WordGroup(
                                    bucket.mode, key,
                                    bucket.groupOptions, bucket.groupFlags
                            );

                            bucket.groups.add(tileList);
                        }

                        List<Integer> tileIds = tileList.indices;
                        // With evaluation on, the scorer reports through static ScoreState fields,
                        // so points and rank are read right after evaluate.
                        if (searcher.owner.options.useEvaluation) {
                            searcher.owner.scorer.evaluate(letters);
                            key2 = ScoreState.points;
                            tilePoints.add(key2);

                            int rank = ScoreState.rank;
                            if (rank > tileList.maxRank) {
                                tileList.maxRank = rank;
                            }
                        } else {
                            key2 = searcher.owner.scorer.score(letters);
                            tilePoints.add(key2);
                        }

                        // In LETTER mode the first word added to a group sets its basePoints;
                        // later words leave it unchanged.
                        if (bucket.mode == GroupMode.LETTER && tileIds.isEmpty()) {
                            tileList.basePoints = key2;
                        }

                        // Added last, so the index points at a word whose letters, mask and points
                        // are already stored.
                        tileIds.add(index);
                    }
                }
                break;
            }
            default: {
                byte[] line = (byte[]) chunk;
                line.getClass();

                // Here the transform must return a Boolean; true counts the line and adds its
                // decoded characters to the engine.
                if (((Boolean) this.transform.invoke(line)).booleanValue()) {
                    this.counter.a++;
                    SearchEngine searcher = this.context.searchEngine;
                    searcher.addWord(ByteDecoder.toChars(line));
                }
                break;
            }
        }

        return retval;
    }
}
