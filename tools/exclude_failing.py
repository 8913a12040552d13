#!/usr/bin/env python3
"""Dev tool: compile, add every source file that reports an error to build-excluded.txt, repeat until the
build compiles. usage: tools/exclude_failing.py [max rounds]  (run from the repo root)"""
import re, shutil, subprocess, sys

PAT = re.compile(r'(?:file://)?/[^ :]*/target/src-main/([^ :]+\.(?:kt|java))[:\[]')
rounds = int(sys.argv[1]) if len(sys.argv) > 1 else 30
for r in range(rounds):
    shutil.rmtree('target/classes', ignore_errors=True)  # no stale classes of files now left out
    p = subprocess.run(['mvn', '-B', '-q', 'compile'], capture_output=True, text=True)
    bad = sorted({'src/main/java/' + m for m in PAT.findall(p.stdout + p.stderr)})
    print(f'round {r}: rc={p.returncode}, {len(bad)} failing files', flush=True)
    if p.returncode == 0:
        break
    if not bad:
        print((p.stdout + p.stderr)[-3000:])
        sys.exit(1)
    old = [l.strip() for l in open('build-excluded.txt') if l.strip()]
    with open('build-excluded.txt', 'w') as f:
        f.write('\n'.join(sorted(set(old) | set(bad))) + '\n')
