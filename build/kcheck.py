#!/usr/bin/env python3
"""Compiles some source files against what the build already holds, and prints their errors.

A developer's tool: `python3 build/kcheck.py FILE_OR_FOLDER...` compiles the Kotlin and Java files
named (folders taken whole) with the Kotlin compiler, against target/libclasses (the libraries) and
target/fixpoint/built (the files that build/fixpoint.py last found to compile) and target/fixpoint/r (the R classes), then the Java ones
with javac. Output goes to target/kcheck-<pid>, removed afterwards; nothing else is touched, so
several can run at once beside one Maven run. Needs `mvn -q generate-sources` and one fixpoint run.
"""
import fcntl, os, subprocess, sys, shutil, tempfile, time

from fixpoint import plugin_args

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), ".."))
TARGET = os.path.join(ROOT, "target")


def sources(args):
    for arg in args:
        if os.path.isdir(arg):
            for folder, _, files in os.walk(arg):
                yield from (os.path.join(folder, n) for n in files if n.endswith((".kt", ".java")))
        else:
            yield arg


def slot(count=4):
    """Waits for one of a few slots, so that helpers running at once don't run out of memory."""
    os.makedirs(os.path.join(TARGET, "kcheck-slots"), exist_ok=True)
    while True:
        for n in range(count):
            f = open(os.path.join(TARGET, "kcheck-slots", str(n)), "w")
            try:
                fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB)
                return f
            except OSError:
                f.close()
        time.sleep(2)


def classpath():
    """The built project classes, their R classes and the libraries, as a class path."""
    return ":".join([os.path.join(TARGET, "fixpoint", "built"), os.path.join(TARGET, "fixpoint", "r"),
                     os.path.join(TARGET, "libclasses"),
                     open(os.path.join(TARGET, "classpath.txt")).read().strip()])


def compile_sources(files, out, kotlin_dest, java_dest, cp):
    """Compiles the Kotlin files (Java ones as references) into kotlin_dest, then the Java ones into
    java_dest; returns the exit code of the first compiler that fails, else 0."""
    kcp = open(os.path.join(TARGET, "fixpoint", "kc", "cp.txt")).read().strip()
    with open(os.path.join(out, "args"), "w") as f:
        f.write("\n".join(['"%s"' % a for a in ["-no-stdlib", "-no-reflect", "-nowarn", "-jvm-target", "17",
                                                   "-d", kotlin_dest, "-cp", cp,
                                                   "-Xfriend-paths=" + os.path.join(TARGET, "fixpoint", "built")]
                           + plugin_args()
                           + files]))
    # Java files alone go straight to javac (the Kotlin compiler refuses a run with no Kotlin source).
    rc = subprocess.run(["java", "-Xmx3g", "-Xss8m", "-cp", kcp, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                         "@" + os.path.join(out, "args")]).returncode if any(f.endswith(".kt") for f in files) else 0
    java = [f for f in files if f.endswith(".java")]
    if rc == 0 and java:
        rc = subprocess.run(["javac", "-proc:none", "-nowarn", "-Xmaxerrs", "100000", "-encoding", "UTF-8",
                             "-d", java_dest, "-cp", kotlin_dest + ":" + cp] + java).returncode
    return rc


def main():
    held = slot()
    files = sorted(set(os.path.abspath(f) for f in sources(sys.argv[1:])))
    out = tempfile.mkdtemp(prefix="kcheck-", dir=TARGET)
    try:
        rc = compile_sources(files, out, out + "/k", out + "/j", classpath())
        print("kcheck: " + ("all compile" if rc == 0 else "errors above"))
        sys.exit(rc)
    finally:
        shutil.rmtree(out, ignore_errors=True)


if __name__ == "__main__":
    main()
