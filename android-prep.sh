#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (cwd = project dir).
# Needs: unzip, aapt, android-framework-res (see README).
# 1) unpack classes.jar (+ libs/*.jar) of each AAR copied to target/aar/{main,test} into target/{classes,test-classes}
# 2) aapt (API 29): app res + main AAR res -> R.java for the app and for every library package, plus target/aapt/resources.ap_
# 3) com/android/tools/test_config.properties on the test class path, for Robolectric's binary resources mode
set -euo pipefail
FW=/usr/share/android-framework-res/framework-res.apk
T=$PWD/target; X=$T/aar-x; GEN=$T/generated-sources/aapt
command -v aapt >/dev/null && [ -f $FW ] || { echo "missing aapt/framework-res: see README's set-up" >&2; exit 1; }
rm -rf $X $GEN $T/aapt; mkdir -p $X $GEN $T/aapt $T/classes $T/test-classes/com/android/tools
RES=(); PKGS=()
for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  for aar in $T/aar/$kind/*.aar; do
    d=$X/$(basename $aar .aar); unzip -q -o $aar -d $d
    for j in $d/classes.jar $d/libs/*.jar; do if [ -f $j ]; then unzip -q -o $j -d $out; fi; done
    if [ $kind = test ] || [ ! -d $d/res ]; then continue; fi
    # aapt2-only syntax / API>29 attributes that API-29 aapt rejects
    find $d/res -path '*/values*/*.xml' -exec sed -i -E \
      's#<id name=("[^"]*")\s*/>#<item type="id" name=\1/>#g; /<attr name="android:lStar"\s*\/>/d' {} +
    RES+=(-S $d/res)
    PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" -I $FW \
  --extra-packages $(IFS=:; echo "${PKGS[*]}") -J $GEN -F $T/aapt/resources.ap_
# keep androidx.core's R.styleable.ColorStateListItem_android_lStar (dropped above) as an alias of app:lStar
find $GEN -name R.java -exec sed -i -E \
  's/(public static final int ColorStateListItem_lStar = ([0-9]+);)/\1 public static final int ColorStateListItem_android_lStar = \2;/' {} +
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/aapt/resources.ap_
android_custom_package=com.jalmetra.jsprintmanager9
P
