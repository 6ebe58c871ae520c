#!/bin/bash
# Developer check: compiles all sources (src/main/java, stubs/java, the R classes) into a
# scratch folder and prints javac's errors, optionally only those in paths matching $1.
# Run `mvn -q generate-sources` once first (it fills target/classes and target/aar).
cd "$(dirname "$0")/.."
[ -f target/cp.txt ] || mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test >/dev/null
CP=target/classes:$(tr ':' '\n' < target/cp.txt | grep -v '\.aar$' | paste -sd:)
R=$(mktemp -d); OUT=$(mktemp -d)
mkdir -p target; exec 9>target/.lock; flock 9
if bash build/prepare.sh >"$R/aapt.log" 2>&1; then :; else echo "aapt failed:"; grep -i error "$R/aapt.log" | head -20; fi
cp -r target/generated-sources/r "$R/r"; flock -u 9
find src/main/java stubs/java "$R/r" -name '*.java' 2>/dev/null \
  | grep -v 'com/google/gson/internal/b/' > "$R/files"
javac -nowarn -encoding UTF-8 -source 1.8 -target 1.8 -Xmaxerrs 100000 -d "$OUT" -cp "$CP" @"$R/files" > "$R/err" 2>&1
if [ -n "$1" ]; then grep -A3 -E "^[^ ]*($1)[^ ]*\.java:[0-9]+: error" "$R/err"; grep -cE "^[^ ]*($1)[^ ]*\.java:[0-9]+: error" "$R/err"; else cat "$R/err"; fi
rm -rf "$R" "$OUT"
