#!/usr/bin/env bash
# Compile app res + AAR res with Debian's aapt (v1) into a resources apk for Robolectric,
# generate library R classes, and pin the app's ids to its hand-written R.java via public.xml.
# usage: aapt-resources.sh <basedir> <targetdir> <app.package>
set -euo pipefail
BASE=$1; T=$2; PKG=$3
AAPT=${AAPT:-aapt}
# Debian's aapt (Android 10, v1), its framework-res.apk (API 29, for -I) and unzip;
# installed on first use when we may (root + apt)
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v "$AAPT" >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FW" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    echo "installing aapt, android-framework-res, unzip with apt-get" >&2
    pk=(aapt android-framework-res unzip)
    (apt-get install -y -qq "${pk[@]}" || { apt-get update -qq && apt-get install -y -qq "${pk[@]}"; }) >&2
  fi
  command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt" >&2; exit 1; }
  [ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }
fi
GEN=$T/generated-sources/aapt
OUT=$T/aapt
rm -rf "$GEN" "$OUT"; mkdir -p "$GEN" "$OUT/res" "$OUT/assets" "$OUT/gen"

# --- AARs: unzip each (copied by maven-dependency-plugin) and put its classes on the class path
#     main AARs -> target/aar/main/<g>/<a>/<v>/ and classes into target/classes
#     test-only AARs (e.g. androidx.test:monitor from Robolectric) -> classes into target/test-classes
extract() { # <aar-files dir> <unzip dir> <classes dir>
  local src=$1 dst=$2 cls=$3
  rm -rf "$dst"; mkdir -p "$dst" "$cls"
  [ -d "$src" ] || return 0
  while IFS= read -r aar; do
    local rel=${aar#$src/}; local d="$dst/$(dirname "$rel")"
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      # keep META-INF/*.kotlin_module: kotlinc needs them to see top-level/extension functions
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$cls"; fi
    done
  done < <(find "$src" -name '*.aar' | sort)
  rm -f "$cls/META-INF/MANIFEST.MF"
  return 0
}
extract "$T/aar-files/main" "$T/aar/main" "$T/classes"
extract "$T/aar-files/test" "$T/aar/test" "$T/test-classes"

# --- framework-res.apk is API 29; library resources written for newer platforms are adapted
#     (only the unzipped copies under target/aar, never the project's res):
FW_API=$("$AAPT" dump badging "$FW" | sed -n "s/^sdkVersion:'\([0-9]*\)'.*/\1/p")
"$AAPT" dump resources "$FW" | grep -oE 'spec resource 0x0101[0-9a-f]{4} android:attr/[A-Za-z0-9_]+' \
  | sed 's#.*/##' | sort -u > "$OUT/framework.attrs"
# rule 1: a library res folder qualified for a newer API (values-v31, color-v31, ...) is left out:
#         runtimes newer than FW_API then fall back to the library's unqualified/older resources
find "$T/aar/main" -mindepth 3 -type d -path '*/res/*' | awk -v max="$FW_API" '
  { n=split($0,p,"/"); if (match(p[n],/-v[0-9]+$/) && substr(p[n],RSTART+2)+0 > max) print }' \
  | tee "$OUT/dropped-res-dirs.txt" | xargs -r rm -rf
# rule 2: android:X attrs the API 29 table lacks (e.g. androidx.core's android:lStar), in library values:
#         <attr name="android:X"/> in a declare-styleable -> <attr name="android_X" format=any/> (a library attr: keeps
#         the R.styleable.<S>_android_X field the library code reads; it is simply never set);
#         <item name="android:X">...</item> in a style -> removed
grep -rhoE 'name="android:[A-Za-z0-9_]+"' "$T/aar/main" --include='*.xml' | sed 's/.*android:\([^"]*\)"/\1/' | sort -u \
  | comm -23 - "$OUT/framework.attrs" > "$OUT/unknown.attrs"
if [ -s "$OUT/unknown.attrs" ]; then
  alt=$(paste -sd'|' "$OUT/unknown.attrs"); ANY='reference|string|color|dimension|boolean|integer|float|fraction'
  find "$T/aar/main" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e "s#<attr([^>]*) name=\"android:($alt)\"[^>]*/>#<attr name=\"android_\2\" format=\"$ANY\"/>#g" \
    -e "s#<item name=\"android:($alt)\"[^>]*>[^<]*</item>##g"
fi

# aapt2-only spellings in AAR values that aapt v1 rejects, rewritten to their aapt v1 equivalents:
#   <id name="x"/>                          -> <item type="id" name="x"/>
#   <attr format="..." name="android:x"/>   -> <attr name="android:x"/>   (format on a framework attr = redefinition for aapt v1)
#   <dimen name="x">30%</dimen>             -> <item name="x" type="dimen" format="fraction">30%</item>
find "$T/aar/main" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr[[:space:]]+name="(android:[^"]*)"[[:space:]]+format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'


