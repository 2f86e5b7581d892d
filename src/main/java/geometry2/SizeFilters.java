/*
 * Builds SizeTransform objects that filter and reorder camera size lists and lets them be
 * combined. Filters wrap a SizePredicate in PredicateFilter, which returns a new list and leaves
 * its input alone. Chain feeds each transform's output to the next. FirstNonEmpty gives every
 * transform the same input and keeps the first non-empty result.
 */
package geometry2;

import java.util.ArrayList;
import java.util.List;

/**
 * Factories for SizeTransform pipelines that filter and reorder lists of CameraSize.
 */
public class SizeFilters {
    /**
     * Construct a list of size transforms, where the result of each transform
     * is piped into the next.
     */
    public static SizeTransform chain(final SizeTransform... transforms) {
        return new Chain(transforms);
    }

    public static SizeTransform firstNonEmpty(final SizeTransform... transforms) {
        return new FirstNonEmpty(transforms);
    }

    public static SizeTransform filter(final SizePredicate predicate) {
        return new PredicateFilter(predicate);
    }

    /**
     * The four width and height filters keep sizes that sit on the bound, so maxWidth(1280) keeps
     * a 1280x720 size.
     */
    public static SizeTransform maxWidth(final int maxWidth) {
        return filter(new SizePredicate() {
            @Override
            public boolean matches(CameraSize size) {
                return size.width <= maxWidth;
            }
        });
    }

    public static SizeTransform minWidth(final int minWidth) {
        return filter(new SizePredicate() {
            @Override
            public boolean matches(CameraSize size) {
                return size.width >= minWidth;
            }
        });
    }

    public static SizeTransform minHeight(final int minHeight) {
        return filter(new SizePredicate() {
            @Override
            public boolean matches(CameraSize size) {
                return size.height >= minHeight;
            }
        });
    }

    public static SizeTransform maxHeight(final int maxHeight) {
        return filter(new SizePredicate() {
            @Override
            public boolean matches(CameraSize size) {
                return size.height <= maxHeight;
            }
        });
    }


    public static class PredicateFilter implements SizeTransform {
        public SizePredicate predicate;

        public PredicateFilter(SizePredicate predicate) {
            this.predicate = predicate;
        }

        @Override
        public List<CameraSize> apply(List<CameraSize> sizes) {
            // Matching sizes keep their input order, and this filter does not change its input,
            // unlike the sort transforms, which reorder the list they receive.
            ArrayList<CameraSize> filtered = new ArrayList<CameraSize>();
            for (CameraSize size : sizes) {
                if (predicate.matches(size)) {
                    filtered.add(size);
                }
            }
            return filtered;
        }
    }

    public static class FirstNonEmpty implements SizeTransform {
        public SizeTransform[] transforms;

        public FirstNonEmpty(SizeTransform[] transforms) {
            this.transforms = transforms;
        }

        @Override
        public List<CameraSize> apply(List<CameraSize> sizes) {
            // With no transforms the loop never runs and result stays null, which the check below
            // turns into a new empty list.
            List<CameraSize> result = null;
            for (SizeTransform transform : transforms) {
                result = transform.apply(sizes);
                // If every transform returns an empty list, the last of those empty lists is
                // returned.
                if (!result.isEmpty()) {
                    break;
                }
            }
            if (result == null) {
                result = new ArrayList<CameraSize>();
            }

            return result;
        }
    }

    public static class Chain implements SizeTransform {
        public SizeTransform[] transforms;

        public Chain(SizeTransform[] transforms) {
            this.transforms = transforms;
        }

        @Override
        public List<CameraSize> apply(List<CameraSize> input) {
            // With no transforms the input list itself comes back; a sort placed first in the
            // chain reorders the caller's list, since it sorts in place.
            List<CameraSize> current = input;
            for (SizeTransform transform : transforms) {
                current = transform.apply(current);
            }
            return current;
        }
    }

    /**
     * Test for one size; PredicateFilter keeps the sizes for which it returns true.
     */
    public interface SizePredicate {
        boolean matches(CameraSize size);
    }
}
