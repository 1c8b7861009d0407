#!/usr/bin/env bash
# Android resource step of the Maven build (generate-sources):
#  - unzips the classes of every AAR that Maven copied to <target>/aars into <target>/classes,
#  - compiles the AARs' and the app's resources with aapt2 and links them against <android.jar>
#    into <target>/aapt/resources.apk (read by Robolectric) and R classes for every package,
#  - generates the view binding classes from the app's layouts.
set -euo pipefail
base=$1 out=$2 androidJar=$3
aars="$out/aars" unpacked="$out/aar" flat="$out/aapt/flat" rsrc="$out/generated-sources/r"
trap 'rm -rf "$aars"' EXIT
rm -rf "$unpacked" "$flat" "$rsrc" "$out/aapt/resources.apk"
mkdir -p "$unpacked" "$flat" "$rsrc" "$out/classes"

overlays=() packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$unpacked/$name"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out/classes"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes"; done
  if [ -d "$dir/res" ]; then
    aapt2 compile --dir "$dir/res" -o "$flat/lib-$name.zip"
    overlays+=(-R "$flat/lib-$name.zip")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

aapt2 compile --dir "$base/src/main/res" -o "$flat/app.zip"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt2 link -I "$androidJar" --manifest "$base/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${overlays[@]}" -R "$flat/app.zip" \
  --java "$rsrc" --extra-packages "$extra" \
  --output-text-symbols "$out/aapt/R.txt" \
  -o "$out/aapt/resources.apk" 2>&1 | grep -v "Unknown chunk type" || true
[ -f "$out/aapt/resources.apk" ] || { echo "aapt2 link failed" >&2; exit 1; }
find "$rsrc" -name '*.java' > "$out/aapt/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -d "$out/classes" @"$out/aapt/r-sources.txt"

java "$base/build/ViewBindings.java" "$base/src/main/res" "$out/generated-sources/viewbinding"
