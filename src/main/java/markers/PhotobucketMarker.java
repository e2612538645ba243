package markers;

/**
 * Selects the PhotoSource constructor that builds Photobucket URLs; it carries no data.
 */
public final class PhotobucketMarker {
}