# app res copy + public.xml generated from the hand-written R.java (pins ids to its values)
cp -r "$BASE/src/main/res/." "$OUT/res/"
RJAVA=$BASE/src/main/java/${PKG//.//}/R.java
if [ -f "$RJAVA" ]; then
  mkdir -p "$OUT/res/values"
  # real style names (R field Theme_App_X may be style Theme.App.X or Theme_App_X)
  grep -rhoE '<style[^>]* name="[^"]+"' "$OUT/res" | sed 's/.*name="\([^"]*\)"/\1/' | sort -u > "$OUT/style.names"
  awk '
    function num(s,   i,c,v) { if (s !~ /^0x/) return s+0; v=0; s=tolower(substr(s,3))
      for (i=1;i<=length(s);i++) { c=index("0123456789abcdef", substr(s,i,1))-1; v=v*16+c } return v }
    FNR==NR { k=$1; gsub(/\./,"_",k); style[k]=$1; next }
    /static final class [a-z_]+/ { for (i=1;i<=NF;i++) if ($i=="class") cls=$(i+1) }
    cls!="styleable" && /public static (final )?int [A-Za-z0-9_]+ *= *-?(0x)?[0-9A-Fa-f]+;/ {
      line=$0; sub(/.*int /,"",line); split(line,kv,/ *= */); name=kv[1]; val=kv[2]; sub(/;.*/,"",val)
      n=name; if (cls=="style" && (name in style)) n=style[name]
      printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", cls, n, num(val)
    }' "$OUT/style.names" "$RJAVA" > "$OUT/public.body"
  # aapt v1 aborts with "First type is not attr!" unless attr is type 0x01 -- or type 0x01 stays empty.
  # So when R.java puts attr elsewhere (aapt2 order: 0x7f03), pin one entry of EVERY other type the
  # AARs bring (names from their R.txt) to a free type id >= 0x02, leaving 0x01 unused.
  attr_t=$(sed -n 's/.*type="attr".*id="0x7f\(..\).*/\1/p' "$OUT/public.body" | head -1)
  if [ -n "$attr_t" ] && [ "$attr_t" != 01 ]; then
    find "$T/aar/main" -name R.txt -print0 | xargs -0 -r cat | awk '$2!="styleable" {print $2, $3}' \
      | awk '!seen[$1]++' > "$OUT/aar.types"
    awk '
      FNR==NR { if (match($0,/type="[a-z]+"/)) { t=substr($0,RSTART+6,RLENGTH-7); match($0,/id="0x7f[0-9a-f][0-9a-f]/); used[t]=1; slot[substr($0,RSTART+8,2)]=1 } next }
      !($1 in used) {
        do { n++; h=sprintf("%02x", n+1) } while (h in slot)
        slot[h]=1; printf "  <public type=\"%s\" name=\"%s\" id=\"0x7f%s0000\"/>\n", $1, $2, h
      }' "$OUT/public.body" "$OUT/aar.types" > "$OUT/public.types"
    cat "$OUT/public.types" >> "$OUT/public.body"
  fi
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; cat "$OUT/public.body"
    # aapt v1 creates @+id ids after public.xml is checked: declare them as values too
    sed -n 's/.*type="id" name="\([^"]*\)".*/  <item type="id" name="\1"\/>/p' "$OUT/public.body"
    echo '</resources>'; } > "$OUT/res/values/public.xml"
fi
if [ -d "$BASE/src/main/assets" ]; then cp -r "$BASE/src/main/assets/." "$OUT/assets/"; fi

# aapt2 accepts @id/x before the @+id/x that creates it (material's layouts do this); aapt v1 does not:
# declare every id named in any layout/xml/menu of the app and the AARs as a value
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  find "$OUT/res" "$T/aar/main" -path '*/res/*' -name '*.xml' ! -path '*/values*' -print0 \
    | xargs -0 -r grep -hoE '"@\+?id/[A-Za-z0-9_.]+"' | sed -E 's/"@\+?id\/(.*)"/\1/' | sort -u \
    | sed 's/.*/  <item type="id" name="&"\/>/'
  echo '</resources>'; } > "$OUT/res/values/zz_all_ids.xml"

# AARs (unpacked by maven-dependency-plugin), sorted for determinism
RES_ARGS=(-S "$OUT/res")
: > "$OUT/lib-r.list"
while IFS= read -r man; do
  d=$(dirname "$man")
  p=$(tr '\n' ' ' < "$man" | grep -o 'package="[^"]*"' | head -1 | sed 's/package="\(.*\)"/\1/')
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
  fi
  # a library R class is needed for every AAR that declares resources (R.txt non-empty)
  if [ -n "$p" ] && [ "$p" != "$PKG" ] && [ -s "$d/R.txt" ]; then printf '%s\t%s\n' "$p" "$d/R.txt" >> "$OUT/lib-r.list"; fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$OUT/assets/"; fi
done < <(find "$T/aar/main" -name AndroidManifest.xml | sort)
# the module framework's resources (com.longshi.module_framework.R) live in the app's res/: its R class holds
# just the symbols of this list, with the ids of the final table
printf '%s\t%s\n' com.longshi.module_framework "$BASE/scripts/module-framework-R.txt" >> "$OUT/lib-r.list"

cp "$BASE/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
AAPT_CMD=("$AAPT" package -f --no-crunch --auto-add-overlay --non-constant-id \
  -M "$OUT/AndroidManifest.xml" -I "$FW" "${RES_ARGS[@]}" -A "$OUT/assets" \
  -m -J "$OUT/gen" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_")
printf '%q ' "${AAPT_CMD[@]}" > "$OUT/aapt-command.txt"
"${AAPT_CMD[@]}" || { echo "aapt failed; command in $OUT/aapt-command.txt" >&2; exit 1; }
# library R classes (the app's own R stays hand-written), as the Android Gradle plugin makes them: one per
# AAR package, holding just the symbols of that AAR's R.txt, with the ids of the final table ($OUT/R.txt).
# (aapt --extra-packages would write all ~6300 symbols into every one of the 31 packages: 72 MB of Java.)
: > "$OUT/lib-r.missing"
for p in $(cut -f1 "$OUT/lib-r.list" | sort -u); do
  mkdir -p "$GEN/${p//.//}"
  awk -F'\t' -v p="$p" '$1==p {print $2}' "$OUT/lib-r.list" | xargs cat | sort -u \
  | awk -v pkg="$p" -v miss="$OUT/lib-r.missing" '
      FNR==NR { k=$2" "$3; v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /,"",v); final[k]=v; next }
      NF < 4 { next }
      { k=$2" "$3; if (!(k in final)) { print pkg, k >> miss; next }
        if (!($2 in body)) types[++nt]=$2
        body[$2]=body[$2] sprintf("        public static %s %s = %s;\n", $1, $3, final[k]) }
      END { printf "/* generated from the AAR R.txt files by aapt-resources.sh */\npackage %s;\n\npublic final class R {\n    private R() {}\n", pkg
        for (i=1;i<=nt;i++) printf "    public static final class %s {\n        private %s() {}\n%s    }\n", types[i], types[i], body[types[i]]
        print "}" }' "$OUT/R.txt" - > "$GEN/${p//.//}/R.java"
done

# check: every id in the hand-written R.java equals aapt's
if [ -f "$RJAVA" ]; then
  bad=0
  while read -r type name id; do
    got=$(awk -v t="$type" -v n="$name" '$2==t && $3==n {print $4}' "$OUT/R.txt")
    if [ "$got" != "$id" ]; then echo "R mismatch: $type/$name hand-written $id aapt ${got:-missing}" >&2; bad=1; fi
  done < <(sed -n 's/.*type="\([^"]*\)" name="\([^"]*\)" id="\([^"]*\)".*/\1 \2 \3/p' "$OUT/res/values/public.xml" | sed 's/\./_/g; s/ \(0x[0-9a-f]*\)$/ \1/')
  [ $bad = 0 ] || exit 1
fi

# Robolectric binary-resources config (what AGP writes for includeAndroidResources)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$OUT/AndroidManifest.xml
android_merged_assets=$OUT/assets
android_custom_package=$PKG
PROPS
echo "aapt: $(echo "${RES_ARGS[@]}" | grep -o -- '-S' | wc -l) res dirs ($(wc -l < "$OUT/dropped-res-dirs.txt") newer than API $FW_API left out), $(cut -f1 "$OUT/lib-r.list" | sort -u | wc -l) library R classes ($(wc -l < "$OUT/lib-r.missing") R.txt symbols not in the table)"
