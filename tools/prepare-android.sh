#!/bin/bash
# Runs in generate-sources, after maven-dependency-plugin copied the AARs to target/aar-files and target/test-aar-files.
# 1. unzips each AAR and merges its classes.jar (+ libs/*.jar) into target/classes (test-only AARs: target/test-classes);
# 2. runs Debian's aapt over src/main/res plus every AAR's res/: R.java for the app and each library package,
#    R.txt, and the resource apk target/barg.ap_ that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."

extract() { # extract <zip> <dir>: unzip if installed (fast), else the JDK's jar tool
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"
  else (cd "$2" && "${JAVA_HOME:+$JAVA_HOME/bin/}jar" xf "$1"); fi
}

unpack() { # unpack <dir of .aar files> <dir to unzip each AAR into> <classes dir>
  rm -rf "$2"
  for aar in "$1"/*.aar; do
    dir=$2/$(basename "$aar" .aar)
    extract "$PWD/$aar" "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then extract "$PWD/$jar" "$3"; fi
    done
  done
}
# target/classes is rebuilt from scratch.
rm -rf target/classes target/test-classes
unpack target/aar-files target/aar target/classes
unpack target/test-aar-files target/test-aar target/test-classes

res=(-S src/main/res)
packages=()
for dir in target/aar/*/; do
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
done
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi

mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J target/generated-sources/r \
  --output-text-symbols target \
  -F target/barg.ap_
