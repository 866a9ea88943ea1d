#!/usr/bin/env python3
"""Rewrites shortened library names to the real ones (table: build/short-names-map.tsv).

A developer's tool for the shortened names that shared/short-names.tsv lists: each row of the table maps
a shortened class or member to the library's real one, with the evidence for it ("?" = not identified yet,
left as is; PROJECT = the project's own class).
usage: python3 build/rewrite_short_names.py [--dry] FILE...   (each file is read, rewritten and written in one go)"""
import re, os, sys, zipfile, glob
MAIN=os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
TABLE=os.environ.get('SN_TABLE', os.path.join(MAIN, 'build', 'short-names-map.tsv'))
ID=r'[A-Za-z_$][\w$]*'

def load_table():
    cls, inst, stat = {}, {}, {}
    for line in open(TABLE, encoding='utf-8'):
        if line.startswith('#') or not line.strip(): continue
        p = line.rstrip('\n').split('\t')
        while len(p) < 4: p.append('')
        s, j, e, k = p[:4]
        if j.startswith('PROJECT') or j.startswith('?') or not j: continue
        if '#' in s:
            t, m = s.split('#', 1)
            inst.setdefault(t, {})[m] = (j, k)
        elif s.endswith('()'):
            stat[s] = (j, k)
        elif re.match(r'^[\w.]+$', j) and not k:
            cls[s] = j
        else:
            stat[s] = (j, k)
    return cls, inst, stat

_classidx = None
def class_index():
    global _classidx
    if _classidx is None:
        s = set()
        base = MAIN + '/target/classes'
        for d, _, fs in os.walk(base):
            for f in fs:
                if f.endswith('.class'): s.add(os.path.relpath(os.path.join(d, f), base)[:-6].replace('/', '.').replace('$', '.'))
        try:
            for jar in open(MAIN + '/target/classpath.txt').read().strip().split(':'):
                if jar.endswith('.jar') and os.path.exists(jar) and 'android-all' not in jar:
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            if n.endswith('.class'): s.add(n[:-6].replace('/', '.').replace('$', '.'))
        except Exception: pass
        _classidx = s
    return _classidx

def split_args(txt, start):
    """txt[start] == '(' ; returns (list of arg strings, index after ')')"""
    depth = 0; i = start; args = []; cur = start + 1; n = len(txt)
    instr = None
    while i < n:
        c = txt[i]
        if instr:
            if c == '\\': i += 2; continue
            if c == instr: instr = None
        elif c in '"\'':
            instr = c
        elif c in '([{': depth += 1
        elif c in ')]}':
            depth -= 1
            if depth == 0:
                a = txt[cur:i]
                if a.strip() or args: args.append(a.strip())
                return args, i + 1
        elif c == ',' and depth == 1:
            args.append(txt[cur:i].strip()); cur = i + 1
        elif c == '<' and txt[i+1:i+2] == '-': pass
        i += 1
    return None, start

def render(tpl, args, recv, kotlin):
    """template -> text. @maskK handling for Kotlin default masks."""
    m = re.match(r'@mask(\d+)(first)?\s+(.*)$', tpl, re.S)
    if m:
        k = int(m.group(1)); body = m.group(3)
        mask = args[k] if k < len(args) else None
        try: mv = int(mask, 0)
        except Exception: mv = 0
        # split named items inside the outer parentheses of body
        om = re.match(r'^(.*?\()(.*)\)$', body, re.S)
        head, items = om.group(1), om.group(2)
        out = []; bit = 0
        for it in [x.strip() for x in items.split(', ')]:
            im = re.match(r'(\w+)=(Dp:)?\{(\d+)\}$', it)
            if not im: out.append(it); continue
            if not (mv >> bit) & 1:
                v = args[int(im.group(3))]
                if im.group(2) and not re.search(r'Padding\(|\.dp\b|\bDp[.(]', v): v = 'androidx.compose.ui.unit.Dp(%s)' % v
                out.append('%s = %s' % (im.group(1), v))
            bit += 1
        tpl = head + ', '.join(out) + ')'
        return re.sub(r'\{(\d+)\}', lambda mm: args[int(mm.group(1))], tpl)
    def rep(mm):
        i = int(mm.group(1))
        return args[i] if i < len(args) else ''
    tpl = tpl.replace('{r}', recv or '')
    return re.sub(r'\{(\d+)\}', rep, tpl)

