/*
 * Orders users by ascending id, so diffing treats equal ids as the same user.
 */
package app.core.lib.ui;

import java.util.Comparator;

import ltd.starthub.muly.data.models.User;

public final class UserComparator implements Comparator<User> {
    public static final UserComparator INSTANCE = new UserComparator();

    @Override
    public int compare(User a, User b) {
        return Integer.compare(a.id, b.id);
    }
}
