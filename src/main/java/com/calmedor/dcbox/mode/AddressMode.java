/*
 * Holds a name plus a list of ChildrenBean entries that each hold only a name; setters store
 * values as passed, with no checks.
 */
package com.calmedor.dcbox.mode;

import java.util.List;

public class AddressMode {
    private List<ChildrenBean> Children;
    private String Name;

    public List<ChildrenBean> getChildren() {
        return Children;
    }

    public void setChildren(List<ChildrenBean> Children) {
        this.Children = Children;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    /**
     * Static, so a ChildrenBean can be created without an enclosing AddressMode.
     */
    public static class ChildrenBean {
        private String Name;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
