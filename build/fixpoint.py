#!/usr/bin/env python3
"""Finds which source files compile, and rewrites build/excluded.tsv to leave out the rest.

A developer's tool, not part of the build: run `mvn -q generate-sources` once first (it unpacks the
libraries into target/classes), then `python3 build/fixpoint.py`. It compiles every file of
src/main/java and stubs/ with the Kotlin compiler (Java files as references), then the Java files
with javac, leaves out each file with an error, and repeats until what is left compiles. Entries of
excluded.tsv whose reason doesn't start with "does not compile" (a second copy, say) stay as they are.
With --quick, a file left out before and not changed since the last run started stays out untried.
"""
import os, re, shutil, subprocess, sys, time

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), ".."))
TARGET = os.path.join(ROOT, "target")
WORK = os.path.join(TARGET, "fixpoint")
# The sources as they were when the run started: files edited during a run don't change its result.
SNAP = os.path.join(WORK, "snap")
SNAPPED = ("src/main/java", "stubs", "src/main/res", "src/main/AndroidManifest.xml")
KOTLIN = "2.2.21"
AUTO = "does not compile"
REPO = os.path.expanduser("~/.m2/repository")
PLUGINS = ["kotlin-compose-compiler-plugin-embeddable", "kotlin-serialization-compiler-plugin-embeddable",
           "kotlin-parcelize-compiler"]


def plugin_args():
    return [f"-Xplugin={REPO}/org/jetbrains/kotlin/{p}/{KOTLIN}/{p}-{KOTLIN}.jar" for p in PLUGINS]


def mvn_classpath(pom_dir, out):
    if not os.path.exists(out):
        subprocess.run(["mvn", "-q", "-B", "dependency:build-classpath", f"-Dmdep.outputFile={out}"],
                       cwd=pom_dir, check=True)
    return open(out).read().strip()


def compiler_classpath():
    os.makedirs(os.path.join(WORK, "kc"), exist_ok=True)
    deps = "".join(f"<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>{a}</artifactId>"
                   f"<version>{KOTLIN}</version></dependency>" for a in ["kotlin-compiler-embeddable"] + PLUGINS)
    with open(os.path.join(WORK, "kc", "pom.xml"), "w") as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                f'<groupId>t</groupId><artifactId>kc</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    return mvn_classpath(os.path.join(WORK, "kc"), os.path.join(WORK, "kc", "cp.txt"))


def read_excluded():
    kept, auto = [], {}
    for line in open(os.path.join(ROOT, "build", "excluded.tsv"), encoding="utf-8"):
        if line.startswith("#") or not line.strip():
            kept.append(line)
            continue
        path, _, reason = line.rstrip("\n").partition("\t")
        if reason.startswith(AUTO):
            auto[path] = reason
        else:
            kept.append(line)
    return kept, auto


def all_sources():
    out = []
    for top in ("src/main/java", "stubs"):
        for folder, _, files in os.walk(os.path.join(SNAP, top)):
            out += [os.path.relpath(os.path.join(folder, n), SNAP) for n in files if n.endswith((".kt", ".java"))]
    return sorted(out)


def run(cmd, argfile_lines, name):
    argfile = os.path.join(WORK, name + ".args")
    with open(argfile, "w") as f:
        f.write("\n".join(argfile_lines))
    result = subprocess.run(cmd + ["@" + argfile], capture_output=True, text=True, cwd=SNAP)
    with open(os.path.join(WORK, name + ".log"), "w") as f:
        f.write(result.stdout + result.stderr)
    return result


def quote(arg):
    return '"' + arg.replace("\\", "\\\\").replace('"', '\\"') + '"'


def r_classes(libcp):
    """Links the resources again (build/prepare.py) and compiles the R classes once, for every round."""
    subprocess.run([sys.executable, os.path.join(ROOT, "build", "prepare.py")], check=True)
    out = os.path.join(WORK, "r")
    shutil.rmtree(out, ignore_errors=True)
    java = []
    for folder, _, files in os.walk(os.path.join(TARGET, "generated-sources", "r")):
        java += [os.path.join(folder, n) for n in files if n.endswith(".java")]
    subprocess.run(["javac", "-J-Xmx4g", "-nowarn", "-d", out, "-cp", libcp] + java, check=True)
    return out

DECL_KT = re.compile(r"^(?:(?:public|internal|private|protected|open|abstract|sealed|data|enum|annotation|inline|value|"
                     r"fun|suspend|operator|infix|tailrec|external|const|lateinit|inner|expect|actual)\s+)*"
                     r"(?:class|interface|object|typealias|fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)", re.M)
