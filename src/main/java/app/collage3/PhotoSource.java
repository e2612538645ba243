/*
 * Describes one photo and builds the URLs it is loaded from. sourceType chooses the source: 0
 * reads from the app's bundled assets. Other values go to one of two remote hosts, picked by
 * isRemote and usesPhotobucket, with overlayName as the folder part. path feeds getUrl and
 * getBaseUrl, and highresPath feeds getThumbUrl and getHighresUrl. For non-zero types, getBaseUrl
 * and getHighresUrl set isRemote to true, so calling either of them first switches later getUrl
 * and getThumbUrl results to the frames-site form.
 */
package app.collage3;

import java.io.Serializable;

import app.settings.StoragePaths;

import markers.PhotobucketMarker;

public final class PhotoSource implements Serializable {

    public int sourceType; // 0: bundled asset, any other value: remote URL
    /**
     * Path used by getThumbUrl and getHighresUrl; the single-path constructors set it equal to
     * path.
     */
    public String highresPath;
    public String path;
    public int index;
    /**
     * Selects the flat-name album URL in getUrl and getThumbUrl while isRemote is false.
     */
    public boolean usesPhotobucket;
    public String overlayName;
    public int thumbnailId;
    /**
     * Starts false in every constructor and is set to true only by getBaseUrl and getHighresUrl.
     */
    public boolean isRemote;

    public int resourceId;

    public String getUrl() {
        // Type 0 yields the asset URL for path; for example, path "frames/a.png" is appended right
        // after the asset prefix.
        if (sourceType == 0) {
            // For local photos.
            StringBuilder sb = new StringBuilder();
            sb.append("file:///android_asset/");
            sb.append(this.path);
            String result = sb.toString();
            return result;
        } else {
            // For photos downloaded on a network.
            if (!this.isRemote) {
                if (this.usesPhotobucket) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(StoragePaths.hostUrl("https://hosting.photobucket.com/images/y445/photouser/"));
                    // Every slash is dropped, so a path of "/set1/a.png" is appended as
                    // "set1a.png".
                    sb.append(this.path.replace("/", ""));
                    String result = sb.toString();
                    return result;
                } else {
                    String _path = "";
                    // Paths containing "Thumb" get .highres inserted after the Thumb folder, so
                    // "/cat/Thumb/a.png" becomes "/cat/Thumb/.highres/a.png". An existing
                    // ".highres/" is removed first so that it is not doubled.
                    if (this.path.contains("Thumb")) {
                        String s1 = this.path;
                        String s2 = s1.replace(".highres/", "");
                        String s3 = s2.replace("/Thumb/", "/Thumb/.highres/");

                        _path = s3;
                    } else {
                        // Otherwise ".highres" is put in front of the path, so "/a.png" becomes
                        // "/.highres/a.png"; this only forms a folder when the path starts with a
                        // slash.
                        StringBuilder sb = new StringBuilder();
                        sb.append("/.highres");
                        sb.append(path);
                        String result = sb.toString();

                        _path = result;
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append(StoragePaths.hostUrl("https://hosting.photobucket.com/albums/y445/photouser/"));
                    sb.append(this.overlayName);
                    sb.append(_path);

                    String result = sb.toString();
                    return result;
                }
            } else {
                // Download from the frames site
                StringBuilder sb = new StringBuilder();
                sb.append(StoragePaths.hostUrl("http://collage-frames.example/Frames/"));
                sb.append(this.overlayName);
                // "~original" and ".highres/" are removed, so "/Thumb/.highres/a~original.png" is
                // appended as "/Thumb/a.png".
                String r1 = this.path.replace("~original", "");
                String r2 = r1.replace(".highres/", "");
                sb.append(r2);

                String result = sb.toString();
                return result;
            }
        }
    }

    public String getBaseUrl() {
        // For local photos
        StringBuilder sb;
        if (this.sourceType == 0) {
            sb = new StringBuilder();
            sb.append("file:///android_asset/");
            sb.append(this.path);
        } else {
            // Sets isRemote as a side effect, which changes what getUrl and getThumbUrl return
            // afterwards for this object.
            this.isRemote = true;
            // Download from the frames site
            sb = new StringBuilder();
            sb.append(StoragePaths.hostUrl("http://collage-frames.example/Frames/"));
            sb.append(this.overlayName);
            String r1 = this.path.replace("~original", "");
            String r2 = r1.replace(".highres/", "");
            sb.append(r2);
        }
        String result = sb.toString();
        return result;
    }

