#!/usr/bin/env python3
"""Index of the project's own declarations (used by aliases.py).

index(root) -> Index with
  files:   {relpath: FileInfo(pkg, imports, decls, text)}
  classes: {fqn: relpath}          top-level and nested classes (nested as Outer.Inner)
  simple:  {simple name: [fqn...]} for top-level and nested classes
  toplevel:{fqn: relpath}          Kotlin top-level functions / properties / typealiases
"""
import os, re, collections

KW = {'class', 'interface', 'enum', 'object'}


def strip(text, kotlin):
    """Blank out comments, strings and char literals (keep newlines and length)."""
    out = []
    i, n = 0, len(text)
    while i < n:
        c = text[i]
        if text.startswith('//', i):
            j = text.find('\n', i)
            j = n if j < 0 else j
            out.append(' ' * (j - i)); i = j
        elif text.startswith('/*', i):
            j = text.find('*/', i + 2)
            j = n if j < 0 else j + 2
            out.append(re.sub(r'[^\n]', ' ', text[i:j])); i = j
        elif text.startswith('"""', i):
            j = text.find('"""', i + 3)
            j = n if j < 0 else j + 3
            while j < n and text[j] == '"':
                j += 1
            out.append('"' + re.sub(r'[^\n]', ' ', text[i + 1:j - 1]) + '"'); i = j
        elif c == '"':
            j = i + 1
            depth = 0
            while j < n:
                if text[j] == '\\':
                    j += 2; continue
                if kotlin and text.startswith('${', j):
                    depth += 1; j += 2; continue
                if depth and text[j] == '}':
                    depth -= 1; j += 1; continue
                if text[j] == '"' and not depth:
                    break
                if text[j] == '\n' and not depth:
                    break
                j += 1
            j = min(j + 1, n)
            out.append('"' + re.sub(r'[^\n]', ' ', text[i + 1:j - 1]) + '"'); i = j
        elif c == "'":
            m = re.match(r"'(\\u[0-9a-fA-F]{4}|\\.|[^'\\\n])'", text[i:i + 8])
            if m:
                out.append("' " + ' ' * (len(m.group(0)) - 3) + "'"); i += len(m.group(0))
            else:
                out.append(c); i += 1
        else:
            out.append(c); i += 1
    return ''.join(out)


FileInfo = collections.namedtuple('FileInfo', 'pkg imports decls toplevel text stripped')
TOK = re.compile(r'@interface|::|[A-Za-z_$][\w$]*|[{}();:.<>,=]|\n|[^\s\w]')


def parse(text, kotlin):
    s = strip(text, kotlin)
    m = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
    pkg = m.group(1) if m else ''
    imports = [(mm.group(1) or '', mm.group(2), mm.group(3))
               for mm in re.finditer(r'^\s*import\s+(static\s+)?([\w.]+(?:\.\*)?)\s*(?:as\s+(\w+))?', s, re.M)]
    decls = []        # dotted names relative to package (Outer.Inner)
    toplevel = []
    stack = []        # (name, depth)
    depth = 0
    pending = None
    prev = prev2 = None
    toks = [t for t in TOK.findall(s)]
    for k, t in enumerate(toks):
        if t == '\n':
            continue
        if t == '{':
            depth += 1
            if pending is not None:
                stack.append((pending, depth)); pending = None
        elif t == '}':
            if stack and stack[-1][1] == depth:
                stack.pop()
            depth -= 1
        elif t in ('class', 'interface', 'enum', 'object', '@interface') and prev not in ('.', '::'):
            # find the name
            j = k + 1
            while j < len(toks) and toks[j] == '\n':
                j += 1
            nxt = toks[j] if j < len(toks) else ''
            if t == 'enum' and nxt == 'class':
                pass  # handled at 'class'
            elif t == 'object' and prev == 'companion':
                name = nxt if re.match(r'[A-Za-z_]', nxt) and nxt not in ('{', ':') else 'Companion'
                if name in KW:
                    name = 'Companion'
                full = '.'.join([x[0] for x in stack] + [name])
                decls.append(full); pending = full.split('.')[-1]
                pending = name
            elif re.match(r'[A-Za-z_$][\w$]*$', nxt) and nxt not in KW:
                if t == 'object' and not kotlin:
                    pass
                else:
                    full = '.'.join([x[0] for x in stack] + [nxt])
                    decls.append(full)
                    pending = nxt
        elif kotlin and depth == 0 and t in ('fun', 'val', 'var', 'typealias'):
            # top-level function / property name: last identifier before '(' / ':' / '=' / '<' (after receiver)
            j = k + 1
            name = None
            while j < len(toks) and toks[j] not in ('(', ':', '=', '{', '\n'):
                if toks[j] == '<' and name is None:
                    # generic params: skip to matching >
                    d = 0
                    while j < len(toks):
                        if toks[j] == '<': d += 1
                        elif toks[j] == '>':
                            d -= 1
                            if d == 0: break
                        j += 1
                elif re.match(r'[A-Za-z_$][\w$]*$', toks[j]):
                    name = toks[j]
                j += 1
            if name:
                toplevel.append(name)
        prev2, prev = prev, t
    return FileInfo(pkg, imports, decls, toplevel, text, s)


class Index:
    def __init__(self, root):
        self.root = root
        self.files = {}
        self.classes = {}
        self.simple = collections.defaultdict(list)
        self.toplevel = {}
        self.packages = set()
        for dp, dn, fn in os.walk(root):
            for f in fn:
                if not (f.endswith('.java') or f.endswith('.kt')):
                    continue
                p = os.path.join(dp, f)
                rel = os.path.relpath(p, root)
                with open(p, encoding='utf-8', errors='surrogateescape') as fh:
                    text = fh.read()
                fi = parse(text, f.endswith('.kt'))
                self.files[rel] = fi
                self.packages.add(fi.pkg)
                for d in fi.decls:
                    fq = (fi.pkg + '.' + d) if fi.pkg else d
                    self.classes.setdefault(fq, rel)
                    self.simple[d.split('.')[-1]].append(fq)
                for t in fi.toplevel:
                    fq = (fi.pkg + '.' + t) if fi.pkg else t
                    self.toplevel.setdefault(fq, rel)
        for k in self.simple:
            self.simple[k] = sorted(set(self.simple[k]))
        # every package prefix
        self.pkgprefixes = set()
        for p in self.packages:
            parts = p.split('.')
            for i in range(1, len(parts) + 1):
                self.pkgprefixes.add('.'.join(parts[:i]))

    def resolves(self, name, static=False):
        """Does import `name` point at something declared in the project?"""
        if name.endswith('.*'):
            base = name[:-2]
            return base in self.packages or base in self.classes
        if name in self.classes or name in self.toplevel:
            return True
        if static or '.' in name:
            owner = name.rsplit('.', 1)[0]
            if owner in self.classes:
                return True  # member of a class (static import / Kotlin enum entry / companion member)
        return False
