#!/usr/bin/env bash
# Packages src/main/res and the manifest with Debian's aapt into the resource APK that Robolectric
# loads, and writes R.java for the packages whose R is not checked in. An AAR whose package is among
# them (unpacked by tools/android-libs.sh) adds its res/ after the app's own, which wins.
set -euo pipefail
target=$1 framework=$2; shift 2
extra=$(IFS=:; echo "$*")
gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
res=(-S src/main/res)
for p in "$@"; do
  for m in $(grep -lF "package=\"$p\"" "$target"/aar-res/*/AndroidManifest.xml); do
    d=$(dirname "$m")/res
    [ -d "$d" ] || continue
    # Debian's framework (API 29) has no android:lStar (API 31): core's ColorStateListItem takes a
    # local attr of the same R name instead, which no XML sets.
    find "$d" -path '*/values*/*.xml' \
      -exec sed -i 's|<attr name="android:lStar"/>|<attr format="float" name="android_lStar"/>|' {} +
    res+=(-S "$d")
  done
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" -I "$framework" \
  -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"
# R classes checked in under src/main/java stay as they are (their ids are pinned in public.xml).
for r in $(cd "$gen" && find . -name R.java); do
  [ -f "src/main/java/$r" ] && rm "$gen/$r"
done
exit 0
