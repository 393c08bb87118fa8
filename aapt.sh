#!/usr/bin/env bash
# Puts each aar's classes in target/classes; aapt makes R (target/r) and the resource package.
set -e
cap=node_modules/@capacitor/android/capacitor/src/main
args=(-S $cap/res -A src/main/assets -A $cap/assets)
pkgs=com.getcapacitor.android
for aar in target/aar/*.aar; do
    d=${aar%.aar}
    unzip -qo $aar -d $d
    unzip -qo $d/classes.jar -d target/classes
    [ -d $d/res ] || continue
    grep -rl '<id name=' $d/res | xargs -r sed -i 's/<id name=/<item type="id" name=/'
    args+=(-S $d/res)
    p=$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
    [ $p = androidx.cardview ] || pkgs+=:$p
done
mkdir -p target/r
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -I "$1" \
    -J target/r --extra-packages $pkgs "${args[@]}" -F target/app.ap_
