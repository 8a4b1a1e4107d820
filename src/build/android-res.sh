#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied
# the AARs to target/android/aars-main and target/android/aars-test.
#   1. unpacks every AAR; its classes.jar (and libs/*.jar) are unzipped into target/classes
#      (test-only AARs such as androidx.test:monitor: into target/test-classes), so that
#      kotlinc, javac and surefire all see them with no further set-up;
#   2. makes the AARs' res/ compilable by aapt1 (filter-res.py, if FILTER is true);
#   3. compiles src/main/res plus every AAR's res/ with Debian's aapt into one resource APK,
#      target/android/resources.ap_, which Robolectric loads (binary resources);
#   4. generates R.java (into target/android/r-src) for the app package, for each AAR
#      package whose classes use their own R class, and for the EXTRA_PACKAGEs, and
#      compiles them into target/classes.
# Usage: android-res.sh BASEDIR BUILD_DIR FILTER(true|false) [EXTRA_PACKAGE...]
set -euo pipefail

basedir=$1 build=$2 filter=$3
shift 3
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
api=29  # the API level of Debian's framework-res.apk
out=$build/android

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$out/aar" "$out/r-src" "$out/resources.ap_"
mkdir -p "$out/aar" "$out/r-src" "$build/classes" "$build/test-classes"

res_dirs=() packages=("$@")
for scope in main test; do
  classes_dir=$build/classes
  [ "$scope" = test ] && classes_dir=$build/test-classes
  for aar in "$out/aars-$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$out/aar/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes_dir"
    done
    [ "$scope" = main ] || continue
    # only main AARs take part in the app's resources
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_dirs+=("$dir/res")
    fi
    # an R class for the AAR's package, if its bytecode uses one
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
    if [ -f "$dir/classes.jar" ] && unzip -p "$dir/classes.jar" | grep -aF "${pkg//.//}/R\$" >/dev/null; then
      packages+=("$pkg")
    fi
  done
done
rm -f "$build/classes/META-INF/MANIFEST.MF" "$build/test-classes/META-INF/MANIFEST.MF"

if [ "$filter" = true ] && [ ${#res_dirs[@]} -gt 0 ]; then
  python3 "$basedir/src/build/filter-res.py" "$framework" "$api" "${res_dirs[@]}"
fi

# -S: the first directory wins, the others are overlays (--auto-add-overlay lets them add
# resources); -m -J: R.java for the manifest's package, --extra-packages: the same R again
# in each of those packages
s_args=()
for d in "${res_dirs[@]}"; do s_args+=(-S "$d"); done
aapt package -f --auto-add-overlay \
  -M "$basedir/src/main/AndroidManifest.xml" \
  -S "$basedir/src/main/res" "${s_args[@]}" \
  -I "$framework" \
  -m -J "$out/r-src" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$out/resources.ap_"

# R classes are compiled here, straight into target/classes: they are large (aapt1 writes
# the whole R into every package) and kotlinc would be slow to read them as sources
find "$out/r-src" -name R.java > "$out/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -d "$build/classes" @"$out/r-sources.txt"

echo "android-res: ${#res_dirs[@]} AAR res dirs; R classes for $(wc -l < "$out/r-sources.txt") packages"
