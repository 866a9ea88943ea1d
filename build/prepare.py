#!/usr/bin/env python3
"""Run by Maven in generate-sources.

1. Unpacks each AAR that Maven copied to target/aars, and extracts its classes.jar and libs/*.jar into target/classes, which
   the compilers and the tests have on their class paths (Maven puts no AAR on a class path), and into
   target/libclasses, the libraries alone, for the developers' tools.
2. Copies each source file of src/main/java and stubs/ that build/excluded.tsv doesn't name into
   target/generated-sources/app, which is what the compilers read.
3. Links the app's res/ with the res/ of every unpacked AAR (target/aars) by Debian's aapt against
   framework-res.apk: R classes for the app, its SDK packages and each library go to
   target/generated-sources/r, the resource table to target/resources.ap_, and Robolectric finds them
   through com/android/tools/test_config.properties on the test class path.
Debian's aapt is Android 10's, so each library's res is copied and rewritten into forms it reads first.
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), ".."))
TARGET = os.path.join(ROOT, "target")
SOURCES = os.path.join(TARGET, "generated-sources", "app")
RCLASSES = os.path.join(TARGET, "generated-sources", "r")
AARS = os.path.join(TARGET, "aars")
LIBRES = os.path.join(TARGET, "aapt", "res")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
# Packages of the app's own code whose R the code names: they get the app's resources.
APP_R_PACKAGES = ["cloud.ixmerio.sdk", "cloud.ixmerio.sdk.common", "cloud.ixmerio.sdk.shorts", "cloud.ixmerio.sdk.exoplayer",
                  "com.meltatec.feature.alarm.viewmodel",
                  "co.vellezo.offerwall.base.ui", "com.meltatec.feature.auth.viewmodel",
                  "com.meltatec.feature.ralnenia_live", "com.facebook.react"]
NS = {"android": "http://schemas.android.com/apk/res/android", "tools": "http://schemas.android.com/tools",
      "app": "http://schemas.android.com/apk/res-auto", "xliff": "urn:oasis:names:tc:xliff:document:1.2"}
for prefix, uri in NS.items():
    ET.register_namespace(prefix, uri)
LSTAR = 0x0101064C  # android:lStar (API 31), which this aapt can't link


def extract_aar_classes():
    classes, libclasses = os.path.join(TARGET, "classes"), os.path.join(TARGET, "libclasses")
    fresh = not (os.path.isdir(classes) and os.path.isdir(libclasses))
    for name in sorted(os.listdir(AARS)):
        if not name.endswith(".aar"):
            continue
        g, a = name[:-4].split("__")
        aar = os.path.join(AARS, g, a)
        if os.path.isdir(aar) and not fresh:
            continue
        with zipfile.ZipFile(os.path.join(AARS, name)) as z:
            z.extractall(aar)
        jars = [os.path.join(aar, "classes.jar")]
        if os.path.isdir(os.path.join(aar, "libs")):
            jars += [os.path.join(aar, "libs", n) for n in os.listdir(os.path.join(aar, "libs")) if n.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for dest in (classes, libclasses):
                        z.extractall(dest, [n for n in z.namelist() if n != "META-INF/MANIFEST.MF"])


def excluded():
    path = os.path.join(ROOT, "build", "excluded.tsv")
    names = set()
    for line in open(path, encoding="utf-8"):
        if line.strip() and not line.startswith("#"):
            names.add(line.split("\t")[0].strip())
    return names


def copy_sources():
    skip = excluded()
    wanted = {}
    for top in ("src/main/java", "stubs"):
        base = os.path.join(ROOT, top)
        for folder, _, files in os.walk(base):
            for name in files:
                if not name.endswith((".kt", ".java")):
                    continue
                path = os.path.join(folder, name)
                rel = os.path.relpath(path, ROOT)
                if rel not in skip:
                    wanted[os.path.relpath(path, base)] = path
    for folder, _, files in os.walk(SOURCES):
        for name in files:
            path = os.path.join(folder, name)
            if os.path.relpath(path, SOURCES) not in wanted:
                os.remove(path)
    for rel, path in wanted.items():
        dest = os.path.join(SOURCES, rel)
        st = os.stat(path)
        if os.path.exists(dest):
            dt = os.stat(dest)
            if dt.st_size == st.st_size and int(dt.st_mtime) == int(st.st_mtime):
                continue
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copy2(path, dest)
    print(f"prepare: {len(wanted)} source files in the build, {len(skip)} left out (build/excluded.tsv)")


def aar_dirs():
    for g in sorted(os.listdir(AARS)) if os.path.isdir(AARS) else []:
        if not os.path.isdir(os.path.join(AARS, g)):
            continue
        for a in sorted(os.listdir(os.path.join(AARS, g))):
            yield os.path.join(AARS, g, a)


def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding="utf-8").read())
    return m.group(1) if m else None


def too_new(folder):
    # Layouts stay: those of API 31 and 33 (Glance's) use attributes this aapt knows, and their ids are read at run time.
    m = re.search(r"-v(\d+)(-|$)", folder)
    return m is not None and int(m.group(1)) >= 30 and not folder.startswith("layout")


def rewrite_values(root, macros):
    for parent in root.iter():
        for child in list(parent):
            if child.tag == "macro":
                parent.remove(child)
            elif child.tag == "id":
                child.tag = "item"
                child.set("type", "id")
            elif child.tag == "dimen" and (child.text or "").strip().endswith("%"):
                child.tag = "item"
                child.set("type", "dimen")
            elif child.tag == "dimen" and re.fullmatch(r"-?[0-9.]+", (child.text or "").strip()):
                child.tag = "item"
                child.set("type", "dimen")
                child.set("format", "float")
            elif child.tag == "attr" and child.get("name") == "android:lStar":
                parent.remove(child)
        if parent.tag == "declare-styleable":
            seen = set()
            for attr in list(parent):
                name = attr.get("name")
                if name in seen:
                    parent.remove(attr)
                    continue
                seen.add(name)
                if name and name.startswith("android:") and "format" in attr.attrib:
                    del attr.attrib["format"]


def rewrite_text(text, macros, layout):
    text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
    text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    if layout:
        text = text.replace('"@id/', '"@+id/')
    return text


def copy_library_res():
    macros = {}
    for aar in aar_dirs():
        values = os.path.join(aar, "res", "values")
        if os.path.isdir(values):
            for name in os.listdir(values):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(values, name), encoding="utf-8").read()):
                    macros[m.group(1)] = m.group(2)
    for aar in aar_dirs():
        res = os.path.join(aar, "res")
        if not os.path.isdir(res):
            continue
        dest_res = os.path.join(LIBRES, os.path.relpath(aar, AARS))
        if os.path.isdir(dest_res):
            continue
        for folder in os.listdir(res):
            if too_new(folder):
                continue
            os.makedirs(os.path.join(dest_res, folder), exist_ok=True)
            for name in os.listdir(os.path.join(res, folder)):
                src, dest = os.path.join(res, folder, name), os.path.join(dest_res, folder, name)
                if not name.endswith(".xml"):
                    shutil.copy(src, dest)
                    continue
                text = rewrite_text(open(src, encoding="utf-8").read(), macros, folder.startswith("layout"))
                if folder.startswith("values"):
                    root = ET.fromstring(text.encode("utf-8"))
                    rewrite_values(root, macros)
                    text = ET.tostring(root, encoding="unicode")
                open(dest, "w", encoding="utf-8").write(text)


def put_back_lstar(path):
    """androidx.core reads R.styleable.ColorStateListItem_android_lStar: put the attribute back into the
    styleable's sorted array, and move the indexes after it up by one."""
    text = open(path, encoding="utf-8").read()
    m = re.search(r"(public static final int\[\] ColorStateListItem = \{)([^}]*)(\};)", text)
    if not m or "ColorStateListItem_android_lStar" in text:
        return
    ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
    pos = sum(1 for x in ids if x < LSTAR)
    ids.insert(pos, LSTAR)
    text = text[:m.start(2)] + "\n            " + ", ".join("0x%08x" % x for x in ids) + "\n        " + text[m.end(2):]
    text = re.sub(r"(public static (?:final )?int ColorStateListItem_\w+\s*=\s*)(\d+)",
                  lambda mm: mm.group(1) + str(int(mm.group(2)) + (int(mm.group(2)) >= pos)), text)
    text = text.replace("public static final int[] ColorStateListItem = {",
                        "public static final int ColorStateListItem_android_lStar = %d;\n"
                        "        public static final int[] ColorStateListItem = {" % pos, 1)
    open(path, "w", encoding="utf-8").write(text)


