#!/usr/bin/env python3
"""Keeps build/excluded.txt honest (run from the project root; it runs `mvn -o -q -B compile`).

  python3 build/shrink.py [PREFIX ...]   take the excluded files under these src/main/java path
                                         prefixes (all if none) out of the list, compile, and put back
                                         each file that still has an error, until the build compiles
  python3 build/shrink.py --prune        only put back failing files (after a merge)

Prints what now builds, and warns about any file that built before and fails now (fix the cause:
the list only shrinks). A line's text after '#' is a comment and is kept."""
import os, re, subprocess, sys

LIST = 'build/excluded.txt'
pat = re.compile(r'(?:file://)?%s/target/staged-src/([^:\[]+\.(?:kt|java))' % re.escape(os.getcwd()))


def read():
    entries = {}
    for line in open(LIST):
        path = line.split('#')[0].strip()
        if path:
            entries[path] = line.rstrip('\n')
    return entries


def write(paths, notes):
    open(LIST, 'w').write(''.join(notes.get(p, p) + '\n' for p in sorted(paths)))


notes = read()
before = set(notes)
args = [a for a in sys.argv[1:] if a != '--prune']
cands = set() if '--prune' in sys.argv else {p for p in before if not args or any(p.startswith(a) for a in args)}
cur = before - cands
write(cur, notes)
for rnd in range(100):
    r = subprocess.run(['mvn', '-o', '-q', '-B', 'compile'], capture_output=True, text=True)
    if r.returncode == 0:
        break
    bad = {m.group(1) for l in (r.stdout + r.stderr).splitlines() if 'ERROR' in l[:12] or l.startswith('e:')
           for m in [pat.search(l)] if m}
    if not bad:
        sys.exit('the build fails without a file error:\n' + (r.stdout + r.stderr)[-3000:])
    cur |= bad
    write(cur, notes)
    print('round %d: %d files put back' % (rnd, len(bad)), flush=True)
gained, lost = sorted(before - cur), sorted(cur - before)
print('now built (%d):' % len(gained))
for g in gained:
    print('  +', g)
if lost:
    print('WARNING: not in the list before, failing now (%d):' % len(lost))
    for g in lost:
        print('  -', g)
print('excluded: %d -> %d' % (len(before), len(cur)))
