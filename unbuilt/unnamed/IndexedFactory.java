/*
 * Supplies one object per call, chosen by the integer kind fixed at construction: serial and enum
 * descriptors, a dispatcher, the running Java version, state holders, element wrappers and values
 * from ValueFactories. Each invoke call runs the matching switch branch again, so most kinds
 * return a newly built object while some return shared instances. Kinds with no case of their own
 * return a new EmptyHolder. Any Throwable raised in a branch is rethrown unchanged through
 * sneakyThrow, so checked exceptions escape invoke without being declared.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;

public final class IndexedFactory implements ValueFactory {
    /**
     * Selects the switch branch in invoke; values outside 0 to 28 reach the default branch.
     */
    public final int kind;

    public IndexedFactory(int kind) {
        this.kind = kind;
    }

    /**
     * The owner argument is not read; this constructor only selects kind 0.
     */
    public IndexedFactory(FactoryOwner owner) {
        this.kind = 0;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    // Builds a descriptor named "kotlin.Unit" with OBJECT kind and no type
                    // parameters; the element count comes from the builder's elementNames, which
                    // nothing here fills.
                    DescriptorKind descriptorKind = DescriptorKind.OBJECT;
                    Descriptor[] typeParameters = new Descriptor[0];
                    // The name is a non-blank constant and OBJECT differs from CLASS, so the
                    // descriptor is returned and neither failure message is reached.
                    if (!TextUtils.isBlank("kotlin.Unit")) {
                        if (descriptorKind != DescriptorKind.CLASS) {
                            DescriptorBuilder builder = new DescriptorBuilder("kotlin.Unit");
                            builder.annotations = EmptyItemList.INSTANCE;
                            return new DescriptorImpl("kotlin.Unit", descriptorKind, builder.elementNames.size(),
                                    ArrayConversions.toList(typeParameters), builder);
                        }
                        Checks.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    } else {
                        Checks.fail("Blank serial names are prohibited");
                    }
                    return null;
                }
                case 1:
                    return new PlainState();
                case 2: {
                    // reading the shared dispatcher makes sure the registry is initialized
                    TaskDispatcher shared = DispatcherRegistry.defaultDispatcher;
                    return IoDispatcher.INSTANCE;
                }
                case 3: {
                    JavaVersion fallback = JavaVersion.DEFAULT;
                    String property = System.getProperty("java.version");
                    JavaVersion version;
                    try {
                        // e.g. "1.8.0_292" is split into the base version and the update number
                        List parts = TextUtils.split(property, new char[]{'-', '_'});
                        if (parts.size() == 2) {
                            String base = (String) parts.get(0);
                            String update = (String) parts.get(1);
                            // A non-numeric update such as the "ea" in "11-ea" makes parseInt
                            // throw, and the catch below falls back to JavaVersion.DEFAULT.
                            version = new JavaVersion(base, Integer.parseInt(update));
                        } else {
                            version = new JavaVersion(property, -1);
                        }
                    } catch (Throwable e) {
                        version = JavaVersion.DEFAULT;
                    }
                    return version;
                }
                case 4:
                    return new SessionState();
                case 5:
                    return ValueFactories.createDefault();
                case 6:
                    return ValueFactories.createEmpty();
                case 7:
                    return ValueFactories.createInitial();
                case 8:
                    return ValueFactories.createBlank();
                case 9:
                    return ValueFactories.createBase();
                case 10:
                    return ValueFactories.createFallback();
                case 11:
                    return ValueFactories.createStandard();
                case 12:
                    return ValueFactories.createPlain();
                case 13: {
                    // true when the probe exposes a matching "a" method returning a String
                    Method method = ReflectionProbe.class.getMethod("a", (Class<?>[]) null);
                    return MethodChecks.isPublic(method) && method.getReturnType().equals(String.class);
                }
                case 14:
                    return ValueFactories.createSimple();
                case 15:
                    // The store gets its own new LinkedHashMap on each call, so iteration follows
                    // insertion order and no state is shared between calls.
                    return new MapStore(new LinkedHashMap<>());
                case 16:
                    return null;
                case 17:
                    return new IndexCounter(0);
                case 18:
                    // Kinds 18 to 21 wrap a singleton element with index 0; kinds 19 and 20 build
                    // the same wrapper around CommonElement.
                    return new ElementWrapper(BaseElement.INSTANCE, 0);
                case 19:
                    return new ElementWrapper(CommonElement.INSTANCE, 0);
                case 20:
                    return new ElementWrapper(CommonElement.INSTANCE, 0);
                case 21:
                    return new ElementWrapper(ExtraElement.INSTANCE, 0);
                case 22:
                    // Kinds 22 to 25 pair a fully qualified enum name with that enum's values()
                    // array, which is a new copy on every call.
                    return new EnumDescriptor("com.example.anagram.SearchType", SearchType.values());
                case 23:
                    return new EnumDescriptor("com.example.anagram.WordGrouping", WordGrouping.values());
                case 24:
                    return new EnumDescriptor("com.example.anagram.GroupSorting", GroupSorting.values());
                case 25:
                    return new EnumDescriptor("com.example.anagram.WordSorting", WordSorting.values());
                case 26:
                    return new LongValue(1L);
                case 27:
                    return null;
                case 28:
                    return new CombinedValue(LeadingPart.INSTANCE, TrailingPart.INSTANCE, 1);
                default:
                    return new EmptyHolder();
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only lets the compiler accept
            // that this branch ends.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable object is thrown without
        // wrapping.
        throw (T) thrown;
    }
}
