#!/usr/bin/env bash
# android-res.sh unpack|link - resource steps of the Maven-only Android build (Debian aapt 10 = API 29).
# Run by maven-antrun-plugin in generate-sources, in this order:
#   android-res.sh unpack   AAR manifests/res/assets/R.txt -> $BUILD_DIR/android/aar/<name>/,
#                           and lib-manifests.txt (their manifests, ':'-joined, for the manifest merger)
#   (manifest merger)       -> $BUILD_DIR/android/AndroidManifest.xml
#   android-res.sh link     aapt -> resources.apk + R.java (app and libraries) + test_config.properties
# Environment:
#   MODULE_DIR       app module dir (src/main/res, src/main/assets)
#   BUILD_DIR        ${project.build.directory}
#   AARS_TXT         AAR paths joined by ':' (maven-dependency-plugin build-classpath, includeTypes=aar)
#   APP_PACKAGE      the app's package / namespace (package of its R class)
#   TEST_CONFIG_DIR  where com/android/tools/test_config.properties goes (a test resource dir)
#   AAPT, FRAMEWORK_RES  optional overrides
set -euo pipefail
: "${MODULE_DIR:?}" "${BUILD_DIR:?}" "${AARS_TXT:?}" "${APP_PACKAGE:?}" "${TEST_CONFIG_DIR:?}"
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
out=$BUILD_DIR/android
gen=$BUILD_DIR/generated-sources/aapt
mkdir -p "$out"
aar_dirs() { for aar in $(tr ':' ' ' < "$AARS_TXT"); do echo "$out/aar/$(basename "$aar" .aar)"; done; }

