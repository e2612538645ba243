/*
 * Wraps a hash set of Trigger values so that content URI triggers compare by value. Trigger's
 * equals and hashCode use its URI and its descendant flag. As a result the set drops duplicates,
 * and two ContentUriTriggers are equal when they hold the same triggers in any order.
 */
package app.work;

import android.net.Uri;

import java.util.HashSet;

/**
 * A set of triggers for content URI updates. Each trigger holds a URI and a flag telling whether
 * changes to descendant URIs count as well.
 */
public final class ContentUriTriggers {
    /**
     * The field is final but the set can still change; whoever holds this object can add or remove
     * triggers.
     */
    public final HashSet<Trigger> triggers;

    public ContentUriTriggers() {
        super();
        this.triggers = new HashSet<>();
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContentUriTriggers that = (ContentUriTriggers) o;

        return triggers.equals(that.triggers);

    }

    public int hashCode() {
        return triggers.hashCode();
    }



    public static final class Trigger {
        public final Uri uri;
        public final boolean triggersForDescendants;


        public Trigger(Uri uri, boolean triggersForDescendants) {
            super();
            this.uri = uri;
            this.triggersForDescendants = triggersForDescendants;
        }

        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Trigger trigger = (Trigger) o;

            if (triggersForDescendants != trigger.triggersForDescendants) return false;
            // Needs a non-null uri, as hashCode does.
            return uri.equals(trigger.uri);

        }

        public int hashCode() {
            // For example, a URI whose hash is 10 gives 311 with the descendant flag and 310
            // without it.
            int result = uri.hashCode();
            result = 31 * result + (triggersForDescendants ? 1 : 0);
            return result;
        }
    }
}
