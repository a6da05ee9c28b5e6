#!/usr/bin/env python3
"""excl.py get            -> print current exclusion list from pom.xml
   excl.py set FILE       -> write exclusion list (one path per line) into pom.xml
   excl.py remove PATH... -> take paths (files or dir prefixes) out of the list"""
import sys,re,os
POM=os.environ.get('POM','pom.xml')
B='<!-- exclusion list: begin -->'; E='<!-- exclusion list: end -->'
def read():
    p=open(POM).read(); i=p.index(B); j=p.index(E)
    return p,i,j,re.findall(r'<exclude>([^<]+)</exclude>',p[i:j])
def write(p,i,j,items):
    body='\n'.join('                    <exclude>%s</exclude>'%x for x in sorted(set(items)))
    open(POM,'w').write(p[:i+len(B)]+'\n'+body+('\n' if body else '')+'                    '+p[j:])
cmd=sys.argv[1]
p,i,j,items=read()
if cmd=='get': print('\n'.join(items))
elif cmd=='set': write(p,i,j,[l.strip() for l in open(sys.argv[2]) if l.strip()])
elif cmd=='remove':
    pre=sys.argv[2:]
    new=[x for x in items if not any(x==q or x.startswith(q.rstrip('/')+'/') for q in pre)]
    print('removed',len(items)-len(new)); write(p,i,j,new)
