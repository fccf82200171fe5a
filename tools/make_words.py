#!/usr/bin/env python3
"""Writes raw/word2..word15 in WordReader's record format from Debian's word lists.

Each record is the word's letters (upper case, XOR 0x61) followed by a 2-byte little-endian tag
that holds the mask bit of every list the word is in (the masks of res/xml/word_list.xml).
"""
import os
import re
import sys

LISTS = [  # (mask, Debian word list)
    (1, "/usr/share/dict/american-english"),  # US (wamerican)
    (2, "/usr/share/dict/british-english"),  # CSW2021 (wbritish)
]

out = sys.argv[1]
tags = {}
for mask, path in LISTS:
    with open(path, encoding="utf-8", errors="ignore") as f:
        for line in f:
            word = line.strip()
            # Lower-case a-z only: proper nouns, accents and apostrophes are not playable words.
            if re.fullmatch(r"[a-z]{2,15}", word):
                tags[word.upper()] = tags.get(word.upper(), 0) | mask

for size in range(2, 16):
    with open(os.path.join(out, "word%d" % size), "wb") as f:
        for word in sorted(w for w in tags if len(w) == size):
            f.write(bytes(b ^ 0x61 for b in word.encode("ascii")))
            f.write(tags[word].to_bytes(2, "little"))
