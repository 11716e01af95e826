#!/usr/bin/env bash
# Android steps that Maven has no plugin for, run at generate-sources (see pom.xml):
#  1. target/src: a mirror of src/main/java, less any paths given as arguments;
#  2. the classes of every unpacked AAR onto the class paths (target/classes, and target/test-classes
#     for the test-only ones);
#  3. Debian's aapt: R.java with final ids for the app and for each library package with resources,
#     and target/resources.ap_, the resources apk that Robolectric loads;
#  4. Robolectric's test_config.properties, pointing at the manifest and that apk.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$target/src"
cp -as "$base/src/main/java" "$target/src"
for path in $*; do
  [ -e "$target/src/$path" ] || { echo "android.sh: no such source path: $path" >&2; exit 1; }
  rm -rf "${target:?}/src/$path"
done

unpack() { # AAR folder, class folder
  for jar in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/MANIFEST.MF'
  done
  return 0
}
for aar in "$target"/aar/*.aar "$target"/aar-test/*.aar; do
  rm -rf "${aar%.aar}" && unzip -qo "$aar" -d "${aar%.aar}"
done
# aapt 1 knows neither <id name=".."/> nor a format on a framework attr in a styleable: the older
# spellings of the same resources.
find "$target"/aar/*/res -path '*/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
mkdir -p "$target/classes" "$target/test-classes"
resources=() packages=()
for aar in "$target"/aar/*/; do
  unpack "$aar" "$target/classes"
  if [ -d "$aar/res" ]; then
    resources+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in "$target"/aar-test/*/; do
  [ -d "$target/aar/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done

rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resources[@]}" \
  -I "$framework" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.pelronix.autoclicker
PROPS
