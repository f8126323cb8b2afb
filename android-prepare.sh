#!/bin/sh
# Run by exec-maven-plugin in generate-sources, from the project's root.
# In : target/aars/main/*.aar, target/aars/test/*.aar (copied by maven-dependency-plugin)
# Out: the AARs' classes in target/classes (test AARs': target/test-classes), R.java for the app
#      and its libraries in target/generated-sources/r, and target/aapt/resources.ap_ for Robolectric.
set -eu
T=target
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

unz() { # unz ZIP DIR
  mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1; then unzip -qo "$1" -d "$2"
  else z=$(cd "$(dirname "$1")" && pwd)/$(basename "$1"); (cd "$2" && jar xf "$z"); fi
}

rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/aapt

set -- -S src/main/res          # the app's resources first: they win over the libraries'
pkgs=""
for scope in main test; do
  [ "$scope" = main ] && out=$T/classes || out=$T/test-classes
  for aar in $T/aars/$scope/*.aar; do
    [ -f "$aar" ] || continue
    d=$T/aar/$(basename "$aar" .aar)
    unz "$aar" "$d"
    [ -f "$d/classes.jar" ] && unz "$d/classes.jar" $out
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unz "$j" $out; done
    [ "$scope" = main ] || continue
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && set -- "$@" -S "$d/res"
    # a non-empty R.txt means the library's classes use <package>.R
    if [ -s "$d/R.txt" ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
      # butterknife's classes use no R, and src/main/java holds butterknife.runtime's R$drawable
      case "$p" in butterknife*) continue ;; esac
      pkgs="$pkgs${pkgs:+:}$p"
    fi
  done
done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "$@" \
  -I "$FRAMEWORK_RES" \
  -J $T/generated-sources/r --extra-packages "$pkgs" \
  -F $T/aapt/resources.ap_
