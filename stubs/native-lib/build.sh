#!/usr/bin/env bash
# Builds the native-lib stand-in (stubs/native-lib/native-lib.c) with gcc into
# target/native/libnative-lib.so. Run by Maven in generate-sources; works on x86_64 and arm64.
set -euo pipefail
cd "$(dirname "$0")/../.."
jdk=$(dirname "$(dirname "$(readlink -f "$(which javac)")")")
out=target/native
mkdir -p "$out"
gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" \
  -o "$out/libnative-lib.so" stubs/native-lib/native-lib.c
