#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml); can also be run by hand.
# 1. unpacks every AAR that maven-dependency-plugin copied to $TARGET/aars/<scope>/
#    classes.jar (+ libs/*.jar) -> $TARGET/classes       (compile scope: javac + tests see it)
#                                -> $TARGET/aar-test-classes (test scope, e.g. androidx.test:monitor;
#                                   NOT test-classes: surefire would try to run e.g. TestDirCalculator)
# 2. runs Debian's aapt once: R.java for $R_PACKAGE and for every library package
#    (--extra-packages) into $TARGET/generated-sources/aapt, and the resources APK that
#    Robolectric loads ($TARGET/android-resources.apk, named in test_config.properties).
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}"
# the package that the app's code imports R from, read off the sources
R_PACKAGE=${R_PACKAGE:-$(grep -rhoE '^import [a-z0-9_.]+\.R;' "$BASEDIR/src/main/java" | sort | uniq -c | sort -rn | head -n1 | sed -E 's/.*import (.*)\.R;/\1/')}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=${MANIFEST:-$BASEDIR/src/main/AndroidManifest.xml}
APP_RES=${APP_RES:-$BASEDIR/src/main/res}
APP_ASSETS=${APP_ASSETS:-$BASEDIR/src/main/assets}
APK=$TARGET/android-resources.apk

command -v "$AAPT" >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

EXPLODED=$TARGET/aars-exploded
GEN=$TARGET/generated-sources/aapt
rm -rf "$EXPLODED" "$GEN" "$TARGET/aar-test-classes"
mkdir -p "$EXPLODED" "$GEN" "$TARGET/classes" "$TARGET/aar-test-classes"

res_args=()
pkgs=()
for scope_dir in "$TARGET"/aars/*/; do
  scope=$(basename "$scope_dir")
  if [ "$scope" = test ]; then dest=$TARGET/aar-test-classes; else dest=$TARGET/classes; fi
  for aar in "$scope_dir"*.aar; do
    [ -e "$aar" ] || continue
    dir=$EXPLODED/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      if unzip -Z1 "$jar" | grep -q '^META-INF/'; then
        unzip -q -o "$jar" -d "$dest" -x 'META-INF/*'
      else
        unzip -q -o "$jar" -d "$dest"
      fi
    done
    [ "$scope" = test ] && continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
    if [ -n "$pkg" ] && [ "$pkg" != "$R_PACKAGE" ]; then pkgs+=("$pkg"); fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  done
done

# aapt: with several -S the FIRST one wins on a clash, so the app's res/ goes first.
app_args=()
[ -d "$APP_RES" ] && app_args+=(-S "$APP_RES")
[ -d "$APP_ASSETS" ] && app_args+=(-A "$APP_ASSETS")
# R for stand-in modules whose resources are the app's own (EXTRA_R_PACKAGES, colon-separated)
[ -n "${EXTRA_R_PACKAGES:-}" ] && pkgs+=(${EXTRA_R_PACKAGES//:/ })
extra=$(IFS=:; echo "${pkgs[*]:-}")

"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" "${app_args[@]}" "${res_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" --custom-package "$R_PACKAGE" ${extra:+--extra-packages "$extra"} \
  -F "$APK"

echo "android-aars.sh: $(ls "$TARGET"/aars/*/*.aar | wc -l) AARs, R for $R_PACKAGE${extra:+:$extra}, $APK"
