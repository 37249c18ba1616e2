// Stand-in for androidx.annotation.Nullable: a marker annotation.
package androidx.annotation;

public @interface Nullable {
}
