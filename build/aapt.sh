#!/usr/bin/env bash
# Builds R and the resource apk (see README: Build).
# Run by exec-maven-plugin in generate-sources. Args: basedir builddir framework-res.apk
# 1. unzip each AAR (copied by maven-dependency-plugin) and put its classes.jar (+ libs/*.jar) into
#    target/classes (main AARs) or target/test-classes (androidx.test AARs)
# 2. aapt: R.java for the app package and every library package, and the resource apk for Robolectric
# 3. write com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE="$1"; OUT="$2"; FRAMEWORK="$3"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)

mkdir -p "$OUT/classes" "$OUT/test-classes/com/android/tools" "$OUT/generated-sources/r"
RES_ARGS=(); PKGS=()
for kind in main test; do
  dest="$OUT/classes"; [ "$kind" = test ] && dest="$OUT/test-classes"
  for aar in "$OUT/aar/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    dir="${aar%.aar}"
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
    done
    if [ "$kind" = main ]; then
      # aapt (v1) cannot read two aapt2-era forms found in AAR values: <id name=".."/> and
      # a format="" on an android: attr inside declare-styleable ("already defined")
      if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
        # aapt (v1) rejects forward references to ids declared later in the same layout
        find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      fi
      if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
    fi
  done
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" vn.vnptit.egov.td1022.agg | sort -u | paste -sd: -)

rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$EXTRA" \
  -J "$OUT/generated-sources/r" \
  -F "$OUT/resources.ap_"

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
