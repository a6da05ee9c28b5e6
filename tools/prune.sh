#!/usr/bin/env bash
# prune.sh [DIR]: in worktree DIR, compile; add every file with a compile error to pom.xml's
# exclusion list; repeat until the build is green. Log: DIR/target/prune.log
here=$(cd "$(dirname "$0")" && pwd); cd "${1:-.}" || exit 1
export POM=pom.xml
for round in $(seq 1 20); do
  mkdir -p target
  mvn -B -o -q compile > target/prune.log 2>&1 && { echo "green after $round rounds"; exit 0; }
  grep -oE '(app-src/[^:]+\.(kt|java))' target/prune.log | sed 's|app-src/||' | sort -u > target/prune.bad
  n=$(wc -l < target/prune.bad)
  if [ "$n" = 0 ]; then echo "failed with no file errors (see target/prune.log)"; tail -30 target/prune.log; exit 1; fi
  echo "round $round: excluding $n files"
  { "$here"/excl.py get; cat target/prune.bad; } > target/prune.new; "$here"/excl.py set target/prune.new
done
