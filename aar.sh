#!/bin/sh
# Unpacks the AARs (classes to the class path) and makes R with aapt.
set -e
mkdir -p target/aar target/classes target/gen
pk= res=
for a in "$@"; do
  d=target/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes
  [ -d "$d/res" ] || continue
  pk=$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  res="$res -S $d/res"
  find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id /<item type="id" /g' {} +
done
aapt p -f -m --auto-add-overlay --extra-packages "${pk#:}" -M src/main/AndroidManifest.xml -S src/main/res $res \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J target/gen -F target/res.ap_
