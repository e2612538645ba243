package app.collage3;

/**
 * A picture folder of the photo picker: the MediaStore bucket, its name, the path of its first
 * picture (null for the "all" entry) and how many pictures it holds.
 */
public final class Album {
    public final String bucketId;
    public final String name;
    public final String path;
    public int count;

    public Album(String bucketId, String name, String path, int count) {
        this.bucketId = bucketId;
        this.name = name;
        this.path = path;
        this.count = count;
    }
}
