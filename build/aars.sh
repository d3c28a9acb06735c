#!/usr/bin/env bash
# Usage: aars.sh <android-deps build dir> [AARs to jetify, ':'-separated base names] [jars to jetify, ':'-separated paths]
# Runs in the android-deps module (phase generate-resources), after maven-dependency-plugin copied every AAR to target/aar:
#  1. Jetifier (support library -> androidx) on the named AARs and jars (output in target/jetified)
#  2. explodes every AAR into target/aar-x/<groupId.artifactId>/
#  3. unzips every classes.jar and libs/*.jar into target/classes (the module's "jar" as the reactor sees it)
#  4. rewrites AAPT2-only constructs in the AARs' res/ so Debian's aapt (AAPT1) accepts them (FixRes.java)
set -euo pipefail
OUT=$1; JETIFY_AARS=${2:-}; JETIFY_JARS=${3:-}
HERE=$(cd "$(dirname "$0")" && pwd)
X=$OUT/aar-x
mkdir -p "$OUT/classes" "$OUT/jetified"

JET_ARGS=()
IFS=: read -r -a _aars <<< "$JETIFY_AARS"
for a in "${_aars[@]}"; do [ -n "$a" ] && [ "$OUT/aar/$a.aar" -nt "$OUT/jetified/$a.aar" ] && JET_ARGS+=("$OUT/aar/$a.aar" "$OUT/jetified/$a.aar"); done
IFS=: read -r -a _jars <<< "$JETIFY_JARS"
for j in "${_jars[@]}"; do [ -n "$j" ] && [ "$j" -nt "$OUT/jetified/$(basename "$j")" ] && JET_ARGS+=("$j" "$OUT/jetified/$(basename "$j")"); done
if [ ${#JET_ARGS[@]} -gt 0 ]; then
  java -cp "$OUT/tools/jetifier/*" "$HERE/Jetify.java" "${JET_ARGS[@]}"
fi

# skip the rest when the set of AARs did not change
STAMP=$OUT/aar-x.stamp
NEWSTAMP=$( (cd "$OUT" && ls -l --time-style=+%s aar/*.aar jetified/* 2>/dev/null) | awk '{print $5, $6, $7}' | md5sum | cut -d' ' -f1)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$NEWSTAMP" ] && [ -d "$X" ]; then
  echo "aars.sh: AARs unchanged"; exit 0
fi

rm -rf "$X" "$OUT/classes"; mkdir -p "$X" "$OUT/classes"
for f in "$OUT"/aar/*.aar; do
  a=$(basename "$f" .aar)
  src=$f; [ -f "$OUT/jetified/$a.aar" ] && src=$OUT/jetified/$a.aar
  unzip -q -o "$src" -d "$X/$a"
  for j in "$X/$a/classes.jar" "$X/$a"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$OUT/classes" -x 'META-INF/MANIFEST.MF'
  done
done
java "$HERE/FixRes.java" "$X"/*/res
echo "$NEWSTAMP" > "$STAMP"
echo "aars.sh: $(ls "$X" | wc -l) AARs exploded"
