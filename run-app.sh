#!/usr/bin/env bash
# Start the app under Robolectric (no emulator): prints the view tree, writes target/screenshots/launch-*.png
#   ./run-app.sh                          # the launcher activity (splash with the privacy popup)
#   ./run-app.sh "" 5000 btn_accept       # accept the privacy popup, let the looper run 5 s, follow to home
#   ./run-app.sh .splash.HomeActivity     # a given activity
cd "$(dirname "$0")" && exec mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
  -Dlaunch.activity="${1:-}" -Dlaunch.idleMs="${2:-3000}" -Dlaunch.click="${3:-}"
