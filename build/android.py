#!/usr/bin/env python3
"""The Android steps Maven can't take (pom.xml runs this before compiling): fetches the AndroidX set
of android-deps.tsv, puts the classes of its AARs and jars on the class path (target/classes, test
ones in target/test-classes), makes R for the app and its libraries with Debian's aapt, and writes
Robolectric's test config."""
import glob, json, os, re, shutil, subprocess, zipfile

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
T, GEN = os.path.abspath("target/android"), "target/generated-sources/r"
os.makedirs(T, exist_ok=True)


def unpack(jar, dest, name):
    tmp = T + "/x"
    shutil.rmtree(tmp, ignore_errors=True)
    zipfile.ZipFile(jar).extractall(tmp)
    for m in glob.glob(tmp + "/META-INF/*.kotlin_module"):
        os.rename(m, os.path.join(tmp, "META-INF", name + "_" + os.path.basename(m)))
    for p in ("/META-INF/MANIFEST.MF", "/module-info.class"):
        if os.path.exists(tmp + p):
            os.remove(tmp + p)
    shutil.copytree(tmp, dest, dirs_exist_ok=True)


def libraries():
    rows = [l.split("\t") for l in open("build/android-deps.tsv").read().split("\n") if l]
    dep = ("<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type>"
           "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    with open(T + "/pom.xml", "w") as f:
        f.write("<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId>"
                "<version>1</version><dependencies>%s</dependencies></project>" % "".join(dep % tuple(r[:4]) for r in rows))
    subprocess.run(["mvn", "-q", "-B", "-f", T + "/pom.xml", "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies",
                    "-Dmdep.prependGroupId=true", "-DoutputDirectory=" + T + "/lib"], check=True)
    res, packages, macros = [], [], {}
    for g, a, v, t, *scope in rows:
        name, path = g + "." + a, "%s/lib/%s.%s-%s.%s" % (T, g, a, v, t)
        dest = "target/test-classes" if scope else "target/classes"
        if t == "jar":
            unpack(path, dest, name)
            continue
        aar = T + "/aar/" + name
        zipfile.ZipFile(path).extractall(aar)
        for jar in glob.glob(aar + "/classes.jar") + glob.glob(aar + "/libs/*.jar"):
            unpack(jar, dest, name + os.path.basename(jar))
        if scope:
            continue
        if glob.glob(aar + "/res/*"):
            res.append(aar + "/res")
        pkg = re.search(r'package="([^"]+)"', open(aar + "/AndroidManifest.xml").read()).group(1)
        if os.path.exists(aar + "/classes.jar"):
            with zipfile.ZipFile(aar + "/classes.jar") as z:
                if any((pkg.replace(".", "/") + "/R$").encode() in z.read(n) for n in z.namelist() if n.endswith(".class")):
                    packages.append(pkg)

    # aapt v1 with the API 29 framework rejects some library resources: rewrite them into forms it takes
    for r in res:
        for d in glob.glob(r + "/*"):
            if int((re.findall(r"-v(\d+)$", d) or [0])[0]) >= 30:
                shutil.rmtree(d)
        for f in glob.glob(r + "/values*/*.xml"):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
                macros[m.group(1)] = m.group(2)
    for r in res:
        for f in glob.glob(r + "/*/*.xml"):
            s = open(f, encoding="utf-8").read()
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", s)
            s = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], s)
            s = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", s)
            s = re.sub(r'<attr format="[^"]*" (name="android:)', r"<attr \1", s)
            s = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
            s = re.sub(r'<attr name="android:lStar"\s*/>', "", s)
            if "/values" not in f:
                s = s.replace('="@id/', '="@+id/')
            open(f, "w", encoding="utf-8").write(s)
    with open(T + "/aapt.json", "w") as f:
        json.dump([res, packages], f)


def resources():
    res, packages = json.load(open(T + "/aapt.json"))
    os.makedirs(GEN, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
           "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", GEN, "-F", T + "/resources.ap_",
           "--extra-packages", ":".join(packages)]
    for r in ["src/main/res"] + res:
        cmd += ["-S", r]
    subprocess.run(cmd, check=True)

    # aapt drops android:lStar (API 31) from ColorStateListItem; put it back where Robolectric's SDK reads it
    LSTAR = 0x01010647
    for f in glob.glob(GEN + "/**/R.java", recursive=True):
        s = re.sub(r"/\*\*.*?\*/", "", open(f).read(), flags=re.S)
        m = re.search(r"(ColorStateListItem = \{)([^}]*)\}", s)
        if m:
            ids = sorted([int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))] + [LSTAR])
            at = ids.index(LSTAR)
            s = s[:m.start(2)] + ", ".join("0x%08x" % i for i in ids) + s[m.end(2):]
            s = re.sub(r"(ColorStateListItem_\w+ ?= ?)(\d+);", lambda n: n.group(1) + str(int(n.group(2)) + (int(n.group(2)) >= at)) + ";", s)
            s = s.replace("int[] ColorStateListItem = {", "int ColorStateListItem_android_lStar = %d;\n public static final int[] ColorStateListItem = {" % at)
        open(f, "w").write(s)
    subprocess.run(["javac", "-J-Xmx2g", "-nowarn", "-d", "target/classes"] + glob.glob(GEN + "/**/R.java", recursive=True), check=True)

    os.makedirs("target/test-classes/com/android/tools", exist_ok=True)
    with open("target/test-classes/com/android/tools/test_config.properties", "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=app.dejacinth.android\n"
                % (os.path.abspath("src/main/AndroidManifest.xml"), T + "/resources.ap_"))
    open(T + "/r.done", "w").close()


# The libraries once; R again whenever the app's resources or manifest change
if not os.path.exists(T + "/aapt.json") or os.path.getmtime("build/android-deps.tsv") > os.path.getmtime(T + "/aapt.json"):
    libraries()
app = [os.path.getmtime(f) for f in glob.glob("src/main/res/**", recursive=True) + ["src/main/AndroidManifest.xml"]]
if not os.path.exists(T + "/r.done") or max(app + [os.path.getmtime(T + "/aapt.json")]) > os.path.getmtime(T + "/r.done"):
    resources()
