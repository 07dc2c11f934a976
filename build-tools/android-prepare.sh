#!/usr/bin/env bash
# Turns the AAR dependencies into something javac, surefire and Robolectric can use (run by Maven in generate-sources):
# unpacks their classes, runs Debian's aapt for R (app, extra packages, every AAR package) and resources.ap_,
# writes R2 for the library-style packages and Robolectric's test_config.properties.
set -euo pipefail
BASE=${1:?basedir}; cd "$BASE"
T=target
APP_PACKAGES_EXTRA=com.obraren.xmaili.business:com.obraren.xmaili.mall:com.obraren.xmaili.push:cn.obraren.company.base:projectdemodick.administrator.example.com.account
R2_PACKAGES=com.obraren.xmaili.business:com.obraren.xmaili.mall:com.obraren.xmaili.push
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources/r
res_args=(); asset_args=(); pkgs="$APP_PACKAGES_EXTRA"

unpack() {  # $1 = aar path, $2 = where classes go
  local aar=$1 out=$2 name dir
  # the group's last part keeps apart AARs of one file name (android.arch core and lifecycle "runtime-1.1.1")
  name=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")-$(basename "$aar" .aar); dir=$T/aars/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"; touch "$dir/.done"
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out"
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out"; done
  UNPACKED_DIR=$dir
}

while IFS= read -r aar || [ -n "$aar" ]; do          # "|| [ -n ]": the list file has no trailing newline
  [ -n "$aar" ] || continue
  unpack "$aar" $T/classes; dir=$UNPACKED_DIR
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then asset_args+=(-A "$dir/assets"); fi
  if [ -s "$dir/R.txt" ]; then                        # library code reads its own <package>.R
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done < <(tr ':' '\n' < $T/aar-main.txt)

if [ -s $T/aar-test.txt ]; then   # androidx.test:monitor etc. (brought by robolectric) -> test class path
  while IFS= read -r aar || [ -n "$aar" ]; do [ -n "$aar" ] && unpack "$aar" $T/test-classes; done < <(tr ':' '\n' < $T/aar-test.txt)
fi

[ -d src/main/assets ] && asset_args=(-A src/main/assets "${asset_args[@]}")
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(tr ':' '\n' <<<"$pkgs" | awk 'NF && !seen[$0]++' | paste -sd: -)"

# ButterKnife library-module style R2: same ids, already final in aapt's output
for p in ${R2_PACKAGES//:/ }; do
  d=$T/generated-sources/r/${p//.//}
  sed -e 's/public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
done

# Robolectric's "build system API" (binary resources): read from the test class path
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
PROPS
