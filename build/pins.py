#!/usr/bin/env python3
"""Writes values/ids_generated.xml and values/public_generated.xml into a staged copy of src/main/res ($2).

The first commit's R$*.java / R.java files record the id of each resource; every resource that the staged res
defines and those files name keeps that id (a <public> entry). Ids created only by `@+id/x` in layouts or menus
are declared as <item type="id"> so that their pins apply. Names already pinned by hand in values/public.xml stay.
"""
import os, re, sys, glob
from xml.etree import ElementTree as ET

root, res = sys.argv[1], sys.argv[2]
java = os.path.join(root, 'src/main/java')

# 1. ids recorded by the first commit: (type, field name) -> id
recorded = {}
num = r'(0x[0-9a-fA-F]+|\d+)'
for f in glob.glob(java + '/**/R$*.java', recursive=True):
    t = f.rsplit('R$', 1)[1][:-5]
    for n, v in re.findall(r'int (\w+)\s*=\s*' + num + r'\s*;', open(f, encoding='utf-8').read()):
        recorded.setdefault((t, n), int(v, 0))
for f in glob.glob(java + '/**/R.java', recursive=True) + glob.glob(java + '/**/R.2.java', recursive=True):
    t = None
    for line in open(f, encoding='utf-8'):
        m = re.search(r'class (\w+)\s*\{', line)
        if m and m.group(1) != 'R':
            t = m.group(1)
        m = re.search(r'int (\w+)\s*=\s*' + num + r'\s*;', line)
        if m and t:
            recorded.setdefault((t, m.group(1)), int(m.group(2), 0))

# 2. what the staged res defines: (type, resource name)
defined = set()
made_ids = set()
declared_ids = set()
hand_pinned = set()
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
              'bool': 'bool', 'integer': 'integer', 'plurals': 'plurals', 'array': 'array', 'string-array': 'array',
              'integer-array': 'array', 'drawable': 'drawable', 'fraction': 'fraction'}
for d in sorted(os.listdir(res)):
    dd = os.path.join(res, d)
    if not os.path.isdir(dd):
        continue
    rtype = d.split('-')[0]
    for fn in sorted(os.listdir(dd)):
        path = os.path.join(dd, fn)
        if rtype == 'values':
            if not fn.endswith('.xml') or fn.endswith('_generated.xml'):
                continue
            for el in ET.parse(path).getroot():
                name = el.get('name')
                if el.tag == 'public':
                    hand_pinned.add((el.get('type'), name, int(el.get('id'), 0)))
                elif el.tag == 'item' and el.get('type'):
                    defined.add((el.get('type'), name))
                    if el.get('type') == 'id':
                        declared_ids.add(name)
                elif el.tag == 'declare-styleable':
                    for a in el.iter('attr'):
                        if not a.get('name', '').startswith('android:') and (a.get('format') or len(a)):
                            defined.add(('attr', a.get('name')))
                elif el.tag in VALUE_TAGS and name:
                    defined.add((VALUE_TAGS[el.tag], name))
        else:
            defined.add((rtype, fn.split('.')[0]))
            if fn.endswith('.xml'):
                made_ids.update(re.findall(r'"@\+id/([\w.]+)"', open(path, encoding='utf-8').read()))
hand_names = {(t, n) for t, n, _ in hand_pinned}

# 3. write the declarations and pins
vals = os.path.join(res, 'values')
os.makedirs(vals, exist_ok=True)
with open(os.path.join(vals, 'ids_generated.xml'), 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for n in sorted(made_ids - declared_ids):
        out.write('    <item type="id" name="%s"/>\n' % n)
        defined.add(('id', n))
    out.write('</resources>\n')
used = {}
hand_ids = {i for _, _, i in hand_pinned}
for t, n in sorted(defined):
    if (t, n) in hand_names:
        continue
    rid = recorded.get((t, n.replace('.', '_')))
    # aapt 1 gives attr the first type id (0x01) where the records give it 0x04: neither keeps its recorded type.
    if rid is None or rid in used or rid in hand_ids or t == 'attr' or (rid >> 16) & 0xff == 1:
        continue
    used[rid] = (t, n)
with open(os.path.join(vals, 'public_generated.xml'), 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for rid, (t, n) in sorted(used.items()):
        out.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (t, n, rid))
    out.write('</resources>\n')
