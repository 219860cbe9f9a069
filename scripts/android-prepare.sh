#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# has copied every AAR (transitively) into target/aars/<artifactId>.aar (main scopes)
# and target/test-aars/<artifactId>.aar (test scope only).
# 1. unzips each AAR to target/aars/<artifactId>/, and each AAR's classes.jar + libs/*.jar into target/classes (or target/test-classes)
# 2. runs Debian's aapt: R.java for the app + every AAR package that has resources,
#    and a binary resources apk for Robolectric
# 3. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE="${1:-$(pwd)}"
T="$BASE/target"
FRAMEWORK="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
MANIFEST="$BASE/src/main/AndroidManifest.xml"
GEN="$T/generated-sources/aapt"
OUT="$T/android"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

# --- 1. unpack AARs, classes ------------------------------------------------------
unpack_aars() { # $1 = dir of copied *.aar files, $2 = destination class dir
  [ -d "$1" ] || return 0
  mkdir -p "$2"
  local aar dir stamp="$2/.aar-classes-$(basename "$1")"
  [ -f "$stamp" ] && [ -z "$(find "$1" -maxdepth 1 -name '*.aar' -newer "$stamp" | head -1)" ] && return 0
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="${aar%.aar}"
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$dir" 2>/dev/null || true
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qo "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$2"
    done
  done
  touch "$stamp"
}
unpack_aars "$T/aars" "$T/classes"
unpack_aars "$T/test-aars" "$T/test-classes"

# --- 2. aapt ------------------------------------------------------------------
rm -rf "$GEN" && mkdir -p "$GEN" "$OUT"
if [ ! -s "$OUT/framework-attrs.txt" ]; then
  aapt dump resources "$FRAMEWORK" |
    sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([^:]*\):.*/\1/p' | sort -u > "$OUT/framework-attrs.txt"
fi
libres=()
for d in "$T"/aars/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && libres+=("${d%/}/res")
done
# AAR res is written for aapt2 and API 30+: rewrite it for aapt 1 / API 29 (once per unpack)
if [ ! -f "$OUT/.res-fixed" ] || [ "$T/classes/.aar-classes-aars" -nt "$OUT/.res-fixed" ]; then
  java "$BASE/scripts/FixAarRes.java" "$OUT/framework-attrs.txt" "$OUT/styleable-aliases.txt" "${libres[@]}"
  touch "$OUT/.res-fixed"
fi
args=(-S "$BASE/src/main/res")
pkgs=()
rm -rf "$OUT/rtxt" && mkdir -p "$OUT/rtxt"
for r in "${libres[@]}"; do
  d="${r%/res}"
  args+=(-S "$r")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] || continue
  [ -f "$OUT/rtxt/$p.txt" ] || pkgs+=("$p")
  cat "$d/R.txt" >> "$OUT/rtxt/$p.txt" 2>/dev/null || true
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$MANIFEST" -I "$FRAMEWORK" "${args[@]}" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$OUT/resources.apk"
# styleable entries dropped for framework attrs newer than API 29 (e.g. android:lStar): alias
# Styleable_android_x to Styleable_x (the library's own fallback attr) so library code still links
while read -r styleable attr; do
  [ -n "$styleable" ] || continue
  a="${attr#android:}"
  find "$GEN" -name R.java -print0 | xargs -0 sed -i -E \
    "s/^([[:space:]]*)public static int ${styleable}_${a}[[:space:]]*=[[:space:]]*([0-9]+);/&\n\1public static int ${styleable}_android_${a} = \2;/"
done < "$OUT/styleable-aliases.txt"
# keep in each library R only the symbols of its R.txt (72 MB of R.java -> a few MB)
trim=()
for p in "${pkgs[@]}"; do trim+=("$p=$OUT/rtxt/$p.txt"); done
java "$BASE/scripts/TrimR.java" "$GEN" "${trim[@]}"
# the app's own R may be final (constants usable in switch / when); ids are the same aapt run's
sed -i 's/public static int /public static final int /' "$GEN/${APP_PKG//.//}/R.java"

# --- 3. Robolectric config (binary resources mode) ------------------------------
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.apk
android_custom_package=$APP_PKG
PROPS
echo "android-prepare: $(echo "${pkgs[@]}" | wc -w) library R packages, apk $(stat -c %s "$OUT/resources.apk") bytes"
