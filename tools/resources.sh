#!/bin/bash
# Compiles src/main/res with every library's resources by Debian's aapt (v1) into .deps/aapt/resources.ap_,
# and writes R.java for the app's packages and the libraries' into .deps/aapt/gen.
# aapt v1 needs the fixes of filter.py (macros, <id>, fractions, styleable formats, navigation as xml),
# every @id declared up front (gen-ids.py), and a second -I holding the API 30..35 public framework ids
# (make-delta.sh), without which Material fails under Robolectric on SDK 35.
set -e
cd "$(dirname "$0")/.."
D=.deps; T=$D/aapt; F=$D/filtered
[ -f $D/fw35/android35-delta.apk ] || tools/make-delta.sh
rm -rf $T $F; mkdir -p $T/gen $F
python3 tools/filter.py src/main/res $F/_app/res --nav2xml --fix-v1 > /dev/null
while IFS=$'\t' read lib pkg hasres; do
  [ "$hasres" = 1 ] && python3 tools/filter.py $D/aar/$lib/res $F/$lib/res --fix-v1 > /dev/null
done < $D/packages.tsv
python3 tools/gen-ids.py $F/zz_ids/res $F/*/res > /dev/null
args=(-S $F/_app/res)
for d in $(ls -d $F/*/res | grep -v -e /_app/res -e /zz_ids/res) $F/zz_ids/res; do args+=(-S $d); done
app_pkgs=fr.evlevel.presentation:fr.evlevel.lib.ui:fr.evlevel.lib.ui.base:fr.evlevel.lib.ui.components:fr.evlevel.lib.ui.core
lib_pkgs=$(awk -F'\t' '$2!=""{print $2}' $D/packages.tsv | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -I $D/fw35/android35-delta.apk \
  "${args[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) -J $T/gen --extra-packages $app_pkgs:$lib_pkgs -F $T/resources.ap_ > $T/aapt.log 2>&1 \
  || { grep -i error $T/aapt.log | head -50; exit 1; }
navs=$(ls src/main/res/navigation 2>/dev/null | sed 's/\.xml$//')
[ -z "$navs" ] || python3 tools/nav-alias.py $T/gen $navs > /dev/null
echo "resources: $T/resources.ap_"
