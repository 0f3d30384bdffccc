#!/usr/bin/env bash
# Called by Maven (pom.xml, generate-sources) with the build directory: unpacks the AARs that
# maven-dependency-plugin copied, puts their classes on the main and test class paths, and has
# Debian's aapt make R and the resource apk that Robolectric reads from the app's res and each
# AAR's res.
set -e
t=$1
here=$(cd "$(dirname "$0")" && pwd)
S=''
P=''
for scope in compile test; do
  out=$t/classes
  if [ $scope = test ]; then out=$t/test-classes; fi
  mkdir -p "$out"
  for a in "$t"/aars/$scope/*.aar; do
    d=$t/aars/unpacked/$(basename "$a" .aar)
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$out" -x 'META-INF/*'; fi
    done
    if [ $scope = compile ]; then
      if [ -d "$d/res" ]; then S="$S -S $d/res"; fi
      P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
  done
done
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$here/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$here/src/main/res" $S -A "$here/src/main/assets" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "${P#:}"
