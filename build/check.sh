#!/usr/bin/env bash
# Compile check for work in progress: regenerates R (when the manifest exists) and javac-compiles
# every source file into a temporary folder, printing the errors. Needs one `mvn initialize` first.
cd "$(dirname "$0")/.."
out=$(mktemp -d)
bash build/prepare.sh >/tmp/prepare-$$.log 2>&1 || { echo "aapt failed:"; tail -30 /tmp/prepare-$$.log; }
find src/main/java stubs/java target/generated-sources/r -name '*.java' 2>/dev/null > "$out/files"
javac -nowarn -source 8 -target 8 -encoding UTF-8 -Xmaxerrs 1000 -d "$out" -cp "$(cat target/classpath.txt):target/classes" @"$out/files" 2>&1 | grep -v '^warning\|^Note:' 
rm -rf "$out"
