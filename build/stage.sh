#!/usr/bin/env bash
# Stages the sources that are built: src/main/java less the files named in build/excluded.txt
# (one path a line, relative to src/main/java; '#' starts a comment). kotlinc and javac both read
# target/staged-src, so the one list holds for both. Prints how many source files are built.
set -euo pipefail
SRC=src/main/java
OUT=target/staged-src
LIST=build/excluded.txt
rm -rf "$OUT"; mkdir -p "$OUT"
# classes compiled earlier from files that are excluded now must not satisfy later compiles: drop the
# project's packages from target/classes (AAR classes there are unpacked again by the next step)
for d in "$SRC"/*/; do
  d=$(basename "$d")
  if [ "$d" = com ]; then
    for c in "$SRC"/com/*/; do rm -rf "target/classes/com/$(basename "$c")"; done
  else
    rm -rf "target/classes/$d"
  fi
done
excluded=$(mktemp)
{ [ -f "$LIST" ] && sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$LIST" | grep -v '^$' || true; } | sort -u > "$excluded"
all=$(mktemp)
(cd "$SRC" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$all"
built=$(comm -23 "$all" "$excluded")
printf '%s\n' "$built" | grep -v '^$' | tar -C "$SRC" -cf - -T - | tar -C "$OUT" -xf -
n_all=$(wc -l < "$all"); n_ex=$(comm -12 "$all" "$excluded" | wc -l)
echo "sources: $((n_all - n_ex)) of $n_all built, $n_ex excluded (build/excluded.txt)"
rm -f "$excluded" "$all"
