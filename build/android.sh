#!/bin/bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied into
# target/aar (main) and target/aar-test (test only), puts their classes into target/classes or
# target/test-classes, and builds R and the resource package with Debian's aapt.
set -euo pipefail
top=$(pwd)
t=$top/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=()
pkgs=()
for kind in aar aar-test; do
  [ "$kind" = aar ] && out=$t/classes || out=$t/test-classes
  for d in "$t/$kind"/*/; do
    [ "$kind" = aar-test ] && [ -d "$t/aar/$(basename "$d")" ] && continue
    if [ ! -f "$d/AndroidManifest.xml" ]; then
      (cd "$d" && jar xf ./*.aar)
      # aapt 1 does not know the <id name=…> form that newer AARs use.
      [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    fi
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && (cd "$out" && jar xf "$j")
    done
    if [ "$kind" = aar ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" -A src/main/assets -J "$t/generated-sources/r" \
  --custom-package com.draronor.womenkurtiphotosuit.editor \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.draronor.womenkurtiphotosuit.editor
PROPS
