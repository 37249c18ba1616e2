/*
 * Plain record pairing a numeric id with a name.
 */
package ltd.starthub.muly.data.models;

public class ClipSection {
    public int id;
    public String name;
}
