#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs, makes R and resources.ap_ with aapt,
# and copies the sources that build-excludes.txt does not leave out into target/src-filtered.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
mkdir -p "$t/classes" "$t/aar" "$t/generated-sources/r" "$t/src-filtered"
# Classes of the app from an earlier build would stand in for sources that are left out now.
rm -rf "$t/classes/com/soltevik" "$t/kotlin-classes"

# 1. AARs: classes into target/classes, res kept per AAR (support-library res left out of aapt).
resargs=()
pkgs="com.soltevik.android.core:com.soltevik.android.live:com.soltevik.android.homeart:com.soltevik.android.login:com.soltevik.android.mine:com.soltevik.android.order"
for a in "$t"/aars/*.aar; do
  n=$(basename "$a" .aar)
  d="$t/aar/$n"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && (cd "$d" && jar xf "$a")
    [ -f "$d/classes.jar" ] && (cd "$t/classes" && jar xf "$d/classes.jar")
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$t/classes" && jar xf "$j"); done
    if [ -d "$d/res" ]; then
      # aapt 10 can't read some newer forms: rewrite them (idempotent).
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g' \
        -e '/<declare-styleable/,/<\/declare-styleable>/ { /<attr[^>]*name="android:/ s# format="[^"]*"##g }' {} +
      find "$d/res" -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  fi
  case "$n" in com.android.support.*) continue;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    resargs+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
rm -f "$t/classes/R.class" "$t/classes/BuildConfig.class"

# 2. R for the app, its six sub-packages and each AAR package; the resource APK Robolectric reads.
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${resargs[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" -F "$t/resources.ap_"

# 3. Sources: everything but the lines of build-excludes.txt (path, a tab, the reason).
rm -rf "$t/src-filtered" && mkdir -p "$t/src-filtered"
(cd "$base/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > "$t/all-sources.txt"
cut -f1 "$base/build-excludes.txt" | sed '/^#/d;/^$/d' | sort > "$t/excluded.txt"
comm -23 "$t/all-sources.txt" "$t/excluded.txt" > "$t/included.txt"
(cd "$base/src/main/java" && tar cf - -T "$t/included.txt") | (cd "$t/src-filtered" && tar xf -)