unpack() {
  for aar in $(tr ':' ' ' < "$AARS_TXT"); do
    d="$out/aar/$(basename "$aar" .aar)"
    [ -f "$d/.done" ] && [ "$d/.done" -nt "$aar" ] && continue
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" 'AndroidManifest.xml' 'R.txt' 'res/*' 'assets/*' -d "$d" 2>/dev/null || true
    # aapt2-era syntax that aapt 1 rejects, rewritten in the unpacked copy:
    #  <id name="x"/>  -> <item type="id" name="x"/>           (aapt: "Found tag id where item is expected")
    #  <attr format="dimension" name="android:x"/> in a declare-styleable -> format dropped
    #                                                           (aapt: "Attribute android:x has already been defined")
    for v in "$d"/res/values*/*.xml; do
      [ -f "$v" ] || continue
      perl -0pi -e 's{<id(\s+name="[^"]*")\s*/>}{<item type="id"$1/>}g;
                    s{<id(\s+name="[^"]*")\s*>\s*</id>}{<item type="id"$1/>}g;
                    s{<attr\s+format="[^"]*"\s+(name="android:[^"]*")}{<attr $1}g;
                    s{<attr\s+(name="android:[^"]*")\s+format="[^"]*"}{<attr $1}g;
                    s{<dimen\s+(name="[^"]*")\s*>\s*([-0-9.]+%p?)\s*</dimen>}{<item $1 type="dimen" format="fraction">$2</item>}g;' "$v"
    done
    #  <macro name="m">value</macro> (material >= 1.7): aapt 1 has no macros ("Found tag macro where item is
    #  expected"); inline every @macro/m reference in the library's XML files and drop the definitions.
    if grep -rlq '<macro' "$d/res" 2>/dev/null; then
      find "$d/res" -name '*.xml' -print0 | xargs -0 perl -e '
        my (%m, %t);
        for my $f (@ARGV) { open(my $h, "<", $f) or die; local $/; $t{$f} = <$h>;
          $m{$1} = $2 while $t{$f} =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}sg; }
        for my $f (@ARGV) { my $s = $t{$f};
          $s =~ s{[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>[ \t]*\n?}{}sg;
          for (1 .. 5) { $s =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge; }
          if ($s ne $t{$f}) { open(my $h, ">", $f) or die; print $h $s; } }'
    fi
    #  <queries> (package visibility, API 30) in library manifests: aapt 1 rejects its wildcard actions
    #  (alipay: <action android:name="*"/>, "attribute name has invalid character '*'"); dropped.
    [ -f "$d/AndroidManifest.xml" ] && perl -0pi -e 's{<queries>.*?</queries>}{}sg' "$d/AndroidManifest.xml"
    touch "$d/.done"
  done
  aar_dirs | while read -r d; do [ -f "$d/AndroidManifest.xml" ] && echo "$d/AndroidManifest.xml"; done \
    | paste -sd: - | tr -d '\n' > "$out/lib-manifests.txt"   # no trailing newline: Ant's loadfile reads it
  echo "android-res: unpacked $(tr ':' '\n' < "$AARS_TXT" | grep -c .) AARs"
}

link() {
  command -v "$AAPT" >/dev/null || { echo "android-res: no $AAPT: apt-get install -y aapt android-framework-res" >&2; exit 1; }
  [ -f "$FRAMEWORK_RES" ] || { echo "android-res: no $FRAMEWORK_RES: apt-get install -y android-framework-res" >&2; exit 1; }
  [ -f "$out/AndroidManifest.xml" ] || { echo "android-res: run the manifest merger first" >&2; exit 1; }

  # -S order = precedence (first wins): the app, then the AARs in class path order (a library before
  # its own dependencies), then the generated ids (below).
  local res_args=(-S "$MODULE_DIR/src/main/res") pkgs=() d pkg
  rm -rf "$out/assets"; mkdir -p "$out/assets"
  [ -d "$MODULE_DIR/src/main/assets" ] && cp -R "$MODULE_DIR/src/main/assets/." "$out/assets/"
  for d in $(aar_dirs); do
    [ -d "$d/assets" ] && cp -R -n "$d/assets/." "$out/assets/"
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then   # the library has resource symbols, so its classes use its own R class
      pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
      [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && pkgs+=("$pkg=$d/R.txt")
    fi
  done

  # aapt 1 compiles layouts one at a time and rejects a forward reference (@id/x above the @+id/x that
  # creates it: common in ConstraintLayout layouts, material has some). Declare every id up front: all
  # @+id/ names of all res dirs, plus every "int id" of the libraries' R.txt.
  mkdir -p "$out/ids-res/values"
  {
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    { for ((i = 1; i < ${#res_args[@]}; i += 2)); do grep -rhoE '@\+id/[A-Za-z0-9_]+' "${res_args[$i]}" | cut -d/ -f2 || true; done
      cat "$out"/aar/*/R.txt 2>/dev/null | awk '$2 == "id" { print $3 }'
    } | sort -u | sed 's|.*|    <item type="id" name="&"/>|'
    echo '</resources>'
  } > "$out/ids-res/values/ids.xml"
  res_args+=(-S "$out/ids-res")

  rm -rf "$gen"; mkdir -p "$gen"
  # -m -J: R.java of the app package (final ids); --output-text-symbols: R.txt of the whole table;
  # -I: link against API 29's framework; --auto-add-overlay: every -S after the first is an overlay;
  # --no-version-vectors: keep vector drawables as they are (minSdk >= 21).
  "$AAPT" package -f -m \
    -M "$out/AndroidManifest.xml" \
    -I "$FRAMEWORK_RES" \
    "${res_args[@]}" --auto-add-overlay \
    -A "$out/assets" \
    -J "$gen" \
    --output-text-symbols "$out" \
    --no-version-vectors \
    -F "$out/resources.apk"

  # One R class per library package with only the symbols of its R.txt and the app's final ids, as AGP
  # does (aapt's --extra-packages would put the whole table into every package: 28 x 2.2 MB of R.java here).
  printf '%s\n' "${pkgs[@]}" | cut -d= -f1 | sort -u | while read -r pkg; do
    mkdir -p "$gen/${pkg//.//}"
    # shellcheck disable=SC2046
    awk -v pkg="$pkg" '
      FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ +[^ ]+ +[^ ]+ +/, "", v); val[k] = v; next }
      { k = $2 " " $3; if (k in seen) next; seen[k] = 1
        if (!(k in val)) { missing++; next }
        if (!($2 in body)) order[++n] = $2
        body[$2] = body[$2] "        public static final " $1 " " $3 " = " val[k] ";\n" }
      END {
        print "package " pkg ";\n\n/** Generated by android-res.sh from R.txt. */\npublic final class R {\n    private R() {}"
        for (i = 1; i <= n; i++) printf "    public static final class %s {\n        private %s() {}\n%s    }\n", order[i], order[i], body[order[i]]
        print "}"
        if (missing) printf "android-res: %s: skipped %d R.txt symbol(s) the final table lacks (older versions of its dependencies)\n", pkg, missing > "/dev/stderr"
      }' "$out/R.txt" $(printf '%s\n' "${pkgs[@]}" | awk -F= -v p="$pkg" '$1 == p { print $2 }') \
      > "$gen/${pkg//.//}/R.java"
  done

  # Robolectric's build-system API: read from com/android/tools/test_config.properties on the class path
  mkdir -p "$TEST_CONFIG_DIR/com/android/tools"
  cat > "$TEST_CONFIG_DIR/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$out/AndroidManifest.xml
android_resource_apk=$out/resources.apk
android_custom_package=$APP_PACKAGE
EOF
  echo "android-res: $(( ${#res_args[@]} / 2 )) res dirs, R for $APP_PACKAGE + $(printf '%s\n' "${pkgs[@]}" | cut -d= -f1 | sort -u | grep -c .) library packages -> $out/resources.apk"
}

case "${1:-}" in
  unpack) unpack ;;
  link) link ;;
  *) echo "usage: android-res.sh unpack|link" >&2; exit 2 ;;
esac
