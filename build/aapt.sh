#!/usr/bin/env bash
# Usage: aapt.sh <repository root> <app build dir> <app package> <exploded AARs dir> <':'-separated project packages>
# Runs Debian's aapt (AAPT1) against the API 29 framework of Debian's android-framework-res over src/main/res
# and every AAR's res/ (the app's first, so it wins), giving
#  - R.java for the app package, for every project package the code takes R from and for every library package
#    that has resources (--extra-packages: one resource table, the same ids everywhere)
#  - target/android/resources.apk, the binary resources Robolectric loads
#  - target/test-classes/com/android/tools/test_config.properties, which tells Robolectric where they are
set -euo pipefail
ROOT=$1; OUT=$2; PKG=$3; X=$4; OWN=$5
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
R=$OUT/generated-sources/r
rm -rf "$R"; mkdir -p "$R" "$OUT/android" "$OUT/test-classes/com/android/tools"

RES_ARGS=(-S "$ROOT/src/main/res")
IFS=: read -r -a EXTRA <<< "$OWN"
for d in "$X"/*/; do
  d=${d%/}
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  RES_ARGS+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$PKG" ] && EXTRA+=("$pkg")
done
ASSETS=()
[ -d "$ROOT/src/main/assets" ] && ASSETS=(-A "$ROOT/src/main/assets")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$(IFS=:; echo "${EXTRA[*]}")" \
  -J "$R" \
  -F "$OUT/android/resources.apk"

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/android/resources.apk
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=$PKG
PROPS
echo "aapt.sh: R for $PKG + ${#EXTRA[@]} packages, $(stat -c %s "$OUT/android/resources.apk") bytes of resources.apk"
