#!/usr/bin/env bash
# Run by Maven at generate-sources (pom.xml): unpacks the served AARs' classes onto the class path,
# links the app's resources with theirs through Debian's aapt (R.java for every R package and the
# binary resources that Robolectric reads) and writes Robolectric's test_config.properties.
set -euo pipefail
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
root=$(cd "$(dirname "$0")/.." && pwd)
target=$root/target
manifest=$root/src/main/AndroidManifest.xml
# R packages that the code imports and that the tree does not hold as R.java.
extra_r_packages=$(grep -v '^#' "$root/tools/r-packages.txt" | tr '\n' ':' | sed 's/:*$//')

mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/aar"
res_args=()
packages=$extra_r_packages
for aar in "$target"/aars-all/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
    fi
    # main AARs go with the main classes, test-only ones (androidx.test) with the test classes
    if [ -e "$target/aars/$name.aar" ]; then out=$target/classes; else out=$target/test-classes; fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$out"
        # Kotlin finds an AAR's top-level functions through its module file
        [ -e "$jar" ] && { unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true; }
    done
    if [ -e "$target/aars/$name.aar" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && packages=$packages:$pkg
    fi
done
packages=${packages#:}

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$manifest" -S "$root/src/main/res" "${res_args[@]}" \
    ${packages:+--extra-packages "$packages"} \
    -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_"

app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$manifest
android_custom_package=$app_package
PROPS
