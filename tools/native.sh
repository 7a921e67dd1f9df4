#!/bin/bash
# Builds the stand-in of the native 'fbxremote' library (stubs/native/fbxremote.c) for this machine
# into .deps/native/libfbxremote.so, with the machine's C compiler and the JDK's JNI headers.
# Surefire hands .deps/native to the tests as java.library.path (pom.xml).
set -e
cd "$(dirname "$0")/.."
jdk="${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}"
mkdir -p .deps/native
${CC:-cc} -shared -fPIC -O2 -Wall -I"$jdk/include" -I"$jdk/include/linux" \
    -o .deps/native/libfbxremote.so stubs/native/fbxremote.c -lpthread