    public String getThumbUrl() {
        if (sourceType == 0) {
            // For local photos.
            StringBuilder sb;
            // For asset photos, highresPath is preferred and path is used only when highresPath is
            // null.
            if (this.highresPath != null) {
                sb = new StringBuilder();
                sb.append("file:///android_asset/");
                sb.append(this.highresPath);
            } else {
                sb = new StringBuilder();
                sb.append("file:///android_asset/");
                sb.append(this.path);
            }
            String result = sb.toString();
            return result;
        } else {
            // For photos downloaded from the network.
            if (!this.isRemote) {
                if (this.usesPhotobucket) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(StoragePaths.hostUrl("https://hosting.photobucket.com/images/y445/photouser/"));
                    // Same flat-name rule as getUrl, applied to highresPath. For non-zero types,
                    // highresPath must be non-null in every remote branch or these calls throw
                    // NullPointerException.
                    sb.append(this.highresPath.replace("/", ""));

                    String result = sb.toString();
                    return result;
                } else {
                    String path = "";
                    if (this.highresPath.contains("Thumb")) {
                        String sb1 = this.highresPath.replace(".highres/", "");
                        String sb3 = sb1.replace("/Thumb/", "/Thumb/.highres/");
                        path = sb3;
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append("/.highres");
                        sb.append(this.highresPath);
                        path = sb.toString();
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append(StoragePaths.hostUrl("https://hosting.photobucket.com/albums/y445/photouser/"));
                    sb.append(this.overlayName);
                    sb.append(path);

                    String result = sb.toString();
                    return result;
                }
            } else {
                // Download from the frames site
                StringBuilder sb = new StringBuilder();
                sb.append(StoragePaths.hostUrl("http://collage-frames.example/Frames/"));
                sb.append(this.overlayName);
                String r1 = this.highresPath.replace("~original", "");
                String r2 = r1.replace(".highres/", "");
                sb.append(r2);

                String result = sb.toString();
                return result;
            }
        }
    }

    public String getHighresUrl() {
        // For local photos
        StringBuilder sb;
        if (sourceType == 0) {
            sb = new StringBuilder();
            sb.append("file:///android_asset/");
            // Asset photos use path here, not highresPath.
            sb.append(this.path);
        } else {
            // For photos downloaded from the network.
            this.isRemote = true;
            // Download from the frames site
            sb = new StringBuilder();
            // Same frames-site URL as getBaseUrl, but built from highresPath instead of path.
            sb.append(StoragePaths.hostUrl("http://collage-frames.example/Frames/"));
            sb.append(this.overlayName);
            String r1 = this.highresPath.replace("~original", "");
            String r2 = r1.replace(".highres/", "");

            sb.append(r2);
        }
        String result = sb.toString();
        return result;
    }

    /**
     * The PhotobucketMarker argument is not stored; it only selects this overload, which turns on
     * usesPhotobucket. This gives type 2 with overlay folder "OverlayN".
     */
    public PhotoSource(String highresPath, String path, PhotobucketMarker pb) {
        this.index = 0;
        this.resourceId = 0;
        this.isRemote = false;

        this.highresPath = highresPath;
        this.path = path;
        this.overlayName = "OverlayN";
        this.sourceType = 2;

        this.usesPhotobucket = true;
    }

    /**
     * The Object argument is not used; this gives type 2 with "OverlayN" and usesPhotobucket off.
     */
    public PhotoSource(String highresPath, String path, Object object) {
        this.index = 0;
        this.resourceId = 0;
        this.usesPhotobucket = false;
        this.isRemote = false;

        this.highresPath = highresPath;
        this.path = path;
        this.overlayName = "OverlayN";
        this.sourceType = 2;
    }

    public PhotoSource(String highresPath, String path, String overlayName) {
        this.index = 0;
        this.resourceId = 0;
        this.usesPhotobucket = false;
        this.isRemote = false;

        this.highresPath = highresPath;
        this.path = path;
        this.overlayName = overlayName;
        this.sourceType = 2;
    }

    /**
     * Type 3 with the same value in path and highresPath.
     */
    public PhotoSource(String path, String overlayName) {
        this.index = 0;
        this.resourceId = 0;
        this.usesPhotobucket = false;
        this.isRemote = false;

        this.highresPath = path;
        this.path = path;
        this.overlayName = overlayName;
        this.sourceType = 3;
    }

    /**
     * The int argument is not stored; it only selects this overload, which also turns on
     * usesPhotobucket.
     */
    public PhotoSource(String path, String overlayName, int i) {
        this.index = 0;
        this.resourceId = 0;
        this.isRemote = false;

        this.highresPath = path;
        this.path = path;
        this.overlayName = overlayName;
        this.sourceType = 3;

        this.usesPhotobucket = true;
    }

    /**
     * Asset photo of type 0; overlayName stays null because the asset URLs never use it.
     */
    public PhotoSource(String path) {
        this.index = 0;
        this.resourceId = 0;
        this.usesPhotobucket = false;
        this.isRemote = false;

        this.highresPath = path;
        this.path = path;
        this.sourceType = 0;
    }

    /**
     * Type 4 stores three resource indexes and no paths; index comes from indexAnim.
     */
    public PhotoSource(int indexAnim, int indexRaw, int thumbId) {
        this.usesPhotobucket = false;
        this.isRemote = false;

        this.thumbnailId = thumbId;

        this.index = indexAnim;
        this.resourceId = indexRaw;
        this.sourceType = 4;
    }

    /**
     * Type 1 holds only a resource id and no paths.
     */
    public PhotoSource(int resourceId) {
        this.index = 0;
        this.usesPhotobucket = false;
        this.isRemote = false;

        this.resourceId = resourceId;
        this.sourceType = 1;
    }

    /**
     * Takes any sourceType, so 0 gives asset URLs and every other value takes the remote branches.
     */
    public PhotoSource(int sourceType, String highresPath, String path) {
        this.index = 0;
        this.resourceId = 0;
        this.usesPhotobucket = false;
        this.isRemote = false;

        this.highresPath = highresPath;
        this.path = path;
        this.sourceType = sourceType;
    }
}
