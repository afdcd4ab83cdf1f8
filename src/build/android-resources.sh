#!/usr/bin/env bash
# Android build step, run by Maven (antrun, generate-sources) from the project folder.
# Unpacks the AARs that the dependency plugin listed in target/aars-main.txt and
# target/aars-test.txt (classes into target/classes or target/test-classes), then compiles the
# app's and the libraries' resources with Debian's aapt into target/resources.ap_, the resource
# package Robolectric loads, and the R classes of the library packages.
set -euo pipefail
T=target
W=$T/aar
GEN=$T/generated-sources/aapt
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$W" "$GEN"
mkdir -p "$W/ids/values" "$GEN" "$T/classes" "$T/test-classes"

aars() { tr ':' '\n' < "$1" | grep '\.aar$' || true; }

unpack() { # AAR, class folder
  local dir
  dir=$W/$(basename "$1" .aar)
  unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
  done
}

main=$(aars $T/aars-main.txt)
for aar in $main; do unpack "$aar" $T/classes; done
for aar in $(aars $T/aars-test.txt); do
  if ! grep -qxF "$aar" <<< "$main"; then unpack "$aar" $T/test-classes; fi
done

# Library resources, in dependency order; aapt v1 does not read some aapt2-only syntax.
resdirs=() packages=()
for aar in $main; do
  dir=$W/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
    's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr (?=[^>]*name="android:)([^>]*?)\s*format="[^"]*"/<attr $1/g' {} +
  resdirs+=(-S "$dir/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ "$package" = androidx.recyclerview ] || packages+=("$package")
done

# aapt v1 rejects forward @id references: every id that any layout or menu names is declared first.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' src/main/res "$W"/*/res 2>/dev/null \
    | sed 's/.*id\///' | sort -u | sed 's/.*/  <item type="id" name="&"\/>/'
  echo '</resources>'
} > "$W/ids/values/ids.xml"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" -F $T/resources.ap_ -J "$GEN" \
  -S src/main/res -S "$W/ids" "${resdirs[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

# The app's own R stays the one in src/main/java, with the ids its code was built with.
rm -f "$GEN/com/brasarel/app/R.java"