def rewrite(path, cls, inst, stat, dry=False):
    txt = open(path, encoding='utf-8').read()
    orig = txt
    kotlin = path.endswith('.kt')
    newimports = set(); emitted = set()
    # ---- imports of short names
    _pm = re.search(r'^package\s+([\w.]+)', txt, re.M); pkg = _pm.group(1) if _pm else ''
    imported = {}   # simple -> short fqn
    for m in re.finditer(r'^import\s+([\w.]+)(\s+as\s+(\w+))?\s*;?\s*$', txt, re.M):
        q = m.group(1)
        if q in cls or q in stat or q in inst:
            imported[m.group(3) or q.rsplit('.', 1)[1]] = q
    allshort = set(cls) | set(inst) | {s.rsplit('.', 1)[0] for s in stat}
    def resolve(name):
        """name as written (qualified or simple[.chain]) -> short fqn"""
        head = name.split('.', 1)[0]
        if head in imported:
            return imported[head] + name[len(head):]
        return name
    # ---- typed variables
    # real class names of types that have member entries also type a variable (files already rewritten)
    realtok = {}
    for s in inst:
        r = cls.get(s)
        if not r or r in realtok.values() and False: continue
        if r and r in txt: realtok.setdefault(r, s)
        if r:
            sn = r.rsplit('.', 1)[1]
            if re.search(r'^import\s+%s\s*;?\s*$' % re.escape(r), txt, re.M) or (r.startswith(pkg + '.') if pkg else False):
                realtok.setdefault(sn, s)
    def tresolve(name):
        return realtok.get(name) or resolve(name)
    tnames = sorted([re.escape(x) for x in (set(cls) | set(inst)) if x in txt] + [re.escape(s) for s in imported] + [re.escape(x) for x in realtok], key=len, reverse=True)
    var = {}
    if tnames:
        alt = '|'.join(tnames)
        for m in re.finditer(r'(?<![\w.])(%s)\s*:\s*(%s)(?![\w])\??' % (ID, alt), txt):
            var[m.group(1)] = tresolve(m.group(2))
        for m in re.finditer(r'(?<![\w.])(%s)(?:<[^<>;=()]*>)?\s+(%s)\s*[;=,)]' % (alt, ID), txt):
            var[m.group(2)] = tresolve(m.group(1))
        for m in re.finditer(r'(?:val|var)\s+(%s)\s*=\s*[\w.]+\s+as\s+(%s)\b' % (ID, alt), txt):
            var[m.group(1)] = tresolve(m.group(2))
        for m in re.finditer(r'\(\s*(%s)\s*\)\s*(%s)\b' % (alt, ID), txt):
            pass
    # composer heuristics: results of startRestartGroup and names like *omposer*
    comp = [v for v, t in var.items() if t and cls.get(t) == 'androidx.compose.runtime.Composer']
    if comp or re.search(r'\bo2\.j_2\b|\bj_2\b|runtime\.Composer|o2\.Composer', txt):
        ct = next((t for v, t in var.items() if t and cls.get(t) == 'androidx.compose.runtime.Composer'), 'o2.j_2')
        for m in re.finditer(r'(?:val|var)\s+(%s)\s*(?::\s*[\w.]+\??\s*)?=\s*(%s)\s*!*\s*\.(?:u|startRestartGroup)\(' % (ID, ID), txt):
            var.setdefault(m.group(1), ct)
        for m in re.finditer(r'(?<![\w.])(\w*[cC]omposer\w*)\b', txt):
            var.setdefault(m.group(1), ct)
    for m in re.finditer(r'(?:val|var)\s+(%s)\s*(?::\s*Modifier\s*)?=\s*SentryModifier\.a\(' % ID, txt):
        var.setdefault(m.group(1), 'androidx.compose.ui.d_2')
    for m in re.finditer(r'(?<![\w.])(%s)\s*:\s*(?:androidx\.compose\.ui\.)?Modifier\b(?!\.)' % ID, txt):
        var.setdefault(m.group(1), 'androidx.compose.ui.d_2')
    for m in re.finditer(r'(?<![\w.$])([a-z]\w*[mM]odifier\w*)\s*\.\s*g\(', txt):
        var.setdefault(m.group(1), 'androidx.compose.ui.d_2')
    if tnames:
        for m in re.finditer(r'(?:public|private|protected|static|final|synchronized|\s)\s(%s)\s+(\w+)\s*\(\s*\)\s*\{' % alt, txt):
            var.setdefault(m.group(2) + '()', tresolve(m.group(1)))
        for m in re.finditer(r'fun\s+(\w+)\s*\(\s*\)\s*:\s*(%s)\b' % alt, txt):
            var.setdefault(m.group(1) + '()', tresolve(m.group(2)))
    var = {v: t for v, t in var.items() if t}
    # all composer-ish short types share the o2.j_2 member table
    def members_of(t):
        d = {}
        real = cls.get(t)
        for s2, r2 in cls.items():
            if r2 == real and s2 in inst: d.update(inst[s2])
        d.update(inst.get(t, {}))
        return d
    # ---- instance member calls
    if var:
        for _round in range(4):
            before = txt
            txt = instance_pass(txt, var, kotlin, members_of)
            if txt == before: break
    # ---- overrides in classes implementing short types (flag '!')
    for t, mt in inst.items():
        for key, (j, k) in mt.items():
            if not key.endswith('!'): continue
            name = key[:-3]
            names = [t, t.rsplit('.', 1)[1]] + ([cls[t], cls[t].rsplit('.', 1)[1]] if t in cls else [])
            if not re.search(r'(implements|extends|:)[^{]*\b(%s)\b' % '|'.join(map(re.escape, names)), txt): continue
            real = j.split('#', 1)[1].split('(')[0]
            txt = re.sub(r'(?<![\w.])((?:this\.)?)%s(\s*\()' % re.escape(name), r'\g<1>' + real + r'\2', txt)
    # ---- static members and classes (qualified or via import)
    for _round in range(4):
        before = txt
        txt = static_pass(txt, kotlin, cls, stat, resolve, imported, newimports, emitted)
        if txt == before: break
    txt = re.sub(r'(SentryModifier\.a\("[^"]*"\))\.g\(', r'\1.then(', txt)
    # SavedStateHandleHolder's extras field: a = null is clear(), a = x is setExtras(x)
    hv = [v for v, t in var.items() if cls.get(t) == 'dagger.hilt.android.internal.managers.SavedStateHandleHolder' and not v.endswith('()')]
    for v in hv:
        txt = re.sub(r'(?m)^(\s*)((?:this\.)?%s)\.a = null;' % re.escape(v), r'\1\2.clear();', txt)
        txt = re.sub(r'(?m)^(\s*)((?:this\.)?%s)\.a = ([^;]+);' % re.escape(v), r'\1\2.setExtras(\3);', txt)
    # RecomposeScopeImpl's block field set on the scope that endRestartGroup() returns = updateScope(block)
    for m in re.finditer(r'(?:val|var|ScopeUpdateScope|[\w.]*RecomposeScope\w*)\s+(\w+)\s*(?::\s*[\w.?]+\s*)?=\s*[\w.!]+\.endRestartGroup\(\)', txt):
        sv = m.group(1)
        def _upd(mm):
            rhs = mm.group(3)
            if rhs.count('(') != rhs.count(')'): return mm.group(0)   # spans lines: left as is
            return '%s%s%s.updateScope(%s)%s' % (mm.group(1), sv, mm.group(2), rhs, mm.group(4))
        txt = re.sub(r'(?m)^(\s*)%s(\??)\.d = (.+?)(;?)[ \t]*$' % re.escape(sv), _upd, txt)
    if kotlin and re.search(r'\.compoundKeyHash\b|[cC]omposer\w*!*\.consume\(', txt) and 'InternalComposeApi' not in txt:
        pm = re.search(r'^package ', txt, re.M)
        at = pm.start() if pm else 0
        txt = txt[:at] + '@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)\n' + txt[at:]
    if kotlin:   # real-name forms written by earlier table versions
        txt = txt.replace('.materializeModifier(', '.materialize(').replace('import androidx.compose.ui.materializeModifier\n', 'import androidx.compose.ui.materialize\n')
        txt = re.sub(r'(?<![\w.])((?:androidx|kotlinx|coil3|io\.sentry|dagger)\.(?:[a-z]\w*\.)+)[A-Z]\w*Kt\.([a-zA-Z]\w{2,})(?:-[0-9A-Za-z_]{7})?\(', r'\1\2(', txt)
    if kotlin:   # Kotlin source names: no inline-class mangling suffix, no $default variant
        for form in list(emitted):
            f2 = re.sub(r'\b(\w+)-[0-9A-Za-z_]{7}\b', r'\1', form)
            if f2 != form:
                txt = txt.replace(form, f2); emitted.discard(form); emitted.add(f2)
        # Modifier.then written as g( after a modifier expression
        if re.search(r'^import androidx\.compose\.ui\.Modifier$', txt, re.M) or 'androidx.compose.ui.Modifier' in txt:
            txt = re.sub(r'\.g\((?=\s*(?:LayoutWeightElement\(|Modifier\b|modifierCompanion\b|androidx\.compose\.ui\.Modifier\b))', '.then(', txt)
            txt = re.sub(r'(?m)^(\s*)\.g\(', r'\1.then(', txt)
    if kotlin:   # top-level functions are called through their package in Kotlin, not the facade class
        for form in list(emitted):
            m2 = re.match(r'^((?:[a-z]\w*\.)+)[A-Z]\w*Kt\.(\w+)\(', form)
            if m2:
                txt = txt.replace(form, m2.group(1) + form[m2.end() - len(m2.group(2)) - 1:])
    else:
        txt = swap_composer_args(txt, var)
    # ---- imports: rewrite the short ones
    def imp_line(m):
        q = m.group(1); semi = ';' if not kotlin else ''
        if q in cls:
            real = cls[q]
            if kotlin and re.search(r'\.[A-Z]\w*Kt$', real): return '\x00DROP'
            return 'import ' + real + semi
        return '\x00DROP'
    txt = re.sub(r'^import[ \t]+([\w.]+)[ \t]*;?[ \t]*$', lambda m: imp_line(m) if m.group(1) in cls or m.group(1) in stat else m.group(0), txt, flags=re.M)
    txt = re.sub(r'^\x00DROP\n', '', txt, flags=re.M)
    # Kotlin: drop imports of facade classes no longer used
    if newimports:
        have = set(re.findall(r'^import\s+([\w.]+)', txt, re.M))
        add = [x for x in sorted(newimports) if x not in have]
        if add:
            lines = ''.join('import %s%s\n' % (x, '' if kotlin else ';') for x in add)
            m = list(re.finditer(r'^import .*\n', txt, re.M))
            if m: txt = txt[:m[-1].end()] + lines + txt[m[-1].end():]
            else:
                pm = re.search(r'^package .*\n', txt, re.M)
                at = pm.end() if pm else 0
                txt = txt[:at] + '\n' + lines + txt[at:]
    txt = shorten(txt, kotlin, path)
    # drop duplicate import lines
    seen = set(); outl = []
    for line in txt.split('\n'):
        mm = re.match(r'^import\s+([\w.]+)', line)
        if mm:
            if mm.group(1) in seen: continue
            seen.add(mm.group(1))
        outl.append(line)
    txt = '\n'.join(outl)
    if txt != orig and not dry:
        open(path, 'w', encoding='utf-8').write(txt)
    return txt != orig

