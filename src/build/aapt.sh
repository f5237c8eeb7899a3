#!/usr/bin/env bash
# Unpacks the AARs (classes into target/classes), links all resources into target/app.apk.
set -euo pipefail
cap=node_modules/@capacitor/android/capacitor/src/main
res=(-S src/main/res -S $cap/res)
extra=
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf $dir && unzip -q $aar -d $dir
  [ -f $dir/classes.jar ] && unzip -qo $dir/classes.jar -d target/classes
  [ -d $dir/res ] || continue
  # aapt reads neither <id name="x"/> nor androidx.core's android:lStar.
  find $dir/res -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' -e '/android:lStar/d' {} +
  res+=(-S $dir/res)
  extra+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)
done
# R.java holds the app's R: aapt writes its main R for Capacitor's package instead.
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" -A src/main/assets -A $cap/assets --custom-package com.getcapacitor.android --extra-packages ${extra#:} \
  -J target/generated-sources/r -F target/app.apk
