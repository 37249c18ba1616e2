// Stand-in for Play Core's AppUpdateInfo under its shortened name: update availability and install status.
package f.n.b.g.a.a;

public class a {
    private final int availability;
    private final int status;

    public a(int updateAvailability, int installStatus) {
        availability = updateAvailability;
        status = installStatus;
    }

    public int updateAvailability() {
        return availability;
    }

    public int installStatus() {
        return status;
    }

    /**
     * Type ignored; Play Core checks the update intent for that type.
     */
    public boolean isUpdateTypeAllowed(int type) {
        return availability == 2;
    }
}