def swap_composer_args(txt, var):
    """Java: a call that passes the $changed flags before the composer is written (..., composer, flags)."""
    comps = set(v for v, t in var.items() if t in ('o2.j_2', 'runtime.Composer', 'o2.Composer') or 'omposer' in v)
    comps |= set(re.findall(r'(?<![\w.])(?:androidx\.compose\.runtime\.)?Composer\s+(\w+)\s*[=;,)]', txt))
    if not comps and not re.search(r'\(\s*(?:androidx\.compose\.runtime\.)?Composer\s*\)', txt): return txt
    flagrx = re.compile(r'^(?:(?:this\.)?\$*(?:dirty\d*|changed\d*|changedFlags\d*|changedBits|updatedFlags|updatedChanged|flags\d*|flag|changedFlag)|(?:[\w.]*(?:updateChangedFlags|ChangedFlags\.\w+|RecomposeScopeImplKt\.\w+)\(.*\)))$')
    defrx = re.compile(r'^(?:this\.)?\$?\w*[dD]efault\w*$')
    out = []; i = 0; changed = False
    for m in re.finditer(r'(?<![\w$])([A-Za-z_$][\w$]*)\s*\(', txt):
        if m.start() < i or m.group(1) in ('if', 'for', 'while', 'switch', 'catch', 'synchronized', 'return'): continue
        args, end = split_args(txt, m.end() - 1)
        if not args or len(args) < 2: continue
        ci = next((k for k, a in enumerate(args) if a in comps or re.match(r'^\(\s*(?:androidx\.compose\.runtime\.)?Composer\s*\)\s*\w+$', a)), None)
        if ci is None: continue
        fi = next((k for k, a in enumerate(args[:ci]) if flagrx.match(a) and (k == 0 or k == ci - 1)), None)
        if fi is None: continue
        if ci + 1 < len(args) and flagrx.match(args[ci + 1]): continue   # already (…, composer, flags)
        di = fi + 1 if fi + 1 < ci and defrx.match(args[fi + 1]) else None
        rest = [a for k, a in enumerate(args) if k not in (ci, fi, di)]
        new = rest + [args[ci], args[fi]] + ([args[di]] if di is not None else [])
        out.append(txt[i:m.end()] + ', '.join(new) + ')'); i = end; changed = True
    out.append(txt[i:])
    new = ''.join(out)
    if changed:
        new = re.sub(r'takes the flags first and the [cC]omposer (second|last)(, unlike most (calls|callees) here)?', 'takes the composer and then the flags last', new)
        new = re.sub(r'takes the flags first and (the boolean|selected) (last, )?after the composer', 'takes the composer and then the flags last', new)
    return new

