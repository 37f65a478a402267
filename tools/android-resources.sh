#!/usr/bin/env bash
# Joins the unpacked AndroidX AARs to the build: their classes.jar go into target/classes (tests'
# into target/test-classes), their res, fixed for Debian's aapt, are linked with the app's res into
# R.java for the app and each AAR package and into the resource apk that Robolectric loads.
# Usage: android-resources.sh TARGET_DIR R_JAVA_DIR   (run by the build, from the project root)
set -euo pipefail
target=$1
rjava=$2
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] ||
    { echo "needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1; }

mkdir -p "$target/classes" "$target/test-classes/com/android/tools"
for aar in "$target"/aar/*/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
done
for aar in "$target"/aar/main/*.aar; do unzip -qo "${aar%.aar}/classes.jar" -d "$target/classes"; done
for aar in "$target"/aar/test/*.aar; do unzip -qo "${aar%.aar}/classes.jar" -d "$target/test-classes"; done

# Debian's aapt reads neither <id name="x"/> nor android:lStar (its framework-res lacks it).
rm -rf "$target/aar-res"
args=()
packages=()
for file in "$target"/aar/main/*.aar; do
    aar=${file%.aar}
    name=$(basename "$aar")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
    [ -d "$aar/res" ] || continue
    mkdir -p "$target/aar-res/$name"
    cp -r "$aar/res" "$target/aar-res/$name/"
    find "$target/aar-res/$name/res" -name '*.xml' -exec sed -i -E \
        -e 's/<id name=/<item type="id" name=/g' \
        -e 's/ android:lStar="[^"]*"//g' \
        -e '/<attr name="android:lStar"/d' {} +
    args+=(-S "$target/aar-res/$name/res")
done

mkdir -p "$rjava"
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.raldevex.mailctrl$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
    -I "$framework" -J "$rjava" --extra-packages "$extra" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.raldevex.mailctrl
PROPS
