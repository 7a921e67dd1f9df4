#!/usr/bin/env python3
"""Fetches the libraries of tools/deps.txt (a closure resolved from the POMs and Gradle .module files:
Maven's own resolution fails on androidx POMs) into ~/.m2/repository, then lays them out for the build:
  .deps/jars/<g>__<a>[__<lib>].jar   classes.jar (and libs/*.jar) of each AAR, each plain jar
  .deps/aar/<g>__<a>/                the AAR's AndroidManifest.xml, res/ and R.txt, for aapt
  .deps/packages.tsv                 library dir, its package, whether it has resources
Also fetches the tools that the build runs."""
import concurrent.futures as cf, os, re, shutil, sys, urllib.request, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = "https://repo.maven.apache.org/maven2"
M2 = os.path.expanduser("~/.m2/repository")
DEPS = os.path.join(ROOT, ".deps")
# tools the build runs: android-all (tools/make-delta.sh) and the parcelize compiler plugin (pom.xml)
TOOLS = ["org.robolectric:android-all:15-robolectric-14663667-2:jar",
         "org.jetbrains.kotlin:kotlin-parcelize-compiler:2.1.21:jar"]


def local_path(coord):
    g, a, v, ext = coord.split(":")
    return os.path.join(M2, g.replace(".", "/"), a, v, "%s-%s.%s" % (a, v, ext))


def fetch(coord):
    dst = local_path(coord)
    if not os.path.exists(dst):
        g, a, v, ext = coord.split(":")
        url = "%s/%s/%s/%s/%s-%s.%s" % (REPO, g.replace(".", "/"), a, v, a, v, ext)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        for attempt in range(3):
            try:
                with urllib.request.urlopen(url, timeout=120) as r, open(dst + ".part", "wb") as f:
                    shutil.copyfileobj(r, f)
                os.replace(dst + ".part", dst)
                break
            except OSError:
                if attempt == 2:
                    raise
    return coord, dst


def main():
    coords = [l.split("#")[0].strip() for l in open(os.path.join(ROOT, "tools", "deps.txt"))]
    coords = [c for c in coords if c]
    with cf.ThreadPoolExecutor(16) as ex:
        files = list(ex.map(fetch, coords + TOOLS))[:len(coords)]
    shutil.rmtree(DEPS, ignore_errors=True)
    os.makedirs(os.path.join(DEPS, "jars")); os.makedirs(os.path.join(DEPS, "aar"))
    packages = []
    for coord, path in files:
        g, a, v, ext = coord.split(":")
        base = "%s__%s" % (g, a)
        if ext == "jar":
            shutil.copy(path, os.path.join(DEPS, "jars", base + ".jar"))
            continue
        out = os.path.join(DEPS, "aar", base)
        with zipfile.ZipFile(path) as z:
            for n in z.namelist():
                if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                    name = base if n == "classes.jar" else base + "__" + re.sub(r"\W", "_", n[5:-4])
                    with z.open(n) as s, open(os.path.join(DEPS, "jars", name + ".jar"), "wb") as d:
                        shutil.copyfileobj(s, d)
                elif n in ("AndroidManifest.xml", "R.txt") or (n.startswith("res/") and not n.endswith("/")):
                    z.extract(n, out)
        manifest = os.path.join(out, "AndroidManifest.xml")
        pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1) if os.path.exists(manifest) else ""
        packages.append("%s\t%s\t%d\n" % (base, pkg, int(os.path.isdir(os.path.join(out, "res")))))
    open(os.path.join(DEPS, "packages.tsv"), "w").writelines(packages)
    print(len(files), "libraries in", DEPS)


if __name__ == "__main__":
    sys.exit(main())
