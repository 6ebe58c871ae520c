#!/bin/bash
# Unpacks the AARs that Maven copied into target/aar (or target/test-aar with "test"):
# their classes go into target/classes (target/test-classes), and, for the main build,
# aapt links the app's resources with theirs into target/generated-sources/r and
# target/resources.ap_. It also builds the app's JNI library into target/native.
set -e
cd "$(dirname "$0")/.."
T=target
if [ "$1" = test ]; then SRC=$T/test-aar; OUT=$T/test-classes; else SRC=$T/aar; OUT=$T/classes; fi
mkdir -p "$OUT" $T/unpacked
for aar in "$SRC"/*.aar; do
  [ -e "$aar" ] || continue
  d=$T/unpacked/$(basename "$aar" .aar)
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    # this aapt wants an id declared before it is referenced: let each reference declare it
    [ -d "$d/res/layout" ] && sed -i 's/"@id\//"@+id\//g' "$d"/res/layout*/*.xml
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -e "$j" ] && unzip -qq -o "$j" -d "$OUT" -x "META-INF/*" 2>/dev/null || true
  done
done
[ "$1" = test ] && exit 0

# aapt: the app's resources with each AAR's, an R class for the app and each library package
RES=(-S src/main/res); PKGS=()
for d in $T/unpacked/*/; do
  case "$(basename "$d")" in org.robolectric*|androidx.test*) continue;; esac
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
mkdir -p $T/generated-sources/r
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$EXTRA" \
  -M src/main/AndroidManifest.xml "${RES[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_

# the app's own native library (MyApplication loads native-lib)
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(which javac)")")")}
mkdir -p $T/native
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" \
  src/main/cpp/native-lib.c -o $T/native/libnative-lib.so
