#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AARs listed in target/aars.txt (their classes go to
# target/classes), then links the app's and the AARs' resources with Debian's aapt into R.java and
# target/resources.ap_, which Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r"

res_dirs=(-S "$base/src/main/res")
packages=()
mapfile -t aars < <(tr : "\n" < "$target/aars.txt")
for aar in "${aars[@]}"; do
  dir=$target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [[ -f $jar ]] && unzip -qo "$jar" -d "$target/classes"
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [[ -f $dir/classes.jar && $(unzip -p "$dir/classes.jar" | grep -ac "${pkg//.//}/R\\$" || true) != 0 ]]; then
    packages+=("$pkg")
  fi
  if [[ -d $dir/res ]]; then
    # Debian's aapt rejects forward "@id/" references in layouts and a format on android: attrs.
    find "$dir/res" -path '*/values*' -prune -o -name '*.xml' -print0 |
      xargs -0 -r sed -i 's/"@id\//"@+id\//g'
    find "$dir/res" -path '*/values*/*.xml' -print0 |
      xargs -0 -r sed -i 's/<attr format="[a-z|]*" name="android:/<attr name="android:/g'
    res_dirs+=(-S "$dir/res")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_dirs[@]}" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.renvavio.javavpn
EOF
