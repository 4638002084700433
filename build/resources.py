#!/usr/bin/env python3
"""Resource step of the Maven build (there is no Android Gradle plugin here).

Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes on the class
path (target/classes), adapts their res/ to what Debian's aapt v1 (API 29 framework) accepts, and runs
aapt over the app's res/ and theirs: R.java for the app and each library package whose classes read
its R, plus target/resources.ap_, the resource apk Robolectric loads.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
AAR_DIR, UNPACKED, FIXED = (os.path.join(TARGET, d) for d in ("aars", "aar", "aar-res"))
R_OUT = os.path.join(TARGET, "generated-sources", "r")
CLASSES = os.path.join(TARGET, "classes")
ANY_FORMAT = "reference|string|color|dimension|boolean|integer|float|fraction"


def framework_names():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x[0-9a-f]+ android:(\w+/\w+)", out))


# SmartRefreshLayout's AARs are built against the support library: map what they use to AndroidX, as
# Gradle's jetifier would.
SUPPORT = {
    "design/widget/AppBarLayout": "com/google/android/material/appbar/AppBarLayout",
    "design/widget/CoordinatorLayout": "androidx/coordinatorlayout/widget/CoordinatorLayout",
    "v4/app/Fragment": "androidx/fragment/app/Fragment",
    "v4/app/FragmentActivity": "androidx/fragment/app/FragmentActivity",
    "v4/app/FragmentManager": "androidx/fragment/app/FragmentManager",
    "v4/content/ContextCompat": "androidx/core/content/ContextCompat",
    "v4/view/ViewPager": "androidx/viewpager/widget/ViewPager",
    "v4/widget/NestedScrollView": "androidx/core/widget/NestedScrollView",
    "v7/widget/RecyclerView": "androidx/recyclerview/widget/RecyclerView",
}
for name in ("NestedScrollingChild", "NestedScrollingChildHelper", "NestedScrollingParent",
             "NestedScrollingParentHelper", "ScrollingView", "ViewCompat"):
    SUPPORT["v4/view/" + name] = "androidx/core/view/" + name


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool."""
    def rename(m):
        if m.group(1) == "annotation":
            return b"androidx/annotation/" + m.group(2)
        return SUPPORT.get(m.group(1).decode() + "/" + m.group(2).decode(), m.group(0).decode()).encode()
    count, pos, out = int.from_bytes(data[8:10], "big"), 10, [data[:10]]
    i = 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = re.sub(rb"android/support/(annotation|[\w]+/[\w]+)/(\w+)", rename, data[pos + 3:pos + 3 + n])
            out.append(bytes([1]) + len(text).to_bytes(2, "big") + text)
            pos += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[pos:pos + size])
            pos += size
            i += 1 if tag in (5, 6) else 0
        i += 1
    return b"".join(out) + data[pos:]


def unpack():
    for d in (UNPACKED, FIXED, R_OUT):
        shutil.rmtree(d, ignore_errors=True)
    os.makedirs(CLASSES, exist_ok=True)
    libs = []
    for aar in sorted(glob.glob(os.path.join(AAR_DIR, "*.aar"))):
        dest = os.path.join(UNPACKED, os.path.basename(aar)[:-4])
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if n.endswith("/") or n in ("META-INF/MANIFEST.MF", "module-info.class"):
                            continue
                        data = z.read(n)
                        if n.endswith(".class") and b"android/support/" in data:
                            data = jetify(data)
                        os.makedirs(os.path.dirname(os.path.join(CLASSES, n)), exist_ok=True)
                        with open(os.path.join(CLASSES, n), "wb") as out:
                            out.write(data)
        libs.append(dest)
    return libs


def r_packages(lib):
    """Packages whose R the library's classes read."""
    found = set()
    jar = os.path.join(lib, "classes.jar")
    if os.path.exists(jar):
        with zipfile.ZipFile(jar) as z:
            for n in z.namelist():
                if n.endswith(".class"):
                    found.update(m.decode().replace("/", ".") for m in re.findall(rb"([\w/]+)/R\$\w+", z.read(n)))
    return found


