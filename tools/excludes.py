#!/usr/bin/env python3
"""Keeps pom.xml's <excludes> (files of src/main/java that do not compile yet) and README.md's
"Left out of the build" list in step.
  python3 tools/excludes.py [--include PATH...]   PATHs (relative to src/main/java, files or folders) leave the list
                                                   first; then compile, add each file a compiler names in an error,
                                                   repeat until the build is green, and rewrite README's list with
                                                   the first compiler error of each file.
Every round is a clean build: classes left in target/ from an earlier round would hide failures."""
import os, re, subprocess, sys
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
POM, README, SRC = (os.path.join(ROOT, f) for f in ('pom.xml', 'README.md', 'src/main/java'))
ERR = re.compile(r'\[ERROR\] ' + re.escape(ROOT) + r'/target/app-sources/([^\s:]+\.(?:kt|java))'
                 r'(?::\[\d+,\d+\]| \(\d+, \d+\)|: \(\d+, \d+\))?\s*(.*)')

def excludes():
    return re.findall(r'<exclude>(.*?)</exclude>', open(POM).read())

def set_excludes(files):
    body = ''.join('                  <exclude>%s</exclude>\n' % f for f in sorted(set(files)))
    pom = re.sub(r'(<excludes>\n).*?(</excludes>)', lambda m: m.group(1) + body + '                ' + m.group(2),
                 open(POM).read(), flags=re.S)
    open(POM, 'w').write(pom)

def compile_errors():
    log = subprocess.run(['mvn', '-B', '-o', 'clean', 'compile'], cwd=ROOT, capture_output=True, text=True).stdout
    errors = {}
    lines = log.splitlines()
    for i, line in enumerate(lines):
        m = ERR.search(line)
        if m and m.group(1) not in errors:
            symbol = [l.split('symbol:')[1].strip() for l in lines[i + 1:i + 3] if 'symbol:' in l] if 'cannot find symbol' in line else []
            errors[m.group(1)] = m.group(2).strip() + (' (' + symbol[0] + ')' if symbol else '')
    for cls in re.findall(r'\[ERROR\]\s+class ([\w.$]+), unresolved supertypes', log):
        for ext in ('.kt', '.java'):
            path = cls.split('$')[0].replace('.', '/') + ext
            if os.path.exists(os.path.join(SRC, path)): errors.setdefault(path, 'unresolved supertype of ' + cls)
    return errors, 'BUILD SUCCESS' in log

def main(args):
    if args[:1] == ['--include']:
        paths = [p.rstrip('/') for p in args[1:]]
        set_excludes([e for e in excludes() if not any(e == p or e.startswith(p + '/') for p in paths)])
    while True:
        errors, ok = compile_errors()
        if ok: break
        if not errors: sys.exit('the build fails outside src/main/java: run mvn -B -o compile')
        print('leaving out', len(errors), 'more files')
        set_excludes(excludes() + list(errors))
    # reasons: Kotlin files back in with the Java ones out, then the other way round
    left, reasons = excludes(), {}
    try:
        for keep in ([e for e in left if not e.endswith('.kt')], [e for e in left if e.endswith('.kt')]):
            set_excludes(keep)
            for f, msg in compile_errors()[0].items(): reasons.setdefault(f, msg)
    finally:
        set_excludes(left)
    lines = ''.join('- `src/main/java/%s`: %s\n' % (f, reasons.get(f, 'needs classes that are themselves left out')
                                                     .replace('`', "'")[:160]) for f in sorted(left))
    readme = open(README).read().split('## Left out of the build')[0]
    open(README, 'w').write(readme + '## Left out of the build\n\n'
        'These %d files (of the first commit, and new files that need them) do not compile yet; `pom.xml` leaves them\n'
        'out with the same list (the `<excludes>` of the `app-sources` execution). Each line gives the first compiler\n'
        'error met in that file; "needs classes that are themselves left out" means its only errors come from other\n'
        'files here. `python3 tools/excludes.py [--include PATH...]` recomputes both lists.\n\n' % len(left) + lines)
    print(len(left), 'files left out')

main(sys.argv[1:])