DECL_JAVA = re.compile(r"^(?:(?:public|final|abstract|sealed|non-sealed|strictfp)\s+)*(?:class|interface|enum|record|@interface)\s+(\w+)", re.M)
IMPORT = re.compile(r"^import\s+(?:static\s+)?([\w.]+)(?:\s+as\s+\w+)?\s*;?\s*$", re.M)


def scan(path):
    """The top-level names that a file declares (as package.Name) and the names that it imports."""
    text = open(os.path.join(SNAP, path), encoding="utf-8", errors="replace").read()
    m = re.search(r"^package\s+([\w.]+)", text, re.M)
    pkg = m.group(1) + "." if m else ""
    decl = DECL_JAVA if path.endswith(".java") else DECL_KT
    return {pkg + n for n in decl.findall(text)}, set(IMPORT.findall(text))


def library_packages(libcp):
    """The packages that the libraries hold classes in: names there are left to the compiler."""
    packages = set()
    for entry in libcp.split(":"):
        if os.path.isdir(entry):
            for folder, _, files in os.walk(entry):
                if any(n.endswith(".class") for n in files):
                    packages.add(os.path.relpath(folder, entry).replace(os.sep, "."))
        elif entry.endswith(".jar") and os.path.exists(entry):
            import zipfile
            with zipfile.ZipFile(entry) as z:
                packages.update(n.rsplit("/", 1)[0].replace("/", ".") for n in z.namelist() if n.endswith(".class") and "/" in n)
    return packages


def cascade(live, removed, index, scans, reasons):
    """Leaves out each live file that imports a name that only left-out files declared, until none is left.
    An import that doesn't resolve is an error in both languages, so this only saves compiler rounds."""
    gone = set(removed)
    while gone:
        lost = set()
        for path in gone:
            for name in scans[path][0]:
                if not any(other in live for other in index.get(name, ())):
                    lost.add(name)
        gone = set()
        for path in list(live):
            for imp in scans[path][1]:
                parts = imp.split(".")
                hit = next((n for n in (".".join(parts[:i]) for i in range(len(parts), 1, -1)) if n in lost), None)
                if hit:
                    live.discard(path)
                    reasons.setdefault(path, f"unresolved reference '{hit.rsplit('.', 1)[-1]}' (its file doesn't compile)")
                    gone.add(path)
                    break


def snapshot():
    """Copies the sources (and res, manifest) to SNAP, keeping their times; the run compiles that copy."""
    for top in SNAPPED:
        source = os.path.join(ROOT, top)
        target = os.path.join(SNAP, top)
        os.makedirs(os.path.dirname(target), exist_ok=True)
        if os.path.isdir(source):
            shutil.rmtree(target, ignore_errors=True)
            shutil.copytree(source, target)
        else:
            shutil.copy2(source, target)
    overlay = os.environ.get("FIXPOINT_OVERLAY")  # lead's local aid: files that stand in for the tree's in this run
    if overlay:
        for folder, _, files in os.walk(overlay):
            for n in files:
                rel = os.path.relpath(os.path.join(folder, n), overlay)
                os.makedirs(os.path.dirname(os.path.join(SNAP, rel)), exist_ok=True)
                shutil.copy2(os.path.join(folder, n), os.path.join(SNAP, rel))


