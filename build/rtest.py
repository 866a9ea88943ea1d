#!/usr/bin/env python3
"""Runs some tests under Robolectric against what build/fixpoint.py last built, without Maven.

A developer's tool: `python3 build/rtest.py TEST_FILE... [MAIN_FILE...]` compiles the named files
(Kotlin or Java; main files named here stand in for their built copies) against target/fixpoint/built, the R classes and the libraries, then runs them with JUnit as
surefire would (same system property, same test resources). Output goes to target/rtest-<pid>,
removed afterwards. Needs `mvn -q generate-sources`, target/classpath.txt and one fixpoint run.
"""
import os, subprocess, sys, shutil, tempfile

from kcheck import classpath, compile_sources, slot

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), ".."))
TARGET = os.path.join(ROOT, "target")


def main():
    held = slot()
    files = [os.path.abspath(f) for f in sys.argv[1:]]
    for d, _, fs in os.walk(os.path.join(ROOT, "src", "test", "java")):  # shared test helpers (no @Test)
        for f in fs:
            f = os.path.join(d, f)
            if f.endswith((".kt", ".java")) and f not in files and "@Test" not in open(f).read():
                files.append(f)
    cp = classpath()
    out = tempfile.mkdtemp(prefix="rtest-", dir=TARGET)
    try:
        rc = compile_sources(files, out, out + "/t", out + "/t", cp)
        if rc == 0:
            names = []
            for f in files:
                if not f.startswith(os.path.join(ROOT, "src", "test") + os.sep):
                    continue  # a changed main file, compiled here ahead of its built copy
                if "@Test" not in open(f).read():
                    continue  # a shared test helper
                rel = os.path.relpath(f, os.path.join(ROOT, "src", "test", "java"))
                names.append(os.path.splitext(rel)[0].replace(os.sep, "."))
            rc = subprocess.run(["java", "-Xmx4g", "-XX:TieredStopAtLevel=1", "-Drobolectric.usePreinstrumentedJars=false", "--add-opens=java.base/java.io=ALL-UNNAMED", "-cp",
                                 ":".join([out + "/t", os.path.join(ROOT, "src", "test", "resources"),
                                           os.path.join(TARGET, "test-classes"), cp]),
                                 "org.junit.runner.JUnitCore"] + names).returncode
        sys.exit(rc)
    finally:
        shutil.rmtree(out, ignore_errors=True)


if __name__ == "__main__":
    main()
