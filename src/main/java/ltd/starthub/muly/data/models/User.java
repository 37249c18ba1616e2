package ltd.starthub.muly.data.models;

/** A user as the server sends it. */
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
    /** this user follows the signed-in user */
    public boolean follower;
    /** the signed-in user follows this user */
    public boolean followed;
    /** this user is the signed-in user */
    public boolean me;
    public String email;
    public String phone;
    public java.util.List<UserLink> links;

    /** A social link: type is facebook, instagram, linkedin, snapchat, tiktok, twitter or youtube. */
    public static class UserLink {
        public String type;
        public String url;
    }
}
