#!/usr/bin/env bash
# Build step run by Maven (generate-sources): copies the sources that compile (src/main/java less
# build/not-yet.txt), unpacks the AARs, generates R with Debian's aapt and the resource package
# that Robolectric loads, and writes Robolectric's test_config.properties.
set -euo pipefail
target=$(cd "$1" && pwd)
base=$(cd "${2:-$target/..}" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk

# 1. sources: everything under src/main/java except the files listed in build/not-yet.txt
rm -rf "$target/app-sources"
cp -r "$base/src/main/java" "$target/app-sources"
# stand-ins for outside SDKs that no registry serves (the stand-in servers in stubs/server are
# test code)
[ -d "$base/stubs" ] && cp -r "$base/stubs/." "$target/app-sources/" && rm -rf "$target/app-sources/server"
if [ -f "$base/build/not-yet.txt" ]; then
  grep -v '^\s*\(#\|$\)' "$base/build/not-yet.txt" | awk '{print $1}' | while read -r path; do
    rm -f "$target/app-sources/$path"
  done
fi

# 2. AARs: classes (with their META-INF/*.kotlin_module, which Kotlin needs to see top-level
#    functions) into target/classes, res and manifest into target/aars/<name>
rm -rf "$target/aars"
mkdir -p "$target/aars" "$target/classes"
packages=()
res_args=()
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"
  unzip -q -o "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'META-INF/versions/*' -d "$target/classes" || true
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Android 10's aapt reads neither <id name=".."/>, nor format= on android: attrs, nor android:lStar
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr[^>]*name="android:[^"]+")[^>]*format="[^"]*"#\1#g' \
      -e 's#(<attr[^>]*)format="[^"]*"([^>]*name="android:[^"]+")#\1\2#g' \
      -e '/<attr name="android:lStar"/d' {} +
    # and it wants an id declared before a layout refers to it
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done

# a stand-in that replaces classes of a served AAR (the IM's EM* classes, which need its native
# library) leaves the served copies out
(cd "$base/stubs" && find . -path ./server -prune -o -name '*.java' -print) | sed 's#^\./\(.*\)\.java$#\1#' |
  while read -r class; do rm -f "$target/classes/$class.class" "$target/classes/$class"\$*.class; done

# the help-desk SDK (stand-in) reads its screens' resources from the app's res
packages+=(com.hyphenate.helpdesk)

# 3. R classes and the resource package
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"
# core reads ColorStateListItem_android_lStar on new SDKs: alias it to the app-namespace lStar
find "$target/generated-sources/r" -name R.java | while read -r r; do
  value=$(grep -o 'int ColorStateListItem_lStar *= *[0-9]*' "$r" | head -1 | grep -o '[0-9]*$' || true)
  if [ -n "$value" ] && ! grep -q ColorStateListItem_android_lStar "$r"; then
    sed -i "0,/int ColorStateListItem_lStar *=/s//int ColorStateListItem_android_lStar=$value;\n    public static final int ColorStateListItem_lStar=/" "$r"
  fi
done

# 4. what Robolectric reads to find the manifest and resources
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.bs.chat
EOF
