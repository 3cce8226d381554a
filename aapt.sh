#!/usr/bin/env bash
# Build step, run by pom.xml once Maven has copied the AARs into target/aar (main) and
# target/aar-test (tests): unpacks them, puts each AAR's classes.jar on its class path, has
# Debian's aapt make the R classes and the resource apk, and tells Robolectric where that apk and
# the manifest are.
set -e
t=$PWD/target
res=
pkgs=
for f in "$t"/aar/*.aar "$t"/aar-test/*.aar; do unzip -qo "$f" -d "${f%.aar}"; done
for a in "$t"/aar/*/; do
    unzip -qo "$a/classes.jar" -d "$t/classes"
    if [ -d "$a/res" ]; then res="$res -S $a/res"; fi
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$a/AndroidManifest.xml")"
done
for a in "$t"/aar-test/*/; do unzip -qo "$a/classes.jar" -d "$t/test-classes"; done
rm -rf "$t/gen" && mkdir -p "$t/gen" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" \
    -J "$t/gen" -F "$t/resources.apk"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$t/resources.apk" \
    "$PWD/src/main/AndroidManifest.xml" > "$t/test-classes/com/android/tools/test_config.properties"
