#!/bin/sh
set -e
npm install
java -jar /usr/share/java/ivy.jar -warn -retrieve 'target/lib/[artifact]-[revision].[ext]'
C=node_modules/@capacitor/android/capacitor/src/main
T=target
mkdir -p $T/res $T/test/com/android/tools
R= P=
for a in $T/lib/*.aar; do
  n=$(basename $a .aar)
  mkdir -p $T/aar/$n/res
  unzip -qo $a -d $T/aar/$n
  cp $T/aar/$n/classes.jar $T/lib/$n.jar
  aapt2 compile --dir $T/aar/$n/res -o $T/res/$n.zip
  R="$R -R $T/res/$n.zip"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/$n/AndroidManifest.xml)"
done
aapt2 compile --dir $C/res -o $T/res/capacitor.zip
aapt2 compile --dir src/main/res -o $T/res/app.zip
aapt2 link -o $T/app.ap_ -I $T/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay $R -R $T/res/capacitor.zip -R $T/res/app.zip -A src/main/assets -A $C/assets \
  --java $T/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
find src/main/java $T/gen $C/java -name '*.java' > $T/sources
javac -d $T/classes -cp "$T/lib/*" @$T/sources
javac -d $T/test -cp "$T/classes:$T/lib/*" $(find src/test/java -name '*.java')
printf "android_resource_apk=$T/app.ap_\nandroid_merged_manifest=src/main/AndroidManifest.xml\n" > $T/test/com/android/tools/test_config.properties
java -cp "$T/test:$T/classes:$T/lib/*" org.junit.runner.JUnitCore com.seltetia.learning.test.MainActivityTest
