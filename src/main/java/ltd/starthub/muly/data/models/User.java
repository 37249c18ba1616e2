/*
 * Profile of a user as the server returns it. It carries counts, flags such as follower, followed
 * and me, contact fields, and a list of typed profile links.
 */
package ltd.starthub.muly.data.models;

public class User {
    public int id;
    public String username;
    public String name;
    public String photo;
    public String bio;
    public boolean verified;
    public int clipsCount;
    public int followersCount;
    public int followedCount;
    public boolean follower;
    public boolean followed;
    public boolean me;
    public String email;
    public String phone;
    public java.util.List<UserLink> links;

    public static class UserLink {
        public String type;
        public String url;
    }
}
