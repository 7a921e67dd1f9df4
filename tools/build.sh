#!/bin/bash
# Builds the app and runs what follows (default: the tests): fetches the libraries, compiles the resources
# with aapt, then hands the remaining arguments to Maven.   tools/build.sh [maven goals...]
set -e
cd "$(dirname "$0")/.."
python3 tools/fetch.py
python3 tools/unshade.py ~/.m2/repository/org/jetbrains/kotlin/kotlin-parcelize-compiler/2.1.21/kotlin-parcelize-compiler-2.1.21.jar .deps/parcelize-compiler.jar
tools/resources.sh
tools/native.sh
exec mvn -B "${@:-test}"
