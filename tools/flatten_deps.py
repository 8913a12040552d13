#!/usr/bin/env python3
"""Resolve Android (AAR) + JVM dependencies the way Gradle would (highest version wins,
POM <dependencyManagement> entries act as version constraints), using Maven only to download
POM files, and print a flat <dependency> list with explicit <type> (aar/jar) and
<exclusions>*:*</exclusions> so Maven never does its own (nearest-wins, type-less) resolution.

usage: flatten_deps.py [--pom pom.xml] seeds.txt [seeds-test.txt]
       (seeds: one G:A:V per line, # comments; with --pom the block between the BEGIN/END flatten_deps
        comments is replaced, else the list goes to stdout; env M2 = local repository, default ~/.m2/repository)
Order: dependents before dependencies (the AAR resource priority order AndroidBuild.java passes to aapt).
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get('M2', '~/.m2/repository'))
NS = '{http://maven.apache.org/POM/4.0.0}'
KEEP_SCOPES = ('compile', 'runtime', '')

def log(*a): print(*a, file=sys.stderr)

def vkey(v):
    toks = re.findall(r'\d+|[a-zA-Z]+', v)
    out = []
    for t in toks:
        if t.isdigit(): out.append((2, int(t), ''))
        else:
            q = t.lower(); rank = {'alpha': 0, 'a': 0, 'beta': 1, 'b': 1, 'milestone': 2, 'm': 2, 'rc': 3, 'cr': 3, 'snapshot': 4}.get(q, 5)
            out.append((1, rank, q))
    out.append((1.5, 0, ''))  # end marker: release > qualifier, < more numbers
    return out

def pom_path(g, a, v): return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def fetch_poms(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs: return
    log(f'  downloading {len(gavs)} POMs via mvn ...')
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in gavs)
    d = tempfile.mkdtemp()
    open(os.path.join(d, 'pom.xml'), 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
        '<artifactId>fetch</artifactId><version>1</version><packaging>pom</packaging>'
        f'<dependencies>{deps}</dependencies></project>')
    subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(d, 'pom.xml'),
                    'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve'],
                   stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)

_cache = {}
def load_pom(g, a, v):
    k = (g, a, v)
    if k in _cache: return _cache[k]
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        fetch_poms([k])
    if not os.path.exists(p):
        _cache[k] = None; return None
    root = ET.parse(p).getroot()
    def t(el, name, default=''):
        x = el.find(NS + name); return x.text.strip() if x is not None and x.text else default
    props = {}
    parent = root.find(NS + 'parent'); pinfo = None
    if parent is not None:
        pinfo = load_pom(t(parent, 'groupId'), t(parent, 'artifactId'), t(parent, 'version'))
        if pinfo: props.update(pinfo['props'])
    pr = root.find(NS + 'properties')
    if pr is not None:
        for e in pr: props[e.tag.replace(NS, '')] = (e.text or '').strip()
    props.update({'project.version': v, 'project.groupId': g, 'pom.version': v, 'version': v,
                  'project.parent.version': t(parent, 'version') if parent is not None else v})
    def sub(s):
        for _ in range(5):
            s2 = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
            if s2 == s: break
            s = s2
        return s
    dm = dict(pinfo['dm']) if pinfo else {}
    dmel = root.find(NS + 'dependencyManagement')
    if dmel is not None:
        for d in dmel.iter(NS + 'dependency'):
            if t(d, 'scope') == 'import':
                bom = load_pom(sub(t(d, 'groupId')), sub(t(d, 'artifactId')), sub(t(d, 'version')))
                if bom:
                    for bk, bv in bom['dm'].items(): dm.setdefault(bk, bv)
                continue
            dm[(sub(t(d, 'groupId')), sub(t(d, 'artifactId')))] = sub(t(d, 'version'))
    deps = []
    dsel = root.find(NS + 'dependencies')
    if dsel is not None:
        for d in dsel.findall(NS + 'dependency'):
            dg, da = sub(t(d, 'groupId')), sub(t(d, 'artifactId'))
            dv = sub(t(d, 'version')) or dm.get((dg, da), '')
            scope, opt = t(d, 'scope'), t(d, 'optional') == 'true'
            if scope not in KEEP_SCOPES or opt: continue
            if t(d, 'classifier'): log(f'  note: {g}:{a}:{v} -> {dg}:{da} classifier {t(d, "classifier")} ignored')
            dv = dv.strip()
            m = re.fullmatch(r'\[([^,\]]+)\]', dv)
            if m: dv = m.group(1)
            elif dv.startswith(('[', '(')):
                lo = re.findall(r'[\[(]([^,]*),', dv)
                log(f'  note: range {dv} for {dg}:{da} (from {a}) -> using lower bound'); dv = lo[0] if lo and lo[0] else dv
            deps.append((dg, da, dv, scope or 'compile'))
    info = {'packaging': sub(t(root, 'packaging', 'jar')), 'deps': deps, 'dm': dm, 'props': props,
            'own_dm': {k: v2 for k, v2 in dm.items()} if dmel is not None else {}}
    _cache[k] = info
    return info

def read_seeds(path):
    seeds = []
    for line in open(path):
        line = line.split('#')[0].strip()
        if not line: continue
        p = line.split(':'); seeds.append((p[0], p[1], p[2]))
    return seeds

def main():
    args = sys.argv[1:]
    pom = None
    if args and args[0] == '--pom':
        pom = args[1]; args = args[2:]
    seeds = read_seeds(args[0])
    test_seeds = read_seeds(args[1]) if len(args) > 1 else []
    full = resolve(seeds + test_seeds) if test_seeds else None
    main_sel = resolve(seeds)
    if full:
        for ga, v in full.items():
            if ga in main_sel and main_sel[ga] != v:
                log(f'WARN test seeds move {ga[0]}:{ga[1]} {main_sel[ga]} -> {v}: add it to the main seeds')
    import io, contextlib
    buf = io.StringIO()
    with contextlib.redirect_stdout(buf):
        emit(main_sel, '')
        if full:
            print('    <!-- test-only -->')
            emit({ga: v for ga, v in full.items() if ga not in main_sel}, 'test')
    text = buf.getvalue()
    if pom:
        src = open(pom).read()
        b = src.index('<!-- BEGIN flatten_deps'); b = src.index('\n', src.index('-->', b)) + 1
        e = src.rindex('\n', 0, src.index('<!-- END flatten_deps -->')) + 1
        open(pom, 'w').write(src[:b] + text + src[e:])
        log(f'rewrote the flatten_deps block of {pom}')
    else:
        sys.stdout.write(text)

def resolve(seeds):
    sel = {(g, a): v for g, a, v in seeds}
    for it in range(30):
        # prefetch POMs of all selected in one mvn call
        fetch_poms([(g, a, v) for (g, a), v in sel.items()])
        nxt = []
        for (g, a), v in sel.items():
            if os.path.exists(pom_path(g, a, v)):
                info = load_pom(g, a, v)
                if info: nxt += [(dg, da, dv) for dg, da, dv, _ in info['deps'] if dv]
        fetch_poms(list(set(nxt)))
        want = {}; reach = set(); stack = [(g, a) for g, a, _ in seeds]; constraints = {}
        for g, a, v in seeds: want[(g, a)] = v
        missing = []
        while stack:
            ga = stack.pop()
            if ga in reach: continue
            reach.add(ga)
            v = sel.get(ga) or want[ga]
            info = load_pom(ga[0], ga[1], v)
            if info is None: missing.append(f'{ga[0]}:{ga[1]}:{v}'); continue
            for k, cv in info['own_dm'].items():
                if cv and not cv.startswith(('[', '(', '$')):
                    constraints.setdefault(k, []).append(cv)
            for dg, da, dv, sc in info['deps']:
                if not dv: log(f'  WARN no version for {dg}:{da} in {ga}'); continue
                cur = want.get((dg, da))
                if cur is None or vkey(dv) > vkey(cur): want[(dg, da)] = dv
                stack.append((dg, da))
        for ga in reach:
            for cv in constraints.get(ga, []):
                if vkey(cv) > vkey(want[ga]): want[ga] = cv
        new = {ga: want[ga] for ga in reach}
        global EDGES
        EDGES = {}
        for ga in reach:
            info = load_pom(ga[0], ga[1], new[ga])
            EDGES[ga] = [(dg, da) for dg, da, dv, _ in (info['deps'] if info else []) if (dg, da) in reach]
        if new == sel and not missing: break
        if new == sel and missing:
            log('NOT SERVED (no POM): ' + ' '.join(missing)); sys.exit(2)
        sel = new
    return sel

EDGES = {}

def topo(sel):
    """dependents before their dependencies (ties alphabetical): the order aapt's -S list needs, since the
    first resource directory wins, like Gradle's app > library > library-dependency priority"""
    nodes = set(sel)
    indeg = {n: 0 for n in nodes}
    for n in nodes:
        for m in EDGES.get(n, []):
            if m in indeg and m != n: indeg[m] += 1
    ready = sorted(n for n in nodes if indeg[n] == 0)
    order = []
    import heapq
    heapq.heapify(ready)
    while ready:
        n = heapq.heappop(ready); order.append(n)
        for m in EDGES.get(n, []):
            if m in indeg and m != n:
                indeg[m] -= 1
                if indeg[m] == 0: heapq.heappush(ready, m)
    order += sorted(nodes - set(order))  # cycles, if any
    return order

# POMs that say jar where the classes are in the AAR (the jar holds sources)
AAR_DESPITE_POM = {('com.daimajia.androidanimations', 'library')}

def emit(sel, scope):
    out = []
    for (g, a) in topo(sel):
        v = sel[(g, a)]
        info = load_pom(g, a, v)
        pk = info['packaging']
        typ = 'aar' if pk == 'aar' or (g, a) in AAR_DESPITE_POM else ('pom' if pk == 'pom' else 'jar')
        out.append((g, a, v, typ))
    for g, a, v, typ in out:
        if typ == 'pom': continue  # BOM/parent-only nodes carry no classes
        print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
              + (f'<type>{typ}</type>' if typ != 'jar' else '') + (f'<scope>{scope}</scope>' if scope else '') + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    log(f'{len(out)} artifacts ({sum(1 for o in out if o[3]=="aar")} aar, {sum(1 for o in out if o[3]=="jar")} jar)')

main()
