#!/usr/bin/env python3
"""Writes ../pom.xml from libs.tsv (one library a line: group:artifact:version<TAB>aar|jar).

Maven puts no AAR on a class path, so the build copies each AAR to target/aars, build/prepare.py unpacks it,
and build/prepare.py extracts its classes.jar, and any libs/*.jar in it, into target/classes, which
both compilers and the tests have on their class paths.
Jars are plain dependencies with their transitive ones excluded: every library is listed flat here.
Run it after changing libs.tsv.
"""
import os

HERE = os.path.dirname(os.path.abspath(__file__))


def libs():
    for line in open(os.path.join(HERE, "libs.tsv")):
        line = line.strip()
        if line and not line.startswith("#"):
            coord, kind = line.split("\t")
            g, a, v = coord.split(":")
            yield g, a, v, kind


def main():
    deps, items = [], []
    for g, a, v, kind in libs():
        if kind == "jar":
            deps.append(f"""    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>
      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>""")
            continue
        items.append(f"""              <artifactItem><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type>
                <destFileName>{g}__{a}.aar</destFileName></artifactItem>""")
    template = open(os.path.join(HERE, "pom.template.xml")).read()
    pom = template.replace("<!--LIBRARIES-->", "\n".join(deps)).replace("<!--AARS-->", "\n".join(items))
    open(os.path.join(HERE, "..", "pom.xml"), "w").write(pom)


main()
