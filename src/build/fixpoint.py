#!/usr/bin/env python3
"""Brings files into the build, or puts the ones that don't compile back on not-yet-built.txt.

    python3 src/build/fixpoint.py [PATH ...]

PATHs (files or folders, relative to src/main/java) are first taken off the list. Then Kotlin and
javac run on the tree minus the list, again and again: each first-commit file with an error goes
(back) on the list, with its first errors printed, until both compile. Run from the project root;
needs one `mvn -B test` (or `mvn generate-sources`) done before, for the libraries and R.
Logs: target/fixpoint/.
"""
import os
import re
import shutil
import subprocess
import sys

SRC, OUT, LIST, LOGS = "src/main/java", "target/src-main", "not-yet-built.txt", "target/fixpoint"
KOTLIN = "org.jetbrains.kotlin:kotlin-maven-plugin:{}:compile@compile"
JAVAC = "org.apache.maven.plugins:maven-compiler-plugin:3.13.0:compile@java-compile"
ERROR = re.compile(r"^\[ERROR\] (?:e: )?(?:file://)?" + re.escape(os.path.abspath(OUT)) + r"/(\S+?\.(?:kt|java))[:\s]")


def listed():
    with open(LIST) as f:
        return [l.strip() for l in f if l.strip()]


def write(paths):
    with open(LIST, "w") as f:
        f.write("".join(p + "\n" for p in sorted(set(paths))))


def sync(base):
    """target/src-main := src/main/java minus the list, plus stubs/; compiler output removed."""
    shutil.rmtree(OUT, ignore_errors=True)
    out = set(listed())
    for top in (SRC, "stubs"):
        for d, _, files in os.walk(top):
            for name in files:
                rel = os.path.relpath(os.path.join(d, name), top)
                if top == SRC and rel in out:
                    continue
                os.makedirs(os.path.join(OUT, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(d, name), os.path.join(OUT, rel))
    for d, _, files in os.walk("target/classes"):
        for name in files:
            p = os.path.join(d, name)
            if p not in base:
                os.remove(p)


def mvn(goal, log):
    r = subprocess.run(["mvn", "-o", "-q", "-B", goal], capture_output=True, text=True)
    with open(log, "w") as f:
        f.write(r.stdout + r.stderr)
    return r.returncode, (r.stdout + r.stderr).splitlines()


def main():
    os.makedirs(LOGS, exist_ok=True)
    bring = [p.rstrip("/") for p in sys.argv[1:]]
    write([p for p in listed() if not any(p == b or p.startswith(b + "/") for b in bring)])
    subprocess.run(["mvn", "-o", "-q", "-B", "generate-sources"], check=True, stdout=subprocess.DEVNULL)
    base = {os.path.join(d, n) for d, _, fs in os.walk("target/classes") for n in fs}
    with open("pom.xml") as f:
        kotlin = KOTLIN.format(re.search(r"<kotlin.version>(.*?)</kotlin.version>", f.read()).group(1))
    for step in range(1, 100):
        sync(base)
        for name, goal in (("kotlin", kotlin), ("javac", JAVAC)):
            code, lines = mvn(goal, f"{LOGS}/{step}-{name}.log")
            errors = {}
            for i, line in enumerate(lines):
                m = ERROR.match(line)
                if m and os.path.exists(os.path.join(SRC, m.group(1))):
                    errors.setdefault(m.group(1), []).append(line.split(m.group(1), 1)[1].strip(" :") +
                                                             (" " + lines[i + 1].strip() if name == "javac" and i + 1 < len(lines) else ""))
            if code == 0:
                continue
            if not errors:
                sys.exit(f"{name} failed, but not in a first-commit file: see {LOGS}/{step}-{name}.log")
            for path in sorted(errors):
                print(f"out: {path}: {errors[path][0][:200]}" + (f" (+{len(errors[path]) - 1} more)" if len(errors[path]) > 1 else ""))
            write(listed() + list(errors))
            break
        else:
            print(f"compiles; {len(listed())} files on {LIST}")
            return


if __name__ == "__main__":
    main()
