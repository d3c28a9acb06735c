#!/usr/bin/env bash
# Usage: sources.sh <repository root> <app build dir>
# The ONE list of sources left out of the build is build/excluded-sources.txt: one path a line, relative to
# src/main/java (a path ending in / leaves out the files directly in that folder, not its subfolders); '#' starts a comment. This script hard-links
# src/main/java into <app build dir>/src-main and removes the listed paths there; the compilers read that copy.
set -euo pipefail
ROOT=$1; OUT=$2
DST=$OUT/src-main
rm -rf "$DST"; mkdir -p "$OUT"
cp -al "$ROOT/src/main/java" "$DST"
n=0
while IFS= read -r line || [ -n "$line" ]; do
  p=${line%%#*}; p=$(echo "$p" | xargs)
  [ -z "$p" ] && continue
  if [ ! -e "$DST/$p" ]; then echo "sources.sh: not found: $p" >&2; exit 1; fi
  if [ -d "$DST/$p" ]; then find "$DST/$p" -maxdepth 1 -type f -delete; else rm -f "$DST/$p"; fi
  n=$((n+1))
done < "$ROOT/build/excluded-sources.txt"
echo "sources.sh: $(find "$DST" -name '*.java' -o -name '*.kt' | wc -l) sources in, $n entries left out"
