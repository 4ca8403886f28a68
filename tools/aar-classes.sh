#!/usr/bin/env bash
# aar-classes.sh AARS_TXT DEST_DIR
# AARS_TXT: one line, AAR paths joined by ':' (maven-dependency-plugin build-classpath, includeTypes=aar).
# Unzips classes.jar and libs/*.jar of every AAR into DEST_DIR (the module's target/classes), so that
# maven-jar-plugin packages them as one ordinary jar. Keeps META-INF/*.kotlin_module (Kotlin needs them to
# see top-level functions such as lifecycleScope); concatenates META-INF/services files instead of
# overwriting; drops MANIFEST.MF and signatures.
set -euo pipefail
list=$1; dest=$2
work=$(dirname "$list")/aar-classes
stamp="$dest/.aars.txt"
if [ -f "$stamp" ] && cmp -s "$list" "$stamp"; then echo "aar-classes: up to date"; exit 0; fi
rm -rf "$work" "$dest"; mkdir -p "$work" "$dest"   # DEST_DIR is the lib module's own target/classes
n=0
for aar in $(tr ':' ' ' < "$list"); do
  d="$work/$(basename "$aar" .aar)"
  mkdir -p "$d"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' -d "$d" 2>/dev/null || true   # unzip exits 11 if a pattern matches nothing
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] || continue
    x="$d/x"; rm -rf "$x"; mkdir -p "$x"
    unzip -qq -o "$jar" -d "$x" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null || true
    if [ -d "$x/META-INF/services" ]; then
      mkdir -p "$dest/META-INF/services"
      for s in "$x"/META-INF/services/*; do cat "$s" >> "$dest/META-INF/services/$(basename "$s")"; echo >> "$dest/META-INF/services/$(basename "$s")"; done
      rm -rf "$x/META-INF/services"
    fi
    cp -R "$x"/. "$dest"/
    n=$((n+1))
  done
done
cp "$list" "$stamp"
echo "aar-classes: unzipped $n jar(s) from $(tr ':' '\n' < "$list" | grep -c . || true) AAR(s) into $dest"
