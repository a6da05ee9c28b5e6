#!/usr/bin/env bash
# prune.sh [DIR]: in worktree DIR, compile; add every file with a compile error to pom.xml's
# exclusion list; repeat until a clean build is green (a clean build, so that classes left in
# target/ by an earlier build cannot hide a missing one). Log: $TMPDIR/prune.log
here=$(cd "$(dirname "$0")" && pwd); cd "${1:-.}" || exit 1
export POM=pom.xml
for round in $(seq 1 20); do
  mvn -B -o -q clean compile > ${TMPDIR:-/tmp}/prune.log 2>&1 && { echo "green after $round rounds"; exit 0; }
  grep -oE '(app-src/[^:]+\.(kt|java))' ${TMPDIR:-/tmp}/prune.log | sed 's|app-src/||' | sort -u > ${TMPDIR:-/tmp}/prune.bad
  n=$(wc -l < ${TMPDIR:-/tmp}/prune.bad)
  if [ "$n" = 0 ]; then echo "failed with no file errors (see ${TMPDIR:-/tmp}/prune.log)"; tail -30 ${TMPDIR:-/tmp}/prune.log; exit 1; fi
  echo "round $round: excluding $n files"
  { "$here"/excl.py get; cat ${TMPDIR:-/tmp}/prune.bad; } > ${TMPDIR:-/tmp}/prune.new; "$here"/excl.py set ${TMPDIR:-/tmp}/prune.new
done
