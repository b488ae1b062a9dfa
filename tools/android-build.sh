#!/usr/bin/env bash
# The Android steps of the Maven build, run in generate-sources (see pom.xml):
#  1. the classes of the AARs go into target/classes, where javac, kotlinc and the tests see them (AARs built
#     on the old support library are first rewritten to AndroidX by the served jetifier, tools/Jetify.java);
#  2. the AARs' res, the stand-ins' res (stubs/res) and src/main/res are compiled and linked by aapt2 against the
#     framework's resources, which makes R for the app and for each library package, and the resource APK that
#     Robolectric reads;
#  3. the AIDL interfaces in src/main/aidl are compiled by aidl;
#  4. the Kotlin sources are compiled with the kotlin-android-extensions plugin (kotlinx.android.synthetic);
#     the framework's and AndroidX's nullability annotations only warn, as on the older versions the code was
#     written against.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
PACKAGE=com.calrovio.music
mkdir -p "$T/classes" "$T/android/flat" "$T/generated-sources/r" "$T/generated-sources/aidl"

# 1. AAR classes (the support-library ones jetified first)
for aar in "$T"/aar-support/*.aar; do
  [ -f "$T/aar/$(basename "$aar")" ] || java -cp "$T/jetifier/*:$(ls "$T"/kotlinc/kotlin-stdlib-[0-9]*.jar)" \
    tools/Jetify.java "$aar" "$T/aar/$(basename "$aar")" 2>/dev/null
done
for aar in "$T"/aar/*.aar; do
  d=${aar%.aar}
  [ -d "$d" ] && continue
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
  done
done

# 2. Resources
overlays=() packages=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] || continue
  flat="$T/android/flat/$(basename "$d").zip"
  [ -f "$flat" ] || aapt2 compile --dir "$d/res" -o "$flat"
  overlays+=(-R "$flat")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -f "$T/android/flat/app.zip" "$T/android/flat/stubs.zip"
aapt2 compile --dir stubs/res -o "$T/android/flat/stubs.zip"
aapt2 compile --dir src/main/res -o "$T/android/flat/app.zip"
aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${overlays[@]}" -R "$T/android/flat/stubs.zip" -R "$T/android/flat/app.zip" --stable-ids tools/stable-ids.txt \
  --java "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -A src/main/assets -o "$T/android/resources.ap_"
mkdir -p "$T/classes/com/android/tools" src/main/assets
cat > "$T/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/android/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=$PACKAGE
EOF

# 3. AIDL
if [ -d src/main/aidl ]; then
  find src/main/aidl -name '*.aidl' | while read -r f; do
    grep -q '^\s*parcelable' "$f" || aidl -Isrc/main/aidl -o"$T/generated-sources/aidl" "$f"
  done
fi

# 4. Kotlin
sources=() kotlin=0
while read -r f; do
  sources+=("src/main/java/$f")
  [[ $f == *.kt ]] && kotlin=1
done < <(cd src/main/java && find . -name '*.kt' -o -name '*.java' | sed 's|^\./||' | sort)
while read -r f; do
  sources+=("$f")
  [[ $f == *.kt ]] && kotlin=1
done < <(find stubs/java -name '*.kt' -o -name '*.java' | sort)
if [ $kotlin = 1 ]; then
  rm -rf "$T/kotlin-classes"
  java -cp "$T/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 11 \
    -nowarn -Xskip-metadata-version-check \
    -Xnullability-annotations=@android.annotation:warn -Xnullability-annotations=@androidx.annotation:warn \
    -classpath "$(cat "$T/compile-classpath.txt"):$T/classes" -d "$T/kotlin-classes" \
    -Xplugin="$(ls "$T"/kotlin-plugin/kotlin-android-extensions-*.jar)" \
    -P "plugin:org.jetbrains.kotlin.android:package=$PACKAGE" \
    -P "plugin:org.jetbrains.kotlin.android:variant=main;$PWD/src/main/res" \
    "${sources[@]}" "$T/generated-sources/r" "$T/generated-sources/aidl"
  # kotlinc cannot read nested classes from its own output folder: it writes apart, javac then sees them here.
  cp -r "$T/kotlin-classes/." "$T/classes/"
fi
