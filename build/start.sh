#!/usr/bin/env bash
# Starts the lookup service's stand-in on 127.0.0.1, then the app (AppStart) pointed at it.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${PORT:-8089}
mvn -q -B -f stubs/lookup-service/pom.xml package
java -jar stubs/lookup-service/target/lookup-service.jar "$port" &
server=$!
trap 'kill $server' EXIT
until (echo > "/dev/tcp/127.0.0.1/$port") 2>/dev/null; do sleep 0.2; done
mvn -q -B test -Dtest=AppStart -Dapi.base.url="http://127.0.0.1:$port/"
