#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs, makes R and the resource apk with
# aapt, and links the sources of the build (src/main/java less excluded-sources.txt, and stubs/java)
# into target/src.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. AARs: classes into target/aar-classes (copied into target/classes, where the compilers and
#    Surefire see them), resources (patched for aapt 10) into target/aar-res.
if [ ! -f $T/aar-res/.done ]; then
  rm -rf $T/aar-res $T/aar-classes && mkdir -p $T/aar-res $T/aar-classes $T/classes $T/test-classes
  for aar in $T/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar-res/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d $T/aar-classes
    done
    rm -rf "$dir"/classes.jar "$dir"/libs
    if [ -d "$dir/res" ]; then
      python3 tools/patch_res.py "$dir/res"
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 > "$dir/package"
    else
      rm -rf "$dir"
    fi
  done
  # Robolectric's own AARs (androidx.test) go to the test classes.
  for aar in $T/aar-test/*.aar; do
    unzip -p "$aar" classes.jar > $T/aar-res/test.jar && unzip -qq -o $T/aar-res/test.jar -d $T/test-classes
  done
  touch $T/aar-res/.done
fi
[ -d $T/classes/androidx ] || cp -r $T/aar-classes/. $T/classes/

# 2. R classes and the resource apk that Robolectric reads.
rm -rf $T/src && mkdir -p $T/src src/main/assets
res_args=(-S src/main/res)
packages=com.ralvaria.kolb_general:ralvaria.com.kolbaudiolib:unnamed
for dir in $T/aar-res/*/; do
  res_args+=(-S "${dir}res")
  packages="$packages:$(cat "${dir}package")"
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -J $T/src --extra-packages "$packages" -F $T/resources.ap_
# androidx.core's colour lists read ColorStateListItem_android_lStar, an attr that aapt 10 cannot
# link (patch_res.py drops it): they read the library's own lStar attr in its place.
grep -rl "ColorStateListItem_lStar = " $T/src --include=R.java | xargs -r sed -i -E \
  's/^(\s*)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/'

# 3. The sources of the build.
cp -rs "$PWD/src/main/java/." $T/src/
grep -v '^#' excluded-sources.txt | cut -f1 | grep . | sed "s#^#$T/src/#" | xargs -r rm -f
# A stand-in may take the place of a library fragment that stays out of the build.
[ -d stubs/java ] && cp -rs --remove-destination "$PWD/stubs/java/." $T/src/

# 4. Native stand-ins (stubs/native/<name>.c -> target/native/lib<name>.so, found through
#    java.library.path).
mkdir -p $T/native
jdk=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
for c in stubs/native/*.c; do
  [ -f "$c" ] || continue
  gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" "$c" -o "$T/native/lib$(basename "$c" .c).so" -lm
done

# 5. The TLS key of the server stand-in (stubs/server), made once, and the trust store holding its
#    certificate, which the tests' JVM trusts (surefire's argLine).
if [ ! -f $T/tls/trust.p12 ]; then
  mkdir -p $T/tls
  "$jdk/bin/keytool" -genkeypair -keystore $T/tls/server.p12 -storetype PKCS12 -storepass standin -alias server \
    -keyalg EC -groupname secp256r1 -validity 36500 -dname CN=127.0.0.1 -ext SAN=ip:127.0.0.1 2>/dev/null
  "$jdk/bin/keytool" -exportcert -keystore $T/tls/server.p12 -storepass standin -alias server -rfc -file $T/tls/server.crt 2>/dev/null
  "$jdk/bin/keytool" -importcert -noprompt -keystore $T/tls/trust.p12 -storetype PKCS12 -storepass standin -alias server \
    -file $T/tls/server.crt 2>/dev/null
fi
