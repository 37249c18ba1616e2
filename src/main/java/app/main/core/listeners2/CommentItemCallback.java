/*
 * Orders comments by ascending integer id through one shared instance; equal ids compare as 0.
 */
package app.main.core.listeners2;

import java.util.Comparator;

import ltd.starthub.muly.data.models.Comment;

public final class CommentItemCallback implements Comparator<Comment> {
    public static final CommentItemCallback INSTANCE = new CommentItemCallback();

    @Override
    public int compare(Comment a, Comment b) {
        return Integer.compare(a.id, b.id);
    }
}
