package media;

/**
 * How a locked tool or frame category can be opened.
 */
public final class MediaScanner {

    /**
     * True when a locked item offers trial uses and the purchase (PaidSetupDialog, trials counted
     * under "Trial" + key), false when it offers a rewarded ad (RewardDialog). The first commit
     * keeps no per-key list, so every keyed item offers trials; an item without a key offers the
     * ad.
     */
    public static boolean hasKey(String key) {
        return key != null && !key.isEmpty();
    }
}
