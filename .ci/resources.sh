#!/bin/sh
# Unpacks each AAR's classes onto the class path and makes R and the resource APK with Debian's aapt.
set -e
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r" "$T/generated-sources/apklib"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/generated-sources/apklib" "$T/test-classes/com/android/tools"
res=""
pkgs=""
# An apklib holds sources: they are compiled with the project.
for f in "$T"/dependency/apklibs/*.apklib; do
    [ -f "$f" ] || continue
    d="$T/aar/$(basename "$f" .apklib)"
    mkdir -p "$d"
    unzip -qo "$f" -d "$d" -x 'libs/*'
    cp -r "$d/src/." "$T/generated-sources/apklib/"
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
# IcsLinearLayout (viewpagerindicator) declares private a method that SDK 35's LinearLayout declares protected.
if [ -f "$T/generated-sources/apklib/com/viewpagerindicator/IcsLinearLayout.java" ]; then
    sed -i 's/private boolean hasDividerBeforeChildAt/protected boolean hasDividerBeforeChildAt/' \
        "$T/generated-sources/apklib/com/viewpagerindicator/IcsLinearLayout.java"
fi
for f in "$T"/dependency/aars/*.aar; do
    d="$T/aar/$(basename "$f" .aar)"
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then
            unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' || [ $? -eq 11 ]
        fi
    done
    if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
        res="$res -S $d/res"
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "${pkgs#:}" -F "$T/resources.ap_"
base="$(pwd)"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$base/$T/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.app.vipc
PROPS
