#!/usr/bin/env bash
# Maven puts no AAR on a class path: unpack each AAR's classes.jar (and its libs/*.jar) into
# target/classes, which is on both the compile and the test class path; its manifest and res/ go to
# target/aar-res/NAME for tools/android-res.sh.
set -euo pipefail
target=$1
out="$target/classes"
stamp="$target/aars/.unpacked"
mkdir -p "$out"
[ -f "$stamp" ] && [ -d "$target/aar-res" ] && [ -z "$(find "$target/aars" -name '*.aar' -newer "$stamp")" ] && exit 0
tmp=$(mktemp -d)
for aar in "$target"/aars/*.aar; do
  rm -rf "$tmp"/*
  (cd "$tmp" && jar xf "$aar")
  for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$j" ] || continue
    (cd "$out" && jar xf "$j" && rm -rf META-INF/MANIFEST.MF)
  done
  res="$target/aar-res/$(basename "$aar" .aar)"
  rm -rf "$res"; mkdir -p "$res"
  cp -r "$tmp"/AndroidManifest.xml $([ -d "$tmp/res" ] && echo "$tmp/res") "$res/"
done
rm -rf "$tmp"
touch "$stamp"
