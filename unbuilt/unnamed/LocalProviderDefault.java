/*
 * Returns a default value chosen by a case index fixed at construction, so one class serves as the
 * default factory for many separate values. Cases 0 to 3, 7 and 13 build a new object on every
 * call, while the preset cases hand back shared INSTANCE objects. Cases 6, 15 and 16 yield null,
 * cases 14 and 18 throw instead of returning, and cases 19 to 27 wrap an initial value through
 * StateFactory.create.
 */
package unnamed;

import com.inmobi.ads.InMobiBanner;
import com.cydaren.wordexpert.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class LocalProviderDefault implements ValueProvider {
    /**
     * Selects which branch of invoke runs; it cannot change after construction, so each instance
     * always produces the same kind of value.
     */
    public final int caseIndex;

    public LocalProviderDefault(int index) {
        this.caseIndex = index;
    }

    @Override
    public final Object invoke() {
        EmptyAnnotations emptyAnnotations = EmptyAnnotations.INSTANCE;
        switch (caseIndex) {
            case 0 -> {
                return new InstanceRegistry();
            }
            case 1 -> {
                return new ArrayList();
            }
            case 2 -> {
                return new ArrayList();
            }
            case 3 -> {
                return new LinkedHashMap();
            }
            case 4 -> {
                return InMobiBanner.e();
            }
            case 5 -> {
                LocalKey ignored = KeyHolder.key;
                return DefaultStyle.INSTANCE;
            }
            case 6 -> {
                return null;
            }
            case 7 -> {
                return new Dimension(48.0f);
            }
            case 8 -> {
                return ColorPreset.INSTANCE;
            }
            case 9 -> {
                return ShapePreset.INSTANCE;
            }
            case 10 -> {
                return TypePreset.INSTANCE;
            }
            case 11 -> {
                return SpacingPreset.INSTANCE;
            }
            case 12 -> {
                return MotionPreset.INSTANCE;
            }
            case 13 -> {
                return new TaskRunner(0, 0);
            }
            case 14 -> {
                // This case has no usable default, so reading the value when none has been
                // supplied fails with a message naming the missing local.
                throw new IllegalStateException(
                            "CompositionLocal LocalLifecycleOwner not present");
            }
            case 15 -> {
                return null;
            }
            case 16 -> {
                return null;
            }
            case 17 -> {
                LocalKey ignored = KeyRegistry.key;
                return DefaultConfig.DEFAULT;
            }
            case 18 -> {
                // Same rule as case 14, here for the saved state registry owner.
                throw new IllegalStateException(
                            "CompositionLocal LocalSavedStateRegistryOwner not present");
            }
            case 19 -> {
                int defaultMode = MainActivity.defaultMode;
                // Each state case starts from its own initial value: null here and in cases 20, 22
                // and 23, EmptyAnnotations.INSTANCE in cases 21 and 24, the strings "en" and
                // "Main" in cases 25 and 27, and an empty TextValue in case 26.
                return StateFactory.create((Object) null);
            }
            case 20 -> {
                int defaultMode = MainActivity.defaultMode;
                return StateFactory.create(null);
            }
            case 21 -> {
                int defaultMode = MainActivity.defaultMode;
                return StateFactory.create(emptyAnnotations);
            }
            case 22 -> {
                int defaultMode = MainActivity.defaultMode;
                return StateFactory.create((Object) null);
            }
            case 23 -> {
                int defaultMode = MainActivity.defaultMode;
                return StateFactory.create((Object) null);
            }
            case 24 -> {
                int defaultMode = MainActivity.defaultMode;
                return StateFactory.create(emptyAnnotations);
            }
            case 25 -> {
                int defaultMode = MainActivity.defaultMode;
                return StateFactory.create("en");
            }
            case 26 -> {
                int defaultMode = MainActivity.defaultMode;
                return StateFactory.create(new TextValue("", 0L, 6));
            }
            case 27 -> {
                int defaultMode = MainActivity.defaultMode;
                return StateFactory.create("Main");
            }
            case 28 -> {
                // Returns the boxed Boolean.FALSE constant rather than a new object.
                return Boolean.FALSE;
            }
            default -> {
                return FallbackValue.INSTANCE;
            }
        }
    }
}
