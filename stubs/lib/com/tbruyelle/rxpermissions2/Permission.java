// Stand-in for RxPermissions' Permission (com.github.tbruyelle:rxpermissions, which no registry here
// serves): the answer for one permission.
package com.tbruyelle.rxpermissions2;

public class Permission {

    public final boolean granted;

    public Permission(boolean granted) {
        this.granted = granted;
    }
}
