// Stand-in for Play services' Scope: an OAuth scope name, equal by name.
package com.google.android.gms.common.api;

public final class Scope {
    public final String b;

    public Scope(String name) {
        b = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Scope && b.equals(((Scope) o).b);
    }

    @Override
    public int hashCode() {
        return b.hashCode();
    }

    @Override
    public String toString() {
        return b;
    }
}
