#!/usr/bin/env bash
# Compiles src/main/res with Debian's aapt into $2/resources.ap_ (for Robolectric) and the R classes (the app's and
# those of the libraries that have resources) into $2/generated-sources/r, then tells Robolectric
# where the resources, manifest and assets are.
set -euo pipefail
root=$1 out=$2 aars=$1/aars/target
gen=$out/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen" "$out/test-manifest" "$out/test-classes/com/android/tools" "$root/src/main/assets"
res=(-S "$root/src/main/res")
while read -r dir; do res+=(-S "$dir"); done < "$aars/res-dirs.txt"
# Tests see the manifest as ui-test-manifest's merge leaves it: with the plain ComponentActivity
# that Compose's test rule starts.
sed 's#</application>#    <activity android:name="androidx.activity.ComponentActivity" android:exported="false" />\n    </application>#' \
  "$root/src/main/AndroidManifest.xml" > "$out/test-manifest/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay -M "$out/test-manifest/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A "$root/src/main/assets" \
  -J "$gen" --extra-packages "$(sort -u "$aars/packages.txt" | paste -sd:)" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$out/test-manifest/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.callato.timeclock
PROPS
