#!/usr/bin/env bash
# Prepares a build in $1 (Maven's build.dir) with the exclusion list $2: the filtered source roots, the AARs'
# classes and resources, the relocated kotlin-android-extensions plugin, R for every own package and the
# resource table and test config that Robolectric loads. Run by Maven (exec-maven-plugin) before compiling.
set -euo pipefail
B=$1
EXCLUDES=$2
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# Own packages whose R the code reads; aapt writes R for each (same ids as com.ixdelix.app's).
OWN_R=(com.ixdelix.commonlibrary com.ixdelix.dataserviceslibrary com.ixdelix.loginmodule com.ixdelix.tangba
  com.ixdelix.caloriemodule com.ixdelix.communitymodule com.ixdelix.coachmodule com.ixdelix.remmberstepmodule
  com.ixdelix.chatmodule com.ixdelix.peripheral.wristbandmodule com.ixdelix.scardview com.dratavan.android
  com.dratavan.android.dialog com.dratavan.android.lib.widget top.dratavan.stethomodule com.hyphenate.easeui
  com.cytaro.rulerview com.yongchun.library com.weather.app.widget com.bartoszlipinski.viewpropertyobjectanimator
  com.ixdelix.basearound com.ixdelix.blhome com.just.agentweb com.yalantis.ucrop)
mkdir -p "$B"

# 1. Sources: each root copied without the excluded paths (a path is relative to every root).
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$EXCLUDES" |
  sed -e 's|^\*\*/||;t' -e 's|^|/|' > "$B/excludes.rsync"
copy_root() {
  mkdir -p "$B/src/$2"
  if [ -d "$ROOT/$1" ]; then
    rsync -a --delete --delete-excluded --exclude-from="$B/excludes.rsync" "$ROOT/$1/" "$B/src/$2/"
  fi
}
copy_root src/main/java main
copy_root stubs stubs
copy_root src/test/java test

# ARouter (its API and its compiler) names support-library classes: point them at AndroidX, as Gradle's jetifier does.
T="$B/tools"
cat > "$T/jetify.rules" <<'RULES'
rule android.support.v4.app.Fragment androidx.fragment.app.Fragment
rule android.support.v4.app.ActivityCompat androidx.core.app.ActivityCompat
rule android.support.v4.app.ActivityOptionsCompat androidx.core.app.ActivityOptionsCompat
rule android.support.annotation.** androidx.annotation.@1
RULES
jetify() { java -cp "$T/*" org.pantsbuild.jarjar.Main process "$T/jetify.rules" "$1" "$2"; }

# 2. AARs: classes into the class folder, resources rewritten for aapt 1. Another set of AARs than last time: start afresh.
if [ "$(ls "$B/aars" 2>/dev/null)" != "$(cat "$B/aar/.list" 2>/dev/null)" ]; then
  rm -rf "$B/aar" "$B/classes"
fi
mkdir -p "$B/classes" "$B/aar"
ls "$B/aars" 2>/dev/null > "$B/aar/.list"
AAR_RES=()
AAR_PKGS=()
for aar in "$B"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  d="$B/aar/$name"
  if [ ! -e "$d/.ready" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    case $name in arouter-api-*) jetify "$d/classes.jar" "$d/classes-androidx.jar" && mv "$d/classes-androidx.jar" "$d/classes.jar";; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] || continue
      unzip -q -o "$j" -d "$B/classes" || [ $? -eq 11 ]  # 11: an empty jar
    done
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec perl -0pi -e \
        's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
         s/<id name="([^"]*)"\s*>\s*<\/id>/<item type="id" name="$1"\/>/g;
         s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
         s/(<attr)\s+format="[^"]*"(\s+name="android:[^"]*")/$1$2/g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    fi
    touch "$d/.ready"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then AAR_RES+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    AAR_PKGS+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")")
  fi
done

# 3. Build tools. kotlin-android-extensions, built for the embeddable compiler, relocated for kotlin-maven-plugin's compiler.
if [ ! -e "$T/kotlin-android-extensions-relocated.jar" ]; then
  echo 'rule org.jetbrains.kotlin.com.intellij.** com.intellij.@1' > "$T/jarjar.rules"
  java -cp "$T/*" org.pantsbuild.jarjar.Main process "$T/jarjar.rules" \
    "$(ls "$T"/kotlin-android-extensions-*.jar | grep -v relocated | head -1)" "$T/kotlin-android-extensions-relocated.jar"
fi

if [ ! -e "$T/arouter-compiler-androidx.jar" ]; then
  jetify "$T/arouter-compiler-1.5.2.jar" "$T/arouter-compiler-androidx.jar"
fi

# 4. Resources: src/main/res plus generated id declarations and pins, then aapt; BR beside R.
rsync -a --delete "$ROOT/src/main/res/" "$B/res/"
python3 "$ROOT/build/pins.py" "$ROOT" "$B/res"
GEN="$B/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN"
PKGS=$(printf '%s:' "${OWN_R[@]}" "${AAR_PKGS[@]}" | sed 's/:$//')
python3 "$ROOT/build/br.py" "$B/src" "$GEN"
# Assets go into the resource table's package too: Robolectric reads them from there, not from android_merged_assets.
ASSETS=(); if [ -d "$ROOT/src/main/assets" ]; then ASSETS=(-A "$ROOT/src/main/assets"); fi
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$ROOT/src/main/AndroidManifest.xml" -S "$B/res" "${AAR_RES[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" --extra-packages "$PKGS" -J "$GEN" -F "$B/resources.ap_"
# ButterKnife's Gradle plugin writes R2, a copy of R, for a module whose @BindView annotations name it: tangba's.
sed 's/public final class R {/public final class R2 {/' "$GEN/com/ixdelix/tangba/R.java" > "$GEN/com/ixdelix/tangba/R2.java"

# 5. Robolectric's config (as the Android Gradle Plugin would write it).
mkdir -p "$B/test-classes/com/android/tools"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$B/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$ROOT/src/main/assets
android_custom_package=com.ixdelix.app
EOF
