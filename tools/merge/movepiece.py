#!/usr/bin/env python3
"""movepiece.py PIECE START END [IMPORT...]: move lines START..END (1-based, inclusive) of
app/di/component/ActivityComponent.PIECE.java into ActivityComponent.java, before the
AppContextHolder javadoc, and add the given import lines (full 'import x.y.Z;' text) if missing.
Run from the worktree root."""
import sys
d='src/main/java/app/di/component/'
piece,start,end=sys.argv[1],int(sys.argv[2]),int(sys.argv[3])
imps=sys.argv[4:]
pl=open(d+'ActivityComponent.%s.java'%piece).read().split('\n')
block=pl[start-1:end]
del pl[start-1:end]
open(d+'ActivityComponent.%s.java'%piece,'w').write('\n'.join(pl))
m=open(d+'ActivityComponent.java').read()
anchor='  /**\n   * Holds an application reference'
i=m.index(anchor)
m=m[:i]+'\n'.join(block)+'\n\n'+m[i:]
for imp in imps:
    if imp not in m:
        j=m.index('\nimport ')+1
        m=m[:j]+imp+'\n'+m[j:]
open(d+'ActivityComponent.java','w').write(m)
print('moved',len(block),'lines')
