#!/usr/bin/env bash
# Maven puts no AAR on a class path: unpack each AAR's classes.jar (and its libs/*.jar) into
# target/classes, which is on both the compile and the test class path.
set -euo pipefail
target=$1
out="$target/classes"
stamp="$target/aars/.unpacked"
mkdir -p "$out"
[ -f "$stamp" ] && [ -z "$(find "$target/aars" -name '*.aar' -newer "$stamp")" ] && exit 0
tmp=$(mktemp -d)
for aar in "$target"/aars/*.aar; do
  rm -rf "$tmp"/*
  (cd "$tmp" && jar xf "$aar")
  for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$j" ] || continue
    (cd "$out" && jar xf "$j" && rm -rf META-INF/MANIFEST.MF)
  done
done
rm -rf "$tmp"
touch "$stamp"
