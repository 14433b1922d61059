#!/usr/bin/env python3
"""Unpacks the AARs that maven-dependency-plugin copied to <target>/aar, runs Debian's aapt once over the app's
res/ and every library's res/, and writes what the build and Robolectric need:

  <target>/classes                  every AAR's classes (the libraries' part of the classpath)
  <target>/generated-sources/r      R.java for the app package and every library package
  <target>/resources.ap_            the compiled resources and manifest that Robolectric loads
  <target>/classes/com/android/tools/test_config.properties

Usage: prepare.py <project root> <target dir>
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP_PACKAGE = "com.alnorio.andisearchaiappworkflow"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
LSTAR = 0x0101054F


def unpack(aar, into, classes):
    """Extracts an AAR and its classes (classes.jar and libs/*.jar) once."""
    if os.path.isdir(into):
        return
    with zipfile.ZipFile(aar) as z:
        z.extractall(into)
    for jar in [os.path.join(into, "classes.jar")] + glob.glob(os.path.join(into, "libs", "*.jar")):
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])


def rewrite_res(src, dst, macros):
    """Copies a library's res/ in a form aapt 1 (API 29) accepts."""
    for folder in sorted(os.listdir(src)):
        if re.search(r"-v(3[1-9]|[4-9]\d)\b", folder):
            continue
        for name in sorted(os.listdir(os.path.join(src, folder))):
            path = os.path.join(src, folder, name)
            out = os.path.join(dst, folder, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not name.endswith(".xml"):
                shutil.copyfile(path, out)
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            text = re.sub(r"\s*<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
            text = re.sub(r"\s+android:lStar=\"[^\"]*\"", "", text)
            text = re.sub(r"\s*<attr name=\"android:lStar\"\s*/>", "", text)
            text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
            text = re.sub(r"<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", r'<attr name="\1"', text)
            text = re.sub(r"<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", r'<attr name="\1"', text)
            text = re.sub(r"<dimen name=\"([^\"]+)\">([\d.]+%)</dimen>",
                          r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            if folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            with open(out, "w", encoding="utf-8") as f:
                f.write(text)


def add_lstar(r_java):
    """Adds android:lStar to ColorStateListItem, as androidx.core reads it (API 29's framework lacks it)."""
    with open(r_java, encoding="utf-8") as f:
        text = f.read()
    m = re.search(r"(public static final int\[\] ColorStateListItem = \{)([^}]*)(\};)", text)
    if not m or "ColorStateListItem_android_lStar" in text:
        return
    ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
    at = sum(1 for i in ids if i < LSTAR)
    ids.insert(at, LSTAR)
    body = "\n            " + ", ".join("0x%08x" % i for i in ids) + "\n        "
    text = text[:m.start(2)] + body + text[m.end(2):]

    def shift(k):
        index = int(k.group(2))
        return k.group(1) + str(index + 1 if index >= at else index) + ";"
    text = re.sub(r"(public static final int ColorStateListItem_\w+ = )(\d+);", shift, text)
    text = text.replace("public static final int[] ColorStateListItem = {",
                        "public static final int ColorStateListItem_android_lStar = %d;\n"
                        "        public static final int[] ColorStateListItem = {" % at, 1)
    with open(r_java, "w", encoding="utf-8") as f:
        f.write(text)


def app_res(root, target):
    """The app's res/ as aapt 1 takes it: aapt 1 has no navigation type, so the graphs of res/navigation go in
    as xml resources (add_navigation gives them their R.navigation names)."""
    src = os.path.join(root, "src", "main", "res")
    nav = os.path.join(src, "navigation")
    if not os.path.isdir(nav):
        return src, []
    dst = os.path.join(target, "app-res")
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst, ignore=lambda d, names: ["navigation"] if d == src else [])
    os.makedirs(os.path.join(dst, "xml"), exist_ok=True)
    graphs = []
    for name in sorted(os.listdir(nav)):
        shutil.copyfile(os.path.join(nav, name), os.path.join(dst, "xml", name))
        graphs.append(name[:-len(".xml")])
    return dst, graphs


def add_navigation(r_java, graphs):
    """Adds class R.navigation with the ids that the graphs got as xml resources."""
    with open(r_java, encoding="utf-8") as f:
        text = f.read()
    xml = re.search(r"public static final class xml \{(.*?)\n    \}", text, re.S)
    if not graphs or not xml or "class navigation" in text:
        return
    ids = dict(re.findall(r"public static final int (\w+)=(0x[0-9a-fA-F]+);", xml.group(1)))
    body = "".join("        public static final int %s=%s;\n" % (g, ids[g]) for g in graphs)
    at = text.rindex("}")
    text = text[:at] + "    public static final class navigation {\n" + body + "    }\n" + text[at:]
    with open(r_java, "w", encoding="utf-8") as f:
        f.write(text)


def main():
    root, target = (os.path.abspath(a) for a in sys.argv[1:3])
    classes = os.path.join(target, "classes")
    libs = []
    for aar in sorted(glob.glob(os.path.join(target, "aar", "*.aar"))):
        into = os.path.join(target, "aar-unpacked", os.path.basename(aar)[:-4])
        unpack(aar, into, classes)
        libs.append(into)

    macros = {}
    for lib in libs:
        for values in glob.glob(os.path.join(lib, "res", "values*", "*.xml")):
            with open(values, encoding="utf-8") as f:
                macros.update(re.findall(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", f.read()))
    res_dirs, packages = [], []
    shutil.rmtree(os.path.join(target, "aar-res"), ignore_errors=True)
    for lib in libs:
        with open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8") as f:
            package = re.search(r"package=\"([^\"]+)\"", f.read()).group(1)
        r_txt = os.path.join(lib, "R.txt")
        if os.path.isfile(r_txt) and os.path.getsize(r_txt) > 0 and package not in packages:
            packages.append(package)
        if os.path.isdir(os.path.join(lib, "res")):
            dst = os.path.join(target, "aar-res", os.path.basename(lib))
            rewrite_res(os.path.join(lib, "res"), dst, macros)
            res_dirs.append(dst)

    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(root, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK,
           "-J", gen, "-F", os.path.join(target, "resources.ap_")]
    res, graphs = app_res(root, target)
    for d in [res] + res_dirs:
        if os.path.isdir(d):
            cmd += ["-S", d]
    assets = os.path.join(root, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["--extra-packages", ":".join(p for p in packages if p != APP_PACKAGE)]
    subprocess.run(cmd, check=True)
    for r_java in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        add_lstar(r_java)
    add_navigation(os.path.join(gen, *APP_PACKAGE.split("."), "R.java"), graphs)

    config = os.path.join(classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(root, "src", "main", "AndroidManifest.xml"))
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
