#!/usr/bin/env bash
# Build step for an Android app built with plain Maven (no Android SDK, no Gradle).
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin has
# copied every AAR of the build (direct + transitive) to AAR_DIR/<scope>/*.aar.
#
#  1. unpacks each AAR to AAR_DIR/exploded/<name>/ (classes.jar, libs/, res/, assets/, manifest)
#  2. explodes classes.jar (+ libs/*.jar) of compile/runtime AARs into CLASSES_DIR and of
#     test-only AARs (androidx.test:monitor, ...) into TEST_CLASSES_DIR, which puts them on
#     the compile and test classpath of kotlinc, javac and surefire
#  3. runs Debian's aapt (v1) on src/main/res + every AAR's res/ (patched where aapt1 rejects
#     aapt2-only syntax) against framework-res.apk, which makes
#       GEN_DIR/<app package>/R.java    and BUILD_DIR/aapt-symbols/R.txt (all ids)
#       BUILD_DIR/resources.ap_         the binary resource apk Robolectric's binary mode loads
#     then writes GEN_DIR/<library package>/R.java for every AAR from its R.txt + those ids
#  4. writes TEST_CLASSES_DIR/com/android/tools/test_config.properties, the file the
#     Android Gradle plugin writes for Robolectric (read by DefaultManifestFactory)
#
# usage: android-aars.sh BASEDIR BUILD_DIR CLASSES_DIR TEST_CLASSES_DIR GEN_DIR FRAMEWORK_RES_APK
# needs: bash, unzip, aapt   (apt-get install -y aapt android-framework-res unzip)
set -euo pipefail

if [ $# -ne 6 ]; then sed -n '2,19p' "$0" >&2; exit 2; fi
basedir=$(realpath "$1"); build_dir=$(realpath -m "$2"); classes_dir=$3; test_classes_dir=$4
gen_dir=$5; framework=$6

manifest=$basedir/src/main/AndroidManifest.xml
app_res=$basedir/src/main/res
app_assets=$basedir/src/main/assets
aar_dir=$build_dir/aar
exploded=$aar_dir/exploded
out_apk=$build_dir/resources.ap_
test_config=$test_classes_dir/com/android/tools/test_config.properties

die() { echo "android-aars.sh: $*" >&2; exit 1; }
for tool in unzip aapt; do
  command -v "$tool" >/dev/null 2>&1 || die "'$tool' not found: apt-get install -y aapt android-framework-res unzip"
done
[ -f "$framework" ] || die "$framework not found: apt-get install -y android-framework-res"
[ -f "$manifest" ] || die "$manifest not found"

manifest_package() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }
app_package=$(manifest_package "$manifest")
[ -n "$app_package" ] || die "no package=\"...\" attribute in $manifest"

# ---- 1 + 2: unpack AARs, explode their classes --------------------------------------------
rm -rf "$exploded"
mkdir -p "$exploded" "$classes_dir" "$test_classes_dir" "$gen_dir"
main_libs=()
for scope in compile runtime test; do
  [ -d "$aar_dir/$scope" ] || continue
  for aar in "$aar_dir/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$exploded/$name
    mkdir -p "$dir"
    unzip -qq -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # resources qualified for API 30+ cannot compile against the API-29 framework-res.apk
      # (@android:color/system_neutral1_* ...): drop them, the unqualified ones are used instead
      find "$dir/res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
      # values written for aapt2 that aapt1 rejects:
      #  <id name="x"/>  -> <item type="id" name="x"/>         (lifecycle, savedstate, ...)
      #  <attr name="android:x" format="y"/> inside a declare-styleable -> drop the format,
      #  aapt1 says 'Attribute "android:x" has already been defined' (constraintlayout 2)
      #  <dimen name="x">30%</dimen> -> <item type="dimen" format="fraction">, aapt1 says
      #  'Fraction types not allowed' (material 1.6 m3_fab_corner_size)
      find "$dir/res" -path '*/values*/*.xml' -type f -exec sed -i \
        -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
        -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)</dimen>#<item type="dimen" name="\1" format="fraction">\2</item>#g' {} +
      #  @id/x used before the @+id/x that declares it (aapt2 allows forward references,
      #  aapt1 does not: material's time picker layouts) -> @+id/x
      find "$dir/res" -name '*.xml' -type f ! -path '*/values*/*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    if [ "$scope" = test ]; then dest=$test_classes_dir; else dest=$classes_dir; main_libs+=("$dir"); fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$dest"; fi
    done
  done
