#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved, puts their classes on the class paths and runs aapt once:
# R for the app and every library package, and the resource apk that Robolectric reads.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res=(-S "$base/src/main/res")
pkgs=()
unpack() { # aar, classes folder
    local aar=$1 into=$2 name dir
    # the group's last part keeps apart same-named AARs (lifecycle's and core's runtime-1.1.1)
    name=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")-$(basename "$aar" .aar)
    dir="$target/aar/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && (cd "$dir" && unzip -qo "$aar")
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then (cd "$into" && unzip -qo "$jar"); fi
    done
    rm -f "$into/META-INF/MANIFEST.MF"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
}
IFS=: read -ra main < "$target/aar-main.txt" || true
IFS=: read -ra all < "$target/aar-test.txt" || true
for aar in "${main[@]}"; do unpack "$aar" "$target/classes"; done
for aar in "${all[@]}"; do
    [[ " ${main[*]} " == *" $aar "* ]] || unpack "$aar" "$target/test-classes"
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    "${res[@]}" -A "$base/src/main/assets" --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
# aapt writes a Manifest class for the declared permission; the project's own Manifest.java holds it.
rm -f "$target/generated-sources/r/com/evvevo/partyscenes/Manifest.java"
