#!/usr/bin/env python3
"""Resolve pom.xml after a conflicted merge: non-list parts merged by git merge-file, the
exclusion list = files excluded on both sides (intersection). Run in the repo root."""
import subprocess,re,os,tempfile,sys
B='<!-- exclusion list: begin -->'; E='<!-- exclusion list: end -->'
def stage(n):
    return subprocess.run(['git','show',':%d:pom.xml'%n],capture_output=True,text=True,check=True).stdout
def split(p):
    i=p.index(B)+len(B); j=p.index(E)
    return p[:i]+'\n@@REGION@@\n                    '+p[j:], set(re.findall(r'<exclude>([^<]+)</exclude>',p[i:j]))
base,bl=split(stage(1)); ours,ol=split(stage(2)); theirs,tl=split(stage(3))
d=tempfile.mkdtemp()
for n,t in (('b',base),('o',ours),('t',theirs)): open(os.path.join(d,n),'w').write(t)
r=subprocess.run(['git','merge-file','-p',os.path.join(d,'o'),os.path.join(d,'b'),os.path.join(d,'t')],capture_output=True,text=True)
if r.returncode!=0: print('non-list conflict in pom.xml'); open('pom.xml','w').write(r.stdout); sys.exit(1)
lst=sorted((ol&tl)|(ol-bl)|(tl-bl))
body='\n'.join('                    <exclude>%s</exclude>'%x for x in lst)
open('pom.xml','w').write(r.stdout.replace('\n@@REGION@@\n                    ','\n'+body+'\n                    '))
subprocess.run(['git','add','pom.xml'],check=True)
print('pom.xml resolved; list',len(ol),len(tl),'->',len(lst))