def instance_pass(txt, var, kotlin, members_of):
    valt = '|'.join(sorted(map(re.escape, var), key=len, reverse=True))
    rx = re.compile(r'(?<![\w.$])(?:this\.)?(%s)(\s*!!)?(\s*\?)?\s*\.\s*(%s)' % (valt, ID))
    i = 0
    while True:
        m = rx.search(txt, i)
        if not m: break
        v, mem = m.group(1), m.group(4)
        if v.endswith('()'): v = v  # method-call receiver
        mt = members_of(var[v])
        after = m.end()
        paren = re.match(r'\s*\(', txt[after:])
        key = mem + '()' if paren else mem
        if key not in mt:
            i = m.end(); continue
        j, k = mt[key]
        form = k if (kotlin and k) else j
        recv = txt[m.start():m.start(4)]
        recv = re.sub(r'\s*\.\s*$', '', recv)
        if paren:
            ps = after + paren.end() - 1
            args, end = split_args(txt, ps)
            if args is None: i = m.end(); continue
            argtxt = txt[ps:end]
        else:
            args, end, argtxt = [], after, ''
        if form.startswith('#') and '(' not in form[1:]:      # Kotlin property
            call = recv + '.' + form[1:]
            if args: call = None
            nxt = len(call) if call else 0
        elif form.startswith('{') or '{r}' in form:
            t2 = form
            if '{r}.end{0}()' in t2:
                t2 = '{r}.endNode()' if args and args[0] == 'true' else '{r}.endReplaceGroup()'
            call = render(t2, args, recv, kotlin); nxt = len(recv) + 1
        else:
            base = form.split('#', 1)[1] if '#' in form else form[1:] if form.startswith('#') else form
            nm = base.split('(')[0]
            if paren:
                call = recv + '.' + nm + argtxt; nxt = len(recv) + 1 + len(nm)
            else:
                call = recv + '.' + nm + ('()' if base.endswith('()') else ''); nxt = len(call)
        if call is None: i = m.end(); continue
        txt = txt[:m.start()] + call + txt[end:]
        i = m.start() + nxt
    return txt

