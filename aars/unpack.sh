#!/usr/bin/env bash
# Unpacks the AARs that the copy step left in $1/aar/{main,test}: their classes go into one jar
# per set ($1/main.jar, $1/test.jar), their res folders (fixed for Debian's older aapt) are listed
# in $1/res-dirs.txt and the packages that need an R class in $1/packages.txt.
set -euo pipefail
out=$1
rm -rf "$out/x" "$out/classes-main" "$out/classes-test"
: > "$out/res-dirs.txt"; : > "$out/packages.txt"
for set in main test; do
  mkdir -p "$out/classes-$set"
  for aar in "$out/aar/$set"/*.aar; do
    dir="$out/x/$(basename "$aar" .aar)"
    mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d "$out/classes-$set"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # aapt knows <item type="id"> only, and not API 31's android:lStar
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' -e '/android:lStar/d' {} +
      echo "$dir/res" >> "$out/res-dirs.txt"
    fi
    if [ -s "$dir/R.txt" ]; then
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$out/packages.txt"
    fi
  done
  (cd "$out/classes-$set" && jar cf "$out/$set.jar" .)
done
