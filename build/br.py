#!/usr/bin/env python3
"""Writes the data-binding BR classes ($2/<package>/BR.java) for the sources under $1, as the data-binding compiler
would: one id per variable name that the code reads as BR.name. A package whose DataBinderMapperImpl lists its BR ids
(the first commit's binding classes compare variable ids as those numbers) keeps them; other names follow in name order."""
import os, re, sys

src_root, out_root = sys.argv[1], sys.argv[2]
LIBRARY_BR = {'androidx.databinding.library.baseAdapters'}
names, packages = set(), set()
for dirpath, _, files in os.walk(src_root):
    for fn in files:
        if not fn.endswith(('.java', '.kt')):
            continue
        text = open(os.path.join(dirpath, fn), encoding='utf-8', errors='replace').read()
        if 'BR' not in text:
            continue
        m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
        pkg = m.group(1) if m else ''
        imported = re.findall(r'^\s*import\s+([\w.]+)\.BR\b', text, re.M)
        packages.update(imported)
        for q, n in re.findall(r'\b((?:[a-z]\w*\.)+)?BR\.(\w+)', text):
            names.add(n)
            if q:
                packages.add(q[:-1])
            elif not imported:
                packages.add(pkg)
names.discard('_all')
for pkg in sorted(packages - LIBRARY_BR):
    ids = {'_all': 0}
    for root in ('main', 'stubs'):
        mapper = os.path.join(src_root, root, *pkg.split('.'), 'DataBinderMapperImpl.java')
        if os.path.exists(mapper):
            for i, n in re.findall(r'(?:brIdNames|sKeys)\.put\((\d+),\s*"(\w+)"\)', open(mapper, encoding='utf-8').read()):
                ids[n] = int(i)
    for n in sorted(names - set(ids)):
        ids[n] = max(ids.values()) + 1
    d = os.path.join(out_root, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'BR.java'), 'w', encoding='utf-8') as out:
        out.write('package %s;\n\npublic class BR {\n' % pkg)
        for n, i in sorted(ids.items(), key=lambda kv: kv[1]):
            out.write('  public static final int %s = %d;\n' % (n, i))
        out.write('}\n')
