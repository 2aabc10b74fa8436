#!/usr/bin/env bash
# Puts each AAR's classes on the class path and makes R and the resource apk with Debian's aapt.
# Called by Maven (generate-sources) with the build directory as $1.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$1
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] || {
    echo "aapt.sh: needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2
    exit 1
}

res_args=()
packages=(com.velvolor.tutorial_view com.velvolor.ads)

# unpack <aar folder> <classes folder>: classes.jar and libs/*.jar into the class path, res kept for aapt.
unpack() {
    local aar out dir
    for aar in "$target/aars/$1"/*.aar; do
        [ -e "$aar" ] || continue
        # Test scope repeats the runtime AARs; those are on the class path already.
        [ "$1" = test ] && [ -e "$target/aars/main/$(basename "$aar")" ] && continue
        out=$2
        dir="$target/aar/$1/$(basename "$aar" .aar)"
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir" "$out"
            unzip -q -o "$aar" -d "$dir"
            for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
                [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
            done
            rm -rf "$out/META-INF"
            # aapt v1 reads only the long form of an id item.
            find "$dir/res" -name '*.xml' -path '*/values*' -exec \
                sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
        fi
        if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
            res_args+=(-S "$dir/res")
            packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
}

unpack main "$target/classes"
res_args_main=("${res_args[@]}")
packages_main=("${packages[@]}")
unpack test "$target/test-classes"

mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages_main[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_args_main[@]}" \
    -I "$framework" -I "$target/aars/android-all-aapt.jar" \
    -J "$target/generated-sources/r" \
    --extra-packages "$extra" \
    -F "$target/resources.ap_"