def static_pass(txt, kotlin, cls, stat, resolve, imported, newimports, emitted):
    qrx = re.compile(r'(?<![\w.$])((?:[a-z_]\w*\.)*[A-Za-z_]\w*(?:\.\w+)*)')
    res = []; i = 0; n = len(txt)
    lines_import = set(m.start() for m in re.finditer(r'^(import|package)\b', txt, re.M))
    while i < n:
        m = qrx.search(txt, i)
        if not m: res.append(txt[i:]); break
        res.append(txt[i:m.start()])
        name = m.group(1)
        # skip import/package lines
        ls = txt.rfind('\n', 0, m.start()) + 1
        if ls in lines_import:
            le = txt.find('\n', m.start()); le = n if le < 0 else le
            res.append(txt[m.start():le]); i = le; continue
        full = resolve(name.split('.')[0]) if '.' not in name else None
        parts = name.split('.')
        done = False
        # longest prefix that resolves to a static or class key
        for cut in range(len(parts), 0, -1):
            pre = '.'.join(parts[:cut]); rest = parts[cut:]
            r = resolve(pre)
            if r is None: continue
            after = m.start() + len(pre)
            paren = re.match(r'\s*\(', txt[after:])
            if r + '()' in stat and paren:
                j, k = stat[r + '()']
                form = k if (kotlin and k) else j
                args, end = split_args(txt, after + paren.end() - 1)
                if args is None: break
                imp = ''
                if ' ;import ' in form: form, imp = form.split(' ;import ', 1)
                for x in imp.split(','):
                    if x.strip(): newimports.add(x.strip())
                if '{FA}' in form:
                    decl = re.search(r'\bclass\s+\w+[^{]*\{', txt)
                    frag = bool(decl and re.search(r'Fragment|Sheet|Dialog', decl.group(0)))
                    form = form.replace('{FA}', 'getFragmentFactory' if frag else 'getActivityFactory')
                if '{' in form or form.startswith('@'):
                    call = render(form, args, None, kotlin)
                    res.append(call); emitted.add(call); i = end; done = True; break
                call = form.split('(')[0]
                res.append(call); emitted.add(call + '('); i = after; done = True; break
            if r + '()' in stat and not paren and r not in stat and cut == len(parts):
                j, k = stat[r + '()']
                nm = re.match(r'^([\w.$-]+)', j)
                if nm and '{' not in j:
                    res.append(nm.group(1)); i = after; done = True; break
            if r in stat and not paren:
                j, k = stat[r]
                form = k if (kotlin and k) else j
                imp = ''
                if ' ;import ' in form: form, imp = form.split(' ;import ', 1)
                for x in imp.split(','):
                    if x.strip(): newimports.add(x.strip())
                res.append(form); emitted.add(form); i = after; done = True; break
            if r in cls:
                real = cls[r]
                if '.' in pre or pre not in imported:
                    res.append(real)
                else:
                    res.append(real.rsplit('.', 1)[1] if not (kotlin and real.endswith('.Companion')) else real.rsplit('.', 2)[1] + '.Companion')
                i = after; done = True; break
        if not done:
            res.append(name); i = m.end()
    return ''.join(res)

