// Stand-in for androidx.annotation.NonNull: a marker annotation.
package androidx.annotation;

public @interface NonNull {
}
