#!/bin/sh
# Packs src/main with aapt under R.java's ids; adds androidx.test:monitor's classes (an AAR in
# the Maven repository $1) to the test classes.
set -e
mkdir -p target/pub/values target/test-classes
awk 'BEGIN{print "<resources>"} $4=="class"{t=$5} $3=="int"{n=$4; if(t=="style")gsub("_",".",n); sub(";","",$6)
  print "<public type=\""t"\" name=\""n"\" id=\""$6"\"/>"} END{print "</resources>"}' \
  src/main/java/app/dorremex/mobile/development/R.java >target/pub/values/public.xml
aapt p -f -M src/main/AndroidManifest.xml -S src/main/res -S target/pub --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -F target/res.apk
cd target/test-classes
jar xf "$1"/androidx/test/monitor/*/monitor-*.aar classes.jar && jar xf classes.jar && rm classes.jar