def link_resources():
    copy_library_res()
    packages, res_dirs = [], []
    for aar in aar_dirs():
        manifest = os.path.join(aar, "AndroidManifest.xml")
        if os.path.exists(manifest):
            packages.append(manifest_package(manifest))
        lib_res = os.path.join(LIBRES, os.path.relpath(aar, AARS))
        if os.path.isdir(lib_res):
            res_dirs.append(lib_res)
    packages = [p for p in dict.fromkeys(APP_R_PACKAGES + packages) if p and p != "com.garlatec.android"]
    if os.path.isdir(RCLASSES):
        shutil.rmtree(RCLASSES)
    os.makedirs(RCLASSES)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-J", RCLASSES, "-M", MANIFEST,
           "-I", FRAMEWORK, "-F", os.path.join(TARGET, "resources.ap_"), "--extra-packages", ":".join(packages)]
    for res in [APP_RES] + res_dirs:
        cmd += ["-S", res]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("prepare: aapt failed")
    for folder, _, files in os.walk(RCLASSES):
        if "R.java" in files:
            put_back_lstar(os.path.join(folder, "R.java"))
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\nandroid_resource_apk={os.path.join(TARGET, 'resources.ap_')}\n"
                f"android_custom_package=com.garlatec.android\nandroid_merged_assets={ASSETS}\n")
    print(f"prepare: resources linked with those of {len(res_dirs)} libraries")


def write_build_config():
    """Writes the BuildConfig classes that Gradle would generate, with the fields that the code reads."""
    configs = {
        # The app as a debug build; the error page stays off, since the crash handler it enables
        # ends the process.
        "com.garlatec.android": {"DEBUG": "true", "APPLICATION_ID": '"com.garlatec.android"',
                                 "BUILD_TYPE": '"debug"', "ENABLE_ERROR_PAGE": "false"},
        # The short-form SDK comes as a release library.
        "cloud.ixmerio.sdk.shorts": {"DEBUG": "false", "BUILD_TYPE": '"release"'},
    }
    for package, fields in configs.items():
        folder = os.path.join(RCLASSES, *package.split("."))
        os.makedirs(folder, exist_ok=True)
        types = {"true": "boolean", "false": "boolean"}
        body = "".join(f"    public static final {types.get(v, 'String')} {k} = {v};\n" for k, v in fields.items())
        with open(os.path.join(folder, "BuildConfig.java"), "w") as f:
            f.write(f"package {package};\n\npublic final class BuildConfig {{\n{body}}}\n")


extract_aar_classes()
copy_sources()
link_resources()
write_build_config()