SHORTEN = ['androidx.compose.ui.unit.Dp', 'androidx.compose.ui.Alignment', 'androidx.compose.ui.Modifier',
           'androidx.compose.runtime.Composer', 'androidx.compose.foundation.layout.Arrangement',
           'androidx.compose.ui.node.ComposeUiNode', 'androidx.compose.runtime.Updater', 'androidx.compose.runtime.RecomposeScopeImplKt']
def shorten(txt, kotlin, path):
    """Write the most common real FQNs by simple name with an import, where nothing else has that name."""
    imports = dict((q.rsplit('.', 1)[1], q) for q in re.findall(r'^import\s+([\w.]+)', txt, re.M))
    d = os.path.dirname(path)
    add = []
    for fq in SHORTEN:
        s = fq.rsplit('.', 1)[1]
        if not re.search(r'(?<![\w.])' + re.escape(fq) + r'\b', txt): continue
        if s in imports and imports[s] != fq: continue
        if re.search(r'\b(class|interface|object|typealias)\s+%s\b' % s, txt): continue
        if os.path.exists(os.path.join(d, s + '.kt')) or os.path.exists(os.path.join(d, s + '.java')): continue
        body_start = 0
        mm = list(re.finditer(r'^(import|package) .*\n', txt, re.M))
        if mm: body_start = mm[-1].end()
        body = re.sub(r'(?<![\w.])' + re.escape(fq) + r'\b', s, txt[body_start:])
        txt = txt[:body_start] + body
        if s not in imports: add.append(fq)
    if add:
        lines = ''.join('import %s%s\n' % (x, '' if kotlin else ';') for x in add)
        m = list(re.finditer(r'^import .*\n', txt, re.M))
        if m: txt = txt[:m[-1].end()] + lines + txt[m[-1].end():]
        else:
            pm = re.search(r'^package .*\n', txt, re.M)
            at = pm.end() if pm else 0
            txt = txt[:at] + '\n' + lines + txt[at:]
    return txt

def main():
    args = sys.argv[1:]
    dry = '--dry' in args
    args = [a for a in args if a != '--dry']
    cls, inst, stat = load_table()
    files = []
    for a in args:
        if os.path.isdir(a):
            for d, _, fs in os.walk(a):
                files += [os.path.join(d, f) for f in fs if f.endswith(('.kt', '.java'))]
        else: files.append(a)
    changed = 0
    for f in files:
        try:
            if rewrite(f, cls, inst, stat, dry): changed += 1
        except Exception as e:
            print('ERROR', f, e, file=sys.stderr)
    print('changed', changed, 'of', len(files))

if __name__ == '__main__':
    main()
