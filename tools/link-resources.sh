#!/usr/bin/env bash
# Compiles the app's resources and every unpacked AAR's with Debian's aapt2 and links them against
# Debian's framework-res.apk: R.java for the app and for each library package, and resources.ap_
# (manifest, resources.arsc, res/, assets/) for Robolectric. com.mobile.auth and com.horcrux.svg get an R
# too: first-commit code imports their R for the app's own ids. Called by the pom: link-resources.sh AARS R_DIR APK
set -euo pipefail
aars=$1 rdir=$2 apk=$3
work=$(dirname "$apk")/aapt2
mkdir -p "$work/lib" "$rdir"
overlays=() packages=()
for d in "$aars"/*/; do
  name=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  # androidx.cardview's R is shipped as source in src/main/java
  [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ] && packages+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    flat="$work/lib/$name.zip"
    [ -f "$flat" ] || aapt2 compile --dir "$d/res" -o "$flat"
    overlays+=(-R "$flat")
  fi
done
rm -f "$work/app.zip"
aapt2 compile --dir "${RES_DIR:-src/main/res}" -o "$work/app.zip"
extra=$(IFS=:; echo "${packages[*]}:com.dorrovo.argracesdk:com.mobile.auth:com.horcrux.svg")
aapt2 link -o "$apk" --manifest src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${overlays[@]}" -R "$work/app.zip" --auto-add-overlay --no-version-vectors \
  -A src/main/assets --java "$rdir" --extra-packages "$extra"