done
rm -f "$classes_dir/META-INF/MANIFEST.MF" "$test_classes_dir/META-INF/MANIFEST.MF"

# ---- 3: aapt ----------------------------------------------------------------------------------
symbols_dir=$build_dir/aapt-symbols
rm -rf "$gen_dir" "$symbols_dir"
mkdir -p "$gen_dir" "$symbols_dir"
args=(package -f -m --auto-add-overlay --no-version-vectors
      -M "$manifest" -I "$framework" -J "$gen_dir" -F "$out_apk" --output-text-symbols "$symbols_dir")
[ -d "$app_res" ] && args+=(-S "$app_res")   # first -S wins: app resources override libraries
[ -d "$app_assets" ] && args+=(-A "$app_assets")
declare -A lib_symbols=()   # library package -> its R.txt files
extra_packages=()           # libraries with resources but no R.txt: aapt writes their full R
for dir in "${main_libs[@]}"; do
  has_res=false
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then args+=(-S "$dir/res"); has_res=true; fi
  [ -f "$dir/AndroidManifest.xml" ] || continue
  p=$(manifest_package "$dir/AndroidManifest.xml")
  [ -n "$p" ] && [ "$p" != "$app_package" ] || continue
  if [ -s "$dir/R.txt" ]; then
    lib_symbols[$p]+="$dir/R.txt"$'\n'
  elif $has_res; then
    extra_packages+=("$p")
  fi
done
if [ ${#extra_packages[@]} -gt 0 ]; then
  args+=(--extra-packages "$(printf '%s\n' "${extra_packages[@]}" | sort -u | paste -sd: -)")
fi
rm -f "$out_apk"
echo "android-aars.sh: ${#main_libs[@]} AARs on the classpath; aapt -> $out_apk"
aapt "${args[@]}"

# R classes of the libraries, like the Android Gradle plugin makes them: only the symbols the
# library's own R.txt lists, with the final ids of the app (aapt's R.txt). Much smaller than
# aapt --extra-packages, which copies the whole app R into every library package.
for p in "${!lib_symbols[@]}"; do
  out=$gen_dir/${p//.//}/R.java
  mkdir -p "$(dirname "$out")"
  mapfile -t files < <(printf '%s' "${lib_symbols[$p]}")
  awk -v pkg="$p" '
    FNR == NR { key = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key] = v; jt[key] = $1; next }
    {
      key = $2 " " $3
      if (!(key in val)) { if (!missing[key]++) nmiss++; next }
      if (seen[key]++) next
      body[$2] = body[$2] "    public static final " jt[key] " " $3 " = " val[key] ";\n"
    }
    END {
      print "/* generated by tools/android-aars.sh from the library R.txt and aapt symbols */"
      print "package " pkg ";\n\npublic final class R {"
      for (t in body) { print "  public static final class " t " {"; printf "%s", body[t]; print "  }" }
      print "}"
      if (nmiss) printf "android-aars.sh: note: %s: %d R.txt symbols have no resource in this build (older dependency versions), skipped\n", pkg, nmiss > "/dev/stderr"
    }' "$symbols_dir/R.txt" "${files[@]}" > "$out"
done

# ---- 4: Robolectric build-system properties ---------------------------------------------------
mkdir -p "$(dirname "$test_config")"
cat > "$test_config" <<EOF
# written by tools/android-aars.sh, same keys as the Android Gradle plugin writes
android_merged_manifest=$manifest
android_merged_assets=$app_assets
android_resource_apk=$out_apk
android_custom_package=$app_package
EOF
