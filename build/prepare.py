#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), before kotlinc and javac.

1. Unpacks the AARs that maven-dependency-plugin copied to BUILD/aars: their classes.jar and libs/*.jar go
   into BUILD/classes (kotlinc, javac and surefire see it), their res/ into BUILD/aar-res with the three
   rewrites Debian's aapt 1 needs.
2. Copies src/main/java into BUILD/src, less the files named in build/out-of-build.txt and less the app's
   R.java, which is only the source of the id pins: the class R that is compiled is the one aapt makes.
3. Runs aapt twice: once to learn which resources exist, then with res/values/public.xml pins taken from
   R.java (and the attr ids of its styleable arrays) for every name that exists, so the generated R keeps
   R.java's ids. Writes R for the app and every library package, the resource apk, and Robolectric's
   test_config.properties.
Usage: prepare.py BUILD_DIR FRAMEWORK_RES_APK [RES_DIR [OUT_OF_BUILD_LIST]]
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD = os.path.join(ROOT, sys.argv[1])
FRAMEWORK = sys.argv[2]
APP_PKG = "com.vellalix.hepaikbdjp"
# Packages of the app's own code whose R the code imports (they share the app's res/).
OWN_EXTRA_PKGS = ["org.devio.takephoto", "com.valmetia.imemodule"]
JAVA = os.path.join(ROOT, "src/main/java")
RES = os.path.join(ROOT, sys.argv[3] if len(sys.argv) > 3 else "src/main/res")
ASSETS = os.path.join(ROOT, "src/main/assets")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
R_JAVA = os.path.join(JAVA, APP_PKG.replace(".", "/"), "R.java")
OUT_LIST = os.path.join(ROOT, sys.argv[4] if len(sys.argv) > 4 else "build/out-of-build.txt")


def unpack_aars():
    aars, classes, res_root = os.path.join(BUILD, "aars"), os.path.join(BUILD, "classes"), os.path.join(BUILD, "aar-res")
    os.makedirs(classes, exist_ok=True)
    pkgs, res_dirs = [], []
    for name in sorted(os.listdir(aars)):
        if not name.endswith(".aar"):
            continue
        aar = os.path.join(aars, name)
        dest = os.path.join(res_root, name[:-4])
        stamp = dest + ".stamp"
        fresh = not (os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar))
        with zipfile.ZipFile(aar) as z:
            manifest = z.read("AndroidManifest.xml").decode("utf-8", "replace")
            pkg = re.search(r'package="([^"]+)"', manifest).group(1)
            has_res = any(n.startswith("res/") and not n.endswith("/") for n in z.namelist())
            if fresh:
                shutil.rmtree(dest, ignore_errors=True)
                for n in z.namelist():
                    if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                        with zipfile.ZipFile(z.open(n)) as jar:
                            for e in jar.namelist():
                                if not e.endswith("/") and e != "module-info.class":
                                    jar.extract(e, classes)
                    elif n.startswith("res/") and not n.endswith("/"):
                        z.extract(n, dest)
                rewrite_res(os.path.join(dest, "res"))
                open(stamp, "w").close()
        if has_res:
            pkgs.append(pkg)
            res_dirs.append(os.path.join(dest, "res"))
    return pkgs, res_dirs


def rewrite_res(res):
    """The three rewrites aapt 1 needs on newer library resources."""
    for d, _, files in os.walk(res):
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(d, f)
            s = t = open(p, encoding="utf-8").read()
            if os.path.basename(d).startswith("values"):
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", s)
                s = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", s)
            else:
                s = s.replace('"@id/', '"@+id/')
            if s != t:
                open(p, "w", encoding="utf-8").write(s)


def copy_sources():
    out = set()
    if os.path.exists(OUT_LIST):
        for line in open(OUT_LIST, encoding="utf-8"):
            line = line.split("#", 1)[0].strip()
            if line:
                out.add(line)
    dest = os.path.join(BUILD, "src")
    shutil.rmtree(dest, ignore_errors=True)
    for d, _, files in os.walk(JAVA):
        for f in files:
            p = os.path.join(d, f)
            rel = os.path.relpath(p, JAVA)
            if rel in out or p == R_JAVA:
                continue
            q = os.path.join(dest, rel)
            os.makedirs(os.path.dirname(q), exist_ok=True)
            shutil.copy2(p, q)


def r_java_ids():
    """(type, name) -> id from R.java; attrs from the styleable arrays."""
    src = open(R_JAVA, encoding="utf-8").read()
    ids, cls = {}, None
    for m in re.finditer(r"public static final class (\w+)\s*\{|public static int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", src):
        if m.group(1):
            cls = m.group(1)
        elif cls != "styleable":
            ids[(cls, m.group(2))] = int(m.group(3), 0)
    body = src[src.index("class styleable"):]
    arrays = {m.group(1): [int(x) for x in re.findall(r"\d+", m.group(2))]
              for m in re.finditer(r"public static int\[\] (\w+)\s*=\s*\{([^}]*)\}", body)}
    for m in re.finditer(r"public static int (\w+)\s*=\s*(\d+)\s*;", body):
        for arr, vals in arrays.items():
            if m.group(1).startswith(arr + "_"):
                attr = m.group(1)[len(arr) + 1:]
                if not attr.startswith("android_") and vals[int(m.group(2))] >> 24 == 0x7f:
                    ids[("attr", attr)] = vals[int(m.group(2))]
    return ids


def aapt(res_dirs, pkgs, extra):
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id", "-M", MANIFEST, "-I", FRAMEWORK]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    cmd += ["--extra-packages", ":".join(pkgs)] + extra
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")


def write_pins(symbols):
    """public.xml pins for the R.java names that exist; every other type pinned to a free slot but 0x01."""
    present = {}
    for line in open(symbols, encoding="utf-8"):
        parts = line.split()
        if len(parts) >= 4 and parts[0] == "int" and parts[1] != "styleable":
            present.setdefault(parts[1], []).append(parts[2])
    pins = {(t, n): v for (t, n), v in r_java_ids().items() if n in set(present.get(t, []))}
    slots = {t: (v >> 16) & 0xff for (t, n), v in r_java_ids().items()}
    slots.setdefault("attr", 0x04)
    free = (s for s in range(0x02, 0x100) if s not in slots.values())
    for t in sorted(present):
        if not any(k[0] == t for k in pins):
            slot = slots[t] if t in slots else next(free)
            used = {v for (tt, _), v in pins.items() if tt == t}
            name = sorted(present[t])[0]
            pins[(t, name)] = next(0x7f000000 | slot << 16 | i for i in range(0x10000)
                                   if 0x7f000000 | slot << 16 | i not in used)
    # R names have "_" where a style's resource name has ".": pin the resource name.
    styles = {}
    for d, _, files in os.walk(RES):
        for f in files:
            if os.path.basename(d).startswith("values") and f.endswith(".xml"):
                for n in re.findall(r'<style\s+name="([^"]+)"', open(os.path.join(d, f), encoding="utf-8").read()):
                    styles[n.replace(".", "_")] = n
    pins = {(t, styles.get(n, n) if t == "style" else n): v for (t, n), v in pins.items()}
    d = os.path.join(BUILD, "pins/values")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "public.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n")
        for (t, n), v in sorted(pins.items()):
            f.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (t, n, v))
        f.write("</resources>\n")
    with open(os.path.join(d, "ids.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n")
        for (t, n) in sorted(pins):
            if t == "id":
                f.write('  <item type="id" name="%s"/>\n' % n)
        f.write("</resources>\n")


def main():
    pkgs, aar_res = unpack_aars()
    copy_sources()
    app_res = [RES] if os.path.isdir(RES) else []
    pkgs = OWN_EXTRA_PKGS + pkgs
    sym = os.path.join(BUILD, "aapt-symbols")
    os.makedirs(sym, exist_ok=True)
    aapt(app_res + aar_res, pkgs, ["--output-text-symbols", sym, "-J", sym])
    write_pins(os.path.join(sym, "R.txt"))
    gen = os.path.join(BUILD, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(BUILD, "resources.ap_")
    aapt(app_res + [os.path.join(BUILD, "pins")] + aar_res, pkgs, ["-J", gen, "-F", apk])
    cfg = os.path.join(BUILD, "test-classes/com/android/tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                % (apk, MANIFEST, APP_PKG))


main()