def fix_values(text, known, macros):
    for name, value in macros.items():
        text = text.replace("@macro/" + name, value)
    text = re.sub(r"<macro\b[^>]*>.*?</macro>\s*", "", text, flags=re.S)
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", r'<item type="dimen" name="\1">\2</item>', text)

    def styleable(m):
        body = m.group(0)

        def attr(a):
            name = a.group(1)
            if "attr/" + name in known:
                return '<attr name="android:%s"/>' % name
            return '<attr name="android_%s" format="%s"/>' % (name, ANY_FORMAT)
        return re.sub(r"<attr\b[^>]*?name=\"android:(\w+)\"[^>]*?/>", attr, body)
    text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, text, flags=re.S)

    def item(m):
        whole = m.group(0)
        for name in re.findall(r"name=\"android:(\w+)\"", whole):
            if "attr/" + name not in known:
                return ""
        for kind, name in re.findall(r"[@?]android:(\w+)/(\w+)", whole):
            if kind + "/" + name not in known:
                return ""
        for name in re.findall(r"\?android:(\w+)\b(?!/)", whole):
            if "attr/" + name not in known:
                return ""
        return whole
    return re.sub(r"<item\b[^>]*?(?:/>|>.*?</item>)", item, text, flags=re.S)


def fix_res(lib, known, ids):
    src = os.path.join(lib, "res")
    if not os.path.isdir(src):
        return None
    macros = {}
    for f in glob.glob(os.path.join(src, "values*", "*.xml")):
        for name, value in re.findall(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", open(f, encoding="utf-8").read()):
            macros[name] = value
    dest = os.path.join(FIXED, os.path.basename(lib))
    for folder in os.listdir(src):
        v = re.search(r"-v(\d+)", folder)
        if v and int(v.group(1)) > 29:
            continue
        for f in os.listdir(os.path.join(src, folder)):
            os.makedirs(os.path.join(dest, folder), exist_ok=True)
            path = os.path.join(src, folder, f)
            if not f.endswith(".xml"):
                shutil.copy(path, os.path.join(dest, folder, f))
                continue
            text = open(path, encoding="utf-8").read()
            ids.update(re.findall(r"@id/([\w.]+)", text))
            if folder.startswith("values"):
                text = fix_values(text, known, macros)
            else:
                for name, value in macros.items():
                    text = text.replace("@macro/" + name, value)
            open(os.path.join(dest, folder, f), "w", encoding="utf-8").write(text)
    return dest if os.path.isdir(dest) else None


def main():
    known = framework_names()
    libs = unpack()
    ids, res_dirs, packages = set(), [], set()
    for lib in libs:
        fixed = fix_res(lib, known, ids)
        if fixed:
            res_dirs.append(fixed)
        packages |= r_packages(lib)
    app_res = os.path.join(BASE, "src", "main", "res")
    for f in glob.glob(os.path.join(app_res, "*", "*.xml")):
        ids.update(re.findall(r"@id/([\w.]+)", open(f, encoding="utf-8").read()))
    id_dir = os.path.join(FIXED, "_ids", "values")
    os.makedirs(id_dir)
    with open(os.path.join(id_dir, "ids.xml"), "w") as out:
        out.write("<resources>\n%s</resources>\n" % "".join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)))
    manifests = [os.path.join(lib, "AndroidManifest.xml") for lib in libs]
    lib_packages = {re.search(r'package="([^"]+)"', open(m, encoding="utf-8").read()).group(1) for m in manifests if os.path.exists(m)}
    extra = sorted((packages & lib_packages) - {"com.calleza.aichat"})
    os.makedirs(R_OUT)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-m",
           "-M", os.path.join(BASE, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK, "-S", app_res]
    for d in res_dirs + [os.path.dirname(id_dir)]:
        cmd += ["-S", d]
    cmd += ["-J", R_OUT, "-F", os.path.join(TARGET, "resources.ap_"), "--extra-packages", ":".join(extra)]
    sys.exit(subprocess.run(cmd).returncode)


if __name__ == "__main__":
    main()
