// Stand-in for the rich-editor library (not served): the confirm callback of Iu4e28L.
package com.yuruiyin.richeditor.richEdit.lIiu4e28I;

public interface I1I {
    void IL1Iii();
}