def main():
    os.makedirs(WORK, exist_ok=True)
    started = time.time()
    snapshot()
    kcp = compiler_classpath()
    libcp = os.path.join(TARGET, "libclasses") + ":" + mvn_classpath(ROOT, os.path.join(TARGET, "classpath.txt"))
    libcp = r_classes(libcp) + ":" + libcp
    kept, auto = read_excluded()
    manual = {l.split("\t")[0] for l in kept if "\t" in l}
    files = [f for f in all_sources() if f not in manual]
    reasons = {}
    live = set(files)
    if "--quick" in sys.argv:
        # Names that the files changed since the last run declare: a file left out for one of them is tried again.
        stamp = os.path.getmtime(os.path.join(WORK, "started"))
        changed = [f for f in files if os.path.getmtime(os.path.join(SNAP, f)) > stamp]
        declared = set()
        for f in changed:
            text = open(os.path.join(SNAP, f), encoding="utf-8", errors="replace").read()
            declared.update(re.findall(r"\b(?:class|object|interface|fun|val|var|typealias|enum)\s+(?:<[^>]*>\s*)?(?:\w+\.)?(\w+)", text))
            m = re.search(r"^package\s+([\w.]+)", text, re.M)
            if m:
                declared.update(m.group(1).split("."))
        for path, reason in auto.items():
            name = re.search(r"'(\w+)'|symbol: \w+ (\w+)|package ([\w.]+) does not exist", reason)
            names = set(name.group(0).replace("package ", " ").replace(" does not exist", "").strip("'").replace("symbol: ", "").split()[-1].split(".")) if name else set()
            if path in live and os.path.getmtime(os.path.join(SNAP, path)) <= stamp and not names & declared:
                live.discard(path)
                reasons[path] = reason[len(AUTO) + 2:]
    skip = library_packages(libcp.split(":", 1)[1])
    scans = {f: scan(f) for f in files}
    rnames = {os.path.relpath(folder, os.path.join(TARGET, "generated-sources", "r")).replace(os.sep, ".") + ".R"
              for folder, _, names in os.walk(os.path.join(TARGET, "generated-sources", "r")) if "R.java" in names}
    for f, (names, imports) in scans.items():
        scans[f] = ({n for n in names if n.rsplit(".", 1)[0] not in skip and n not in rnames}, imports)
    index = {}
    for f, (names, _) in scans.items():
        for n in names:
            index.setdefault(n, set()).add(f)
    cascade(live, [f for f in files if f not in live], index, scans, reasons)
    kout, jout = os.path.join(WORK, "kotlin"), os.path.join(WORK, "java")
    plugins = plugin_args()
    rounds = 0
    while True:
        rounds += 1
        shutil.rmtree(kout, ignore_errors=True)
        srcs = [f for f in files if f in live]
        res = run(["java", "-Xmx10g", "-Xss8m", "-cp", kcp, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler"],
                  ["-no-stdlib", "-no-reflect", "-nowarn", "-jvm-target", "17", "-d", quote(kout), "-cp", quote(libcp)]
                  + [quote(p) for p in plugins] + [quote(s) for s in srcs], "kotlinc")
        bad = {}
        for m in re.finditer(r"^(\S+?\.(?:kt|java)):\d+:\d+: error: (.*)$", res.stdout + res.stderr, re.M):
            rel = os.path.relpath(os.path.join(SNAP, m.group(1)), SNAP)
            bad.setdefault(rel, m.group(2).strip())
        if res.returncode != 0 and not bad:
            sys.exit("kotlinc failed without a file's error: see " + os.path.join(WORK, "kotlinc.log"))
        if not bad:
            shutil.rmtree(jout, ignore_errors=True)
            java = [f for f in srcs if f.endswith(".java")]
            res = run(["javac", "-J-Xmx8g", "-proc:none", "-nowarn", "-Xmaxerrs", "1000000", "-encoding", "UTF-8",
                       "-d", jout, "-cp", kout + ":" + libcp], java, "javac") if java else None
            if res is not None:
                for m in re.finditer(r"^(\S+\.java):\d+: error: (.*)$((?:\n(?!\S+\.java:\d+:).*){0,4})", res.stdout + res.stderr, re.M):
                    symbol = re.search(r"symbol:\s+(.*)", m.group(3))
                    msg = m.group(2).strip() + (": " + symbol.group(1).strip() if symbol else "")
                    bad.setdefault(os.path.relpath(os.path.abspath(os.path.join(SNAP, m.group(1))), SNAP), msg)
                if res.returncode != 0 and not bad:
                    sys.exit("javac failed without a file's error: see " + os.path.join(WORK, "javac.log"))
        print(f"round {rounds}: {len(srcs)} files, {len(bad)} with errors", flush=True)
        if os.environ.get("FIXPOINT_VERBOSE"):  # lead's local aid
            for path, msg in sorted(bad.items()):
                print(f"    {path}: {msg[:200]}", flush=True)
        if not bad:
            break
        for path, msg in bad.items():
            live.discard(path)
            reasons.setdefault(path, msg)
        before = len(live)
        cascade(live, [p for p in bad if p in scans], index, scans, reasons)
        print(f"  and {before - len(live)} files that import what those declare", flush=True)
    built = os.path.join(WORK, "built")
    shutil.rmtree(built, ignore_errors=True)
    os.rename(kout, built)
    if os.path.isdir(jout):
        shutil.copytree(jout, built, dirs_exist_ok=True)
    open(os.path.join(WORK, "started"), "w").close()
    os.utime(os.path.join(WORK, "started"), (started, started))
    with open(os.path.join(WORK, "live.txt"), "w") as f:
        f.writelines(p + "\n" for p in files if p in live)
    with open(os.path.join(ROOT, "build", "excluded.tsv"), "w", encoding="utf-8") as f:
        f.writelines(kept)
        for path in files:
            if path not in live:
                msg = re.sub(r"\s+", " ", reasons.get(path, ""))[:160]
                f.write(f"{path}\t{AUTO}: {msg}\n")
    print(f"{len(live)} files compile; {len(files) - len(live)} left out")


if __name__ == "__main__":
    main()
