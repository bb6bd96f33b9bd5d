#!/usr/bin/env bash
# README's test command: start what the tests need, then build and run every test.
set -euo pipefail
cd "$(dirname "$0")/.."
bash bin/services.sh
mvn -B test
