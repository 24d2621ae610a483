#!/usr/bin/env bash
# Run by the pom before compiling: puts each AAR's classes in target/classes and its res/ in a folder
# of its own, then has Debian's aapt make R for the app and every AAR package, and target/resources.ap_.
set -eu
T=target
rm -rf $T/aar-res $T/aar-jars
mkdir -p $T/aar-res $T/aar-jars $T/classes $T/generated-sources/r
pkgs=
res=
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar)
  unzip -qo "$a" 'classes.jar' 'libs/*.jar' -d $T/aar-jars/$n 2>/dev/null || true
  for j in $(find $T/aar-jars/$n -name '*.jar'); do
    unzip -qo "$j" -d $T/classes -x "META-INF/*"
  done
  if unzip -l "$a" | grep -q ' res/.*\.xml'; then
    unzip -qo "$a" 'res/*' AndroidManifest.xml -d $T/aar-res/$n
    # aapt v1 takes ids in values files only as <item type="id"/>
    find $T/aar-res/$n/res -path '*values*' -name '*.xml' \
      -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar-res/$n/AndroidManifest.xml | head -1)
    res="$res -S $T/aar-res/$n/res"
  fi
done
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res $res --auto-add-overlay -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "${pkgs#:}"
