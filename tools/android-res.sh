#!/usr/bin/env bash
# Packages src/main/res and the manifest with Debian's aapt into the resource APK that Robolectric
# loads, and writes R.java for the packages whose R is not checked in.
set -euo pipefail
target=$1 framework=$2; shift 2
extra=$(IFS=:; echo "$*")
gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res -I "$framework" \
  -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"
# R classes that the first commit holds stay as they are (their ids are pinned in public.xml).
for r in $(cd "$gen" && find . -name R.java); do
  [ -f "src/main/java/$r" ] && rm "$gen/$r"
done
exit 0
