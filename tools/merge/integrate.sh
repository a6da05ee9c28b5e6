#!/usr/bin/env bash
# integrate.sh BRANCH...: merge each branch into main (pom list merged, Dagger pieces and
# ActivityComponent.java merged structurally), then a clean compile.
cd "${REPO:-.}"
for b in "$@"; do
  git merge --no-commit --no-ff -X diff-algorithm=histogram "$b" > /tmp/merge-$b.log 2>&1
  if [ ! -f .git/MERGE_HEAD ]; then echo "$b: nothing to merge"; continue; fi
  if git diff --name-only --diff-filter=U | grep -qx pom.xml; then tools/merge/mergepom.py || exit 1; fi
  tools/merge/mergepieces.py
  F=src/main/java/app/di/component/ActivityComponent.java
  base=$(git merge-base HEAD MERGE_HEAD)
  if ! git diff --quiet $base HEAD -- $F && ! git diff --quiet $base MERGE_HEAD -- $F; then tools/merge/mergeac.py || exit 1; fi
  left=$(git diff --name-only --diff-filter=U)
  if [ -n "$left" ]; then echo "CONFLICTS merging $b:"; echo "$left"; exit 1; fi
  git commit -q --no-edit || exit 1
  echo "merged $b"
done
mvn -B -o -q clean compile > /tmp/integrate.log 2>&1 && echo "compile OK" || { echo "COMPILE FAILED"; grep -E '^\[ERROR\] .*app-src/' /tmp/integrate.log | sed 's|.*app-src/||' | sort -u | head -20; exit 1; }
