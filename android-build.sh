#!/usr/bin/env bash
# Run by Maven in the initialize phase. Puts the classes of the AndroidX AARs and jars that
# maven-dependency-plugin copied into target/android/{main,test} on the class paths, and compiles
# the app's resources together with the libraries' ones with Debian's aapt: R classes for the
# libraries (the app keeps its committed R.java, whose ids res/values/public.xml pins) and the
# resource APK that Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
base=$PWD/target/android; mkdir -p "$base/aar"
unpack() { # $1: folder of copied artifacts, $2: class output folder
  mkdir -p "$2"
  for f in "$base/$1"/*; do
    if [[ $f == *.jar ]]; then unzip -qo "$f" -d "$2"; continue; fi
    d=$base/aar/$(basename "$f" .aar)
    rm -rf "$d" && unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
    if [[ $1 == main && -d $d/res ]]; then
      # aapt v1 reads neither <id name=".."/> nor API 31's android:lStar
      find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' -e '/android:lStar/d' {} +
      res+=(-S "$d/res")
      [ -s "$d/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
}
res=(-S src/main/res); packages=()
unpack main target/classes
unpack test target/test-classes
rm -rf target/generated-sources/r && mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J target/generated-sources/r -F "$base/resources.ap_"
rm target/generated-sources/r/com/selvolio/footballassistant/R.java
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$base/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.selvolio.footballassistant
PROPS
