#!/bin/bash
# make-delta.sh : build fw35/android35-delta.apk = package "android" (id 0x01) holding every PUBLIC resource of
# android-all 15 (API 35) that API-29 framework-res.apk lacks, at its real API-35 id, with dummy values.
# Passed as a 2nd -I to aapt v1, it lets android:lStar, android:windowSplashScreen*, @android:color/system_* etc. resolve.
set -e
J=${ANDROID_ALL_JAR:-$HOME/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar}
F=$(cd "$(dirname "$0")/.." && pwd)/.deps/fw35; mkdir -p $F/mini/res/values; cd $F
for c in attr color style dimen drawable id string integer bool array anim interpolator layout; do
  javap -constants -cp $J "android.R\$$c" 2>/dev/null | grep -oE 'public static final int [A-Za-z0-9_]+ = -?[0-9]+' | awk -v t=$c '{printf "%s\t%s\t0x%08x\n", t, $5, $7}'
done > android35-public.tsv
aapt dump resources /usr/share/android-framework-res/framework-res.apk 2>/dev/null | grep -oE 'spec resource 0x[0-9a-f]+ android:[a-z]+/[A-Za-z0-9_.]+' | awk '{split($4,a,"[:/]"); print a[2]"\t"a[3]"\t"$3}' > android29-all.tsv
python3 - <<'PY'
a29 = {tuple(l.split('\t')[:2]) for l in open('android29-all.tsv')}
dummy = {'color': '<color name="%s">#ff888888</color>', 'dimen': '<dimen name="%s">0dp</dimen>', 'drawable': '<drawable name="%s">#00000000</drawable>',
         'id': '<item type="id" name="%s"/>', 'string': '<string name="%s"></string>', 'bool': '<bool name="%s">false</bool>',
         'array': '<array name="%s"/>', 'integer': '<integer name="%s">0</integer>', 'attr': '<attr name="%s"/>'}
vals, pub = [], []
for l in open('android35-public.tsv'):
    t, n, i = l.strip().split('\t')
    if (t, n) in a29 or t not in dummy: continue      # styles skipped (R field names lose the dots)
    vals.append('  ' + dummy[t] % n); pub.append('  <public type="%s" name="%s" id="%s"/>' % (t, n, i))
hdr = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
open('mini/res/values/values.xml', 'w').write(hdr + '\n'.join(vals) + '\n</resources>\n')
open('mini/res/values/public.xml', 'w').write(hdr + '\n'.join(pub) + '\n</resources>\n')
print(len(pub), "API 30..35 public resources in delta")
PY
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android" />' > mini/AndroidManifest.xml
aapt package -f -x -M mini/AndroidManifest.xml -S mini/res -F android35-delta.apk   # -x: package id 0x01
