#!/usr/bin/env bash
# Build step (generate-sources): puts the classes of the AARs that Maven copied to target/aars on
# the class path, makes the word data (raw/word2..word15) from Debian's word lists, and links all
# resources with Debian's aapt into the R classes and the resource APK that Robolectric loads.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes $t/aar $t/generated-sources/r $t/res-words/raw

# Unpack each AAR once; main-scope classes go to target/classes, test-only ones to test-classes.
res_dirs=() packages=()
for aar in $t/aars/all/*.aar; do
  name=$(basename "$aar" .aar) dir=$t/aar/$name
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    out=$t/test-classes; [ -f "$t/aars/main/$name.aar" ] && out=$t/classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true
    done
    # aapt v1 does not take the <id name=".."/> shorthand.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
  fi
  [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
done

python3 tools/make_words.py $t/res-words/raw

extra=com.cydaren.scrabbleexpert:com.cydaren.anagram:com.cydaren.ads
for p in "${packages[@]}"; do extra="$extra:$p"; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res -S $t/res-words "${res_dirs[@]}" \
  -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra"
