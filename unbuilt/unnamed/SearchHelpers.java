/*
 * Collects static helpers used across the app: a reader that turns kotlin.Metadata into a
 * kind-specific reader object, serializer lookup for Kotlin types, index and range checks that
 * build IndexOutOfBoundsException messages, small Android helpers for styles, HDR, tracing and
 * pooling containers, and a lock-free reuse routine for continuations. SearchScreenContent
 * composes the search screen and remembers its drawers, flags and callback objects in composer
 * slots. submitSearch checks a query against the length, wildcard and free-tier limits before
 * launching the search. createTypeAdapter drives serializer lookup, recursing through
 * createTypeArguments and falling back to findDefaultAdapter or createParameterizedAdapter. The
 * static traceTagApp and isTagEnabledMethod fields cache a reflective lookup shared by every
 * isTraceTagEnabled call.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Trace;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import com.cydaren.scrabbleexpert.free.R;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.Metadata;

import sun.misc.Unsafe;

/**
 * Holds static helpers and shared constants; the only instance behaviour is the set of abstract x1
 * and z1 operations at the end, which subclasses must supply.
 */
public abstract class SearchHelpers implements i78 {
    public static final int DEFAULT_FLAGS = 0;
    public static final zt6 titleTypography = zt6.TitleLarge;
    public static final kc listCache = new kc(6);
    public static zu2 cachedInstance;
    /**
     * Value of Trace.TRACE_TAG_APP, read reflectively by isTraceTagEnabled; it is assigned before
     * isTagEnabledMethod, so whenever the method field is non-null this field already holds the
     * tag.
     */
    public static long traceTagApp;
    public static Method isTagEnabledMethod;
    public static final qaa completingAlreadyState = new qaa(6, "COMPLETING_ALREADY", false);
    public static final qaa completingWaitingState = new qaa(6, "COMPLETING_WAITING_CHILDREN", false);
    public static final qaa completingRetryState = new qaa(6, "COMPLETING_RETRY", false);
    public static final qaa tooLateToCancelState = new qaa(6, "TOO_LATE_TO_CANCEL", false);
    public static final qaa sealedState = new qaa(6, "SEALED", false);
    public static final yw1 lowPriorityFlag = new yw1(false);
    public static final yw1 highPriorityFlag = new yw1(true);
    public static final pr0 primaryColor = pr0.Primary;
    public static final Object lock = new Object();
    public static final cu8 backgroundExecutor = new cu8(17);
    public static final w8a defaultMaxSize = new w8a(15);

    // Picks the metadata reader matching the metadata kind.
    public static ub3 readKotlinMetadata(Metadata metadata) {
        int kind;
        int[] versionNumbers;
        boolean strictFlag;
        kg3 fallback;
        t74 version;
        String[] data;

        // An empty mv() means no version was recorded; the message goes to ux6.i and null is
        // returned before any version object or reader is built.
        if (metadata.mv().length == 0) {
            ux6.i("Provided Metadata instance does not have metadataVersion in it and therefore is malformed and cannot be read.");
            return null;
        }
        versionNumbers = metadata.mv();
        // The bit with value 8 in xi() is handed to t74 together with the version numbers.
        strictFlag = (metadata.xi() & 8) != 0;

        version = new t74(versionNumbers, strictFlag);
        // t74.a(1, 1, 0) is the minimum-version gate: for example mv {1, 0, 3} fails, the message
        // parts go to oz0.g and null is returned.
        if (!version.a(1, 1, 0)) {
            oz0.g("Provided Metadata instance has version ", version, ", ", "while minimum supported version is 1.1.0 (Kotlin 1.0).");
            return null;
        }
        try {
            kind = metadata.k();
            // Dispatches on k(): 1 gives gg3, 2 gives hg3, 3 gives kg3 built from the metadata, 5
            // gives jg3, 4 gives an ig3 holding the d1 strings, and any other value falls through
            // to a kg3 built without arguments.
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) {
                            if (kind == 5) {
                                return new jg3(metadata);
                            }
                            fallback = new kg3();
                            // The w93 instance and the xi() value are created and read but not
                            // kept; only the argument-less kg3 is returned.
                            new w93(metadata.mv());
                            metadata.xi();
                            return fallback;
                        } else {
                            data = metadata.d1();
                            // Arrays.asList gives a fixed-size list backed by the d1 array itself,
                            // and that list is what the ig3 stores in field o.
                            List parts = Arrays.asList(data);
                            new w93(metadata.mv());
                            metadata.xi();
                            ig3 facade = new ig3();
                            facade.o = parts;

                            return facade;
                        }
                    }
                    return new kg3(metadata);
                }
                return new hg3(metadata);
            }
            return new gg3(metadata);
        } catch (Throwable e) {
            // IllegalArgumentException, VirtualMachineError and ThreadDeath are rethrown unchanged
            // through sneakyThrow; every other throwable raised in the try block becomes an ou2
            // carrying it as the cause.
            if (!(e instanceof IllegalArgumentException) && !(e instanceof VirtualMachineError) && !(e instanceof ThreadDeath)) {
                throw new ou2("Exception occurred when reading Kotlin metadata", e);
            }
            throw sneakyThrow(e);
        }
    }

    /**
     * Drops every frame up to and including the last one whose class is className, so the trace
     * begins at whoever called into that class. Frames [A, Helper, Helper, B] with className
     * Helper give lastIndex 2 and a trace of [B]; with no matching frame lastIndex stays -1 and
     * copyOfRange keeps the full trace.
     */
    public static void trimStackTrace(RuntimeException e, String className) {
        StackTraceElement[] stackTraceElementArr = e.getStackTrace();
        int length = stackTraceElementArr.length;
        int lastIndex = -1;
        for (int index = 0; index < length; index++) {
            if (className.equals(stackTraceElementArr[index].getClassName())) {
                lastIndex = index;
            }
        }
        e.setStackTrace((StackTraceElement[]) Arrays.copyOfRange(stackTraceElementArr, lastIndex + 1, length));
    }

    /**
     * Strict form of createTypeAdapter: it passes failOnMissing true, so argument serializers are
     * also resolved through this method. On a null result c51.S receives the class; the throw null
     * after it raises NullPointerException only if that call returns normally.
     */
    public static final ad3 typeOrThrow(fg module, bd3 type) {
        ad3 serializer;
        serializer = createTypeAdapter(module, type, true);
        if (serializer == null) {
            c51.S(c51.J(type));
            throw null;
        }
        return serializer;
    }

    /**
     * Resolution order: the ut5 caches for the class, split by nullability and by whether type
     * arguments exist, then built-in lookups, then a pw4 for interfaces. Returns null when nothing
     * matches; it throws only through typeOrThrow when failOnMissing is true and an argument
     * cannot be resolved.
     */
    public static final ad3 createTypeAdapter(fg module, bd3 type, boolean failOnMissing) {
        List typeArguments;
        ad3 serializer;
        ad3 fallback;

        gb3 kClass = c51.J(type);
        boolean nullable = type.k();

        Iterable arguments = (Iterable) type.t();
        typeArguments = new ArrayList(br0.v0(arguments, 10));
        for (Object argument : arguments) {
            bd3 argumentType = ((id3) argument).b;
            // A type argument whose type is null, the star-projection case named in the message,
            // stops the whole lookup with null after fd3.y is called.
            if (argumentType != null) {
                typeArguments.add(argumentType);
            } else {
                fd3.y(argumentType, "Star projections in type arguments are not allowed, but had ");
                return null;
            }
        }
        if (typeArguments.isEmpty()) {
            // For interfaces fg.q is called with the module first; its result is not used here.
            if (qm9.F(kClass).isInterface()) {
                fg.q(module, kClass);
            }
            if (!nullable) {
                serializer = (ad3) ut5.a.b(kClass);
            } else {
                serializer = (ad3) ut5.b.b(kClass);
            }
        } else {
            Object cached;
            if (!nullable) {
                cached = ut5.c.e0(kClass, typeArguments);
            } else {
                cached = ut5.d.e0(kClass, typeArguments);
            }
            // A le5 value from the parameterized cache counts as a miss, so lookup continues with
            // the fallbacks below.
            serializer = (ad3) (cached instanceof le5 ? null : cached);
        }
        // Cache hits come from the cache matching the nullability of the type, so they are
        // returned without the ms0.n wrapping applied further down.
        if (serializer != null) {
            return serializer;
        }
        if (typeArguments.isEmpty()) {
            // No-argument fallback: findDefaultAdapter first, then a pw4 when the class is an
            // interface; any other class without a default yields null.
            fallback = findDefaultAdapter(kClass);
            if (fallback == null) {
                fg.q(module, kClass);
                if (qm9.F(kClass).isInterface()) {
                    fallback = new pw4(kClass);
                } else {
                    fallback = null;
                }
            }
        } else {
            // Argument serializers are resolved recursively in declaration order; in lenient mode
            // a single unresolved argument makes the whole type unresolved.
            ArrayList argumentSerializers = createTypeArguments(module, typeArguments, failOnMissing);
            if (argumentSerializers == null) {
                return null;
            }
            // vt5 over the type arguments is the provider that createParameterizedAdapter invokes,
            // only for array classes, to obtain the element class.
            fallback = createParameterizedAdapter(kClass, argumentSerializers, new vt5(typeArguments, 0));
            if (fallback == null) {
                if (qm9.F(kClass).isInterface()) {
                    fallback = new pw4(kClass);
                } else {
                    fallback = null;
                }
            }
        }
        if (fallback != null) {
            // Only freshly built fallbacks reach this point, so a nullable type gets its
            // serializer wrapped exactly once by ms0.n.
            if (nullable) {
                return ms0.n(fallback);
            }
            return fallback;
        }
        return null;
    }

    /**
     * Consults wh0.n first and reads the dz4.a map, keyed by class, only when that returns null;
     * null means neither source knows the class.
     */
    public static final ad3 findDefaultAdapter(gb3 kClass) {
        ad3 serializer = wh0.n(kClass);
        if (serializer == null) {
            serializer = (ad3) dz4.a.get(kClass);
        }
        return serializer;
    }

    /**
     * Output order matches types, and an empty list gives an empty result. Strict mode maps each
     * type through typeOrThrow, so it never returns null; lenient mode returns null at the first
     * type createTypeAdapter cannot resolve, discarding the serializers already built.
     */
    public static final ArrayList createTypeArguments(fg module, List types, boolean failOnMissing) {
        ArrayList arrayList;
        if (failOnMissing) {
            Iterable typeIterable = types;
            arrayList = new ArrayList(br0.v0(typeIterable, 10));

            Iterator iterator = typeIterable.iterator();
            while (iterator.hasNext()) {
                arrayList.add(typeOrThrow(module, (bd3) iterator.next()));
            }

            return arrayList;
        }
        Iterable typeIterable = types;
        arrayList = new ArrayList(br0.v0(typeIterable, 10));

        Iterator iterator = typeIterable.iterator();
        while (iterator.hasNext()) {
            bd3 type = (bd3) iterator.next();
            ad3 serializer = createTypeAdapter(module, type, false);
            if (serializer == null) {
                return null;
            }
            arrayList.add(serializer);
        }
        return arrayList;
    }

    public static String stackTraceToString(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        // The flush pushes anything the PrintWriter buffered into the StringWriter before its text
        // is read.
        printWriter.flush();
        return stringWriter.toString();
    }

    /**
     * Returns prefix followed by value despite the argument order, so prependString(5, "2~") is
     * "2~5"; buildQueryKey relies on this to append to its key.
     */
    public static String prependString(Object value, String prefix) {
        return prefix + value;
    }

    /**
     * Builds "lateinit property <name> has not been initialized", removes this class's frames with
     * trimStackTrace so the trace starts at the caller, then throws the dt0.
     */
    public static void throwLateinit(String propertyName) {
        dt0 exception = new dt0(qk7.x("lateinit property ", propertyName, " has not been initialized"), 11);
        trimStackTrace(exception, SearchHelpers.class.getName());
        throw exception;
    }

    /**
     * Reads the attribute from the platform style Animation_Activity rather than from the context
     * theme, and returns -1 when the attribute holds no resource id. recycle comes after the read
     * because the TypedArray must not be used once it is returned.
     */
    public static int getResourceIdFromAttr(Context context, int attribute) {
        int[] attributes = new int[]{attribute};
        TypedArray typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, attributes);
        int resourceId = typedArray.getResourceId(0, -1);
        typedArray.recycle();
        return resourceId;
    }

    /**
     * An hw2 is unwrapped to its field a; any other value, null included, comes back unchanged.
     */
    public static final Object unwrapValue(Object value) {
        hw2 failure = value instanceof hw2 ? (hw2) value : null;
        return failure != null ? failure.a : value;
    }

    /**
     * Drains the iterator into a new list in iteration order; the iterator is exhausted
     * afterwards.
     */
    public static ArrayList iteratorToList(yv6 iterator) {
        ArrayList result = new ArrayList();

        while (iterator.hasNext()) {
            result.add(iterator.next());
        }

        return result;
    }

    /**
     * The valid range is 0 <= index < size. Index 5 with size 5 throws "index (5) must be less
     * than size (5)"; index -1 throws the negative message. A negative size with a non-negative
     * index is sent to ux6.i and this method then returns without throwing.
     */
    public static void checkElementIndex(int index, int size) {
        String message;
        if (index < 0 || index >= size) {
            if (index >= 0) {
                if (size < 0) {
                    ux6.i(gj5.n(size, "negative size: "));
                    return;
                }
                message = ub3.a0("%s (%s) must be less than size (%s)", "index",
                                index, size);
            } else {
                message = ub3.a0("%s (%s) must not be negative", "index", index);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * True only when display 0 from the display service reports isHdr and its HDR capabilities
     * list the type value 1; a missing service, display or capabilities object gives false.
     */
    public static boolean isHdrDisplaySupported(Context context) {
        Display display;
        Display.HdrCapabilities hdrCapabilities;
        int[] supportedHdrTypes;
        int length;
        boolean z = false;

        // getSystemService can return null, which is why the manager is checked before the display
        // lookup.
        DisplayManager displayManager = (DisplayManager) context.getSystemService("display");

        if (displayManager != null) {
            display = displayManager.getDisplay(0);
        } else {
            display = null;
        }

        if (display != null && display.isHdr()) {
            hdrCapabilities = display.getHdrCapabilities();
            if (hdrCapabilities != null) {
                supportedHdrTypes = hdrCapabilities.getSupportedHdrTypes();
                int i = 0;
                length = supportedHdrTypes.length;
                while (true) {
                    if (i >= length) {
                        break;
                    } else {
                        if (supportedHdrTypes[i] == 1) {
                            z = true;
                            break;
                        } else {
                            i++;
                        }
                    }
                }
                return z;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Position indexes may equal size, unlike element indexes: index 5 with size 5 passes, while
     * index 6 yields "index (6) must not be greater than size (5)". The message is handed to if0.p
     * rather than thrown here.
     */
    public static void checkPositionIndex(int index, int size) {
        String message;
        if (index < 0 || index > size) {
            message = badPositionIndexMessage(index, size, "index");
            if0.p(message);
        }
    }

    /**
     * A non-null list is wrapped in ps3 together with function; a null list goes to qs3 instead.
     */
    public static AbstractList transformList(List list, cta function) {
        if (list != null) {
            return new ps3(list, function);
        }
        return new qs3(list, function);
    }

    /**
     * Checks run in a fixed order and the first failure decides the message: start against [0,
     * size], then end against [0, size], then end >= start. Start 2, end 1, size 5 throws "end
     * index (1) must not be less than start index (2)"; start equal to end is accepted as an empty
     * range.
     */
    public static void checkRangeBounds(int start, int end, int size) {
        String message;
        if (start < 0) {
            message = badPositionIndexMessage(start, size, "start index");
        } else if (start > size) {
            message = badPositionIndexMessage(start, size, "start index");
        } else if (end < 0) {
            message = badPositionIndexMessage(end, size, "end index");
        } else if (end > size) {
            message = badPositionIndexMessage(end, size, "end index");
        } else if (end >= start) {
            return;
        } else {
            message = ub3.a0(
                    "end index (%s) must not be less than start index (%s)",
                    end, start);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * A negative index is reported before size is examined. With a non-negative index and a
     * negative size, the size is sent to ux6.i and null is returned instead of a message.
     */
    public static String badPositionIndexMessage(int index, int size, String description) {
        if (index < 0) {
            return ub3.a0("%s (%s) must not be negative", description, index);
        } else if (size >= 0) {
            return ub3.a0(
                    "%s (%s) must not be greater than size (%s)", description, index,
                    size);
        } else {
            ux6.i(gj5.n(size, "negative size: "));
            return null;
        }
    }

    /**
     * Composes the search screen: records which arguments changed, skips the body when none did,
     * remembers drawers, flags and callback objects in composer slots, lays out either a side
     * panel or a modal drawer, shows a confirmation dialog while a word action is pending, and
     * registers ay3 so the composer can run it again with the same arguments.
     */
    public static final void SearchScreenContent(ProVersionManager proManager,
                                                 ow7 appearance,
                                                 String title,
                                                 sg2 onTitleChange,
                                                 pg2 onAction,
                                                 yh6 queryState,
                                                 sg2 onQueryChange,
                                                 SearchType searchType,
                                                 sg2 onSearchTypeChange,
                                                 SearchType secondaryType,
                                                 sg2 onSecondaryTypeChange,
                                                 boolean firstToggle,
                                                 sg2 onFirstToggleChange,
                                                 List results,
                                                 sg2 onResultsChange,
                                                 boolean autoSearch,
                                                 SearchType pendingType,
                                                 sg2 onPendingTypeChange,
                                                 String pendingQuery,
                                                 sg2 onPendingQueryChange,
                                                 WordSorting pendingWordSorting,
                                                 sg2 onPendingWordSortingChange,
                                                 GroupSorting pendingGroupSorting,
                                                 sg2 onPendingGroupSortingChange,
                                                 TaskRunner taskRunner,
                                                 WordSorting wordSorting,
                                                 sg2 onWordSortingChange,
                                                 GroupSorting groupSorting,
                                                 sg2 onGroupSortingChange,
                                                 boolean secondToggle,
                                                 sg2 onSecondToggleChange,
                                                 boolean thirdToggle,
                                                 sg2 onThirdToggleChange,
                                                 Set lengthFilter,
                                                 sg2 onLengthFilterChange,
                                                 int settingValue,
                                                 sg2 onSettingValueChange,
                                                 String barPosition,
                                                 List recentItems,
                                                 dh2 onRecentItemClick,
                                                 fh2 onWordAction,
                                                 pg2 onPrimaryAction,
                                                 boolean overlayVisible,
                                                 pg2 onSecondaryAction,
                                                 sg2 onPanelToggle,
                                                 sg2 onOverlayChange,
                                                 boolean showBanner,
                                                 boolean wideLayout,
                                                 boolean panelPinned,
                                                 dh2 detailPane,
                                                 n84 modifier,
                                                 wi2 composer,
                                                 int changed) {
        composer.b0(1002606409);
        // Each checked argument adds one of two values to its slot in a dirty word: the larger one
        // when the composer's h, f, d or g check for it returns true, so proManager adds 4 or 2
        // and appearance adds 32 or 16. Some arguments, such as title, autoSearch and modifier,
        // are never checked.
        int dirty = changed | (composer.h(proManager) ? 4 : 2) | (composer.h(appearance) ? 32 : 16);
        dirty |= composer.h(onAction) ? 16384 : 8192;
        dirty |= composer.f(queryState) ? 131072 : 65536;
        dirty |= composer.h(onQueryChange) ? 1048576 : 524288;
        // Enum arguments are compared by ordinal; the nullable ones further down use -1 for null,
        // so going from null to a value counts as a change.
        dirty |= composer.d(searchType.ordinal()) ? 8388608 : 4194304;
        dirty |= composer.h(onSearchTypeChange) ? 67108864 : 33554432;
        dirty |= composer.d(secondaryType.ordinal()) ? 536870912 : 268435456;
        int dirty1 = 0x30000 | (composer.h(onSecondaryTypeChange) ? 4 : 2) | (composer.g(firstToggle) ? 32 : 16)
                | (composer.h(onFirstToggleChange) ? 256 : 128);
        dirty1 |= (composer.f(results) ? 2048 : 1024) | (composer.h(onResultsChange) ? 16384 : 8192)
                | (composer.d(pendingType == null ? -1 : pendingType.ordinal()) ? 1048576 : 524288)
                | (composer.h(onPendingTypeChange) ? 8388608 : 4194304)
                | (composer.f(pendingQuery) ? 67108864 : 33554432)
                | (composer.h(onPendingQueryChange) ? 536870912 : 268435456);
        int dirty2 = (composer.d(pendingWordSorting == null ? -1 : pendingWordSorting.ordinal()) ? 4 : 2)
                | (composer.h(onPendingWordSortingChange) ? 32 : 16)
                | (composer.d(pendingGroupSorting != null ? pendingGroupSorting.ordinal() : -1) ? 256 : 128)
                | (composer.h(onPendingGroupSortingChange) ? 2048 : 1024)
                | (composer.f(taskRunner) ? 16384 : 8192) | (composer.d(wordSorting.ordinal()) ? 131072 : 65536)
                | (composer.h(onWordSortingChange) ? 1048576 : 524288)
                | (composer.d(groupSorting.ordinal()) ? 8388608 : 4194304)
                | (composer.h(onGroupSortingChange) ? 67108864 : 33554432)
                | (composer.g(secondToggle) ? 536870912 : 268435456);
        int dirty3 = 0x186000 | (composer.h(onSecondToggleChange) ? 4 : 2) | (composer.g(thirdToggle) ? 32 : 16)
                | (composer.h(onThirdToggleChange) ? 256 : 128) | (composer.f(lengthFilter) ? 2048 : 1024)
                | (composer.d(settingValue) ? 131072 : 65536) | (composer.f(barPosition) ? 8388608 : 4194304)
                | (composer.f(recentItems) ? 67108864 : 33554432)
                | (composer.h(onRecentItemClick) ? 536870912 : 268435456);
        int dirty4 = 0x30c06 | (composer.h(onPrimaryAction) ? 32 : 16) | (composer.g(overlayVisible) ? 256 : 128)
                | (composer.h(onPanelToggle) ? 16384 : 8192) | (composer.g(showBanner) ? 1048576 : 524288)
                | (composer.g(wideLayout) ? 8388608 : 4194304) | (composer.g(panelPinned) ? 67108864 : 33554432)
                | (composer.h(detailPane) ? 536870912 : 268435456);
        n84 restartModifier;
        // S receives the lowest bit of dirty, which only changed can set, and whether any masked
        // dirty word differs from its fixed pattern; when it returns false the else branch skips
        // the content and the previous output stays.
        if (composer.S(dirty & 1,
                (dirty & 0x12492013) != 306782226 || (dirty1 & 0x12492493) != 306783378
                || (dirty2 & 0x12492493) != 306783378 || (dirty3 & 0x12492493) != 306783378
                || (dirty4 & 0x12492493) != 306783378)) {
            Context context = (Context) composer.j(xe.b);
            vb empty = nv0.a;
            // Every remembered value follows the same steps: P() returns the next stored slot,
            // equal to the empty marker nv0.a on the first pass, and k0 stores a fresh value in
            // its place.
            Object cachedSearcher = composer.P();
            if (cachedSearcher == empty) {
                // The searcher comes from holder.getInstance(context) on the first pass only and
                // is reused on every later pass.
                cachedSearcher = (AnagramSearcher) AnagramSearcher.holder.getInstance(context);
                composer.k0(cachedSearcher);
            }
            AnagramSearcher searcher = (AnagramSearcher) cachedSearcher;
            Object cachedScope = composer.P();
            if (cachedScope == empty) {
                cachedScope = qm9.t(composer);
                composer.k0(cachedScope);
            }
            v31 scope = (v31) cachedScope;
            fc2 feedback = (fc2) composer.j(uw0.i);
            // Two independent drawer states come from mf4.f: navigationDrawer goes to the drawer
            // content lx3 and to mf4.c, while settingsDrawer goes to kx3 together with the
            // sorting, filter and toggle values and mainContent.
            ns1 navigationDrawer = mf4.f(composer);
            ns1 settingsDrawer = mf4.f(composer);
            Object cachedOptionsOpen = composer.P();
            if (cachedOptionsOpen == empty) {
                cachedOptionsOpen = rp9.n(Boolean.FALSE);
                composer.k0(cachedOptionsOpen);
            }
            dd4 optionsOpen = (dd4) cachedOptionsOpen;
            Object cachedDetailOpen = composer.P();
            if (cachedDetailOpen == empty) {
                cachedDetailOpen = rp9.n(Boolean.FALSE);
                composer.k0(cachedDetailOpen);
            }
            dd4 detailOpen = (dd4) cachedDetailOpen;
            // The detail pane counts as visible when its own flag is set or a detailPane lambda is
            // supplied; it becomes an overlay only in wide layout while the panel is not pinned.
            boolean detailVisible = ((Boolean) detailOpen.getValue()) || detailPane != null;
            boolean detailOverlay = wideLayout && !panelPinned && detailVisible;
            // (dirty4 & 0xe000) == 16384 holds exactly when composer.h(onPanelToggle) returned
            // true, so the o0 callback is rebuilt only when onPanelToggle changes; detailOpen is a
            // remembered object and never forces a rebuild.
            boolean panelToggleChanged = (dirty4 & 0xe000) == 16384;
            Object cachedPanelToggle = composer.P();
            if (panelToggleChanged || cachedPanelToggle == empty) {
                cachedPanelToggle = new o0(23, onPanelToggle, detailOpen);
                composer.k0(cachedPanelToggle);
            }
            sg2 onDetailToggle = (sg2) cachedPanelToggle;
            // Back handling is enabled while either drawer or the detail flag is open; the xq
            // action is rebuilt when the scope or either drawer state object changes.
            boolean closeOnBack = navigationDrawer.c() || settingsDrawer.c() || ((Boolean) detailOpen.getValue());
            boolean backActionChanged = composer.h(scope) | composer.f(navigationDrawer) | composer.f(settingsDrawer);
            Object cachedBackAction = composer.P();
            if (backActionChanged || cachedBackAction == empty) {
                cachedBackAction = new xq(scope, detailOpen, navigationDrawer, settingsDrawer);
                composer.k0(cachedBackAction);
            }
            cd7.b(closeOnBack, (pg2) cachedBackAction, composer, 0);
            Object cachedRequest = composer.P();
            if (cachedRequest == empty) {
                cachedRequest = rp9.n(null);
                composer.k0(cachedRequest);
            }
            dd4 wordActionRequest = (dd4) cachedRequest;
            // && binds tighter than ||, so an open navigation drawer counts only in narrow layout,
            // while the settings drawer, the options flag, overlayVisible, a pending word action
            // or the detail overlay count in any layout.
            boolean overlayActive = !wideLayout && navigationDrawer.c() || settingsDrawer.c()
                    || ((Boolean) optionsOpen.getValue()) || overlayVisible || (ip6) wordActionRequest.getValue() != null
                    || detailOverlay;
            Boolean overlayKey = overlayActive;
            boolean overlayChanged = composer.g(overlayActive);
            Object cachedOverlayEffect = composer.P();
            if (overlayChanged || cachedOverlayEffect == empty) {
                // dq2 captures the current overlayActive value, so it is rebuilt whenever that
                // flag flips, and qm9.f is keyed on the same Boolean.
                cachedOverlayEffect = new dq2(onOverlayChange, overlayActive, null, 2);
                composer.k0(cachedOverlayEffect);
            }
            qm9.f((dh2) cachedOverlayEffect, composer, overlayKey);
            Boolean navigationOpen = navigationDrawer.c();
            Boolean settingsOpen = settingsDrawer.c();
            Boolean detailKey = detailVisible;
            boolean drawerEffectChanged = composer.f(navigationDrawer) | composer.f(settingsDrawer)
                    | composer.g(detailVisible) | composer.h(feedback);
            Object cachedDrawerEffect = composer.P();
            if (drawerEffectChanged || cachedDrawerEffect == empty) {
                // by3 depends on the open state of both drawers and on detailVisible, the three
                // keys given to qm9.h, and it also receives feedback.
                cachedDrawerEffect = new by3(navigationDrawer, settingsDrawer, detailVisible, feedback, null);
                composer.k0(cachedDrawerEffect);
            }
            qm9.h(navigationOpen, settingsOpen, detailKey, (dh2) cachedDrawerEffect, composer);
            Object cachedLoading = composer.P();
            if (cachedLoading == empty) {
                cachedLoading = rp9.n(Boolean.FALSE);
                composer.k0(cachedLoading);
            }
            dd4 loading = (dd4) cachedLoading;
            Object cachedInputTypes = composer.P();
            if (cachedInputTypes == empty) {
                // These lists never change, so they are created once: the nine input-driven types
                // go to the search bar content nx3 and the five list types to the drawer content
                // lx3.
                cachedInputTypes = l92.N(new SearchType[]{SearchType.ANAGRAM, SearchType.PATTERN, SearchType.BUILD,
                        SearchType.PREFIX, SearchType.SUFFIX, SearchType.CONTAINING, SearchType.CONTAIN_LETTERS,
                        SearchType.FORMULA7, SearchType.FORMULA8});
                composer.k0(cachedInputTypes);
            }
            List inputSearchTypes = (List) cachedInputTypes;
            Object cachedListTypes = composer.P();
            if (cachedListTypes == empty) {
                cachedListTypes = l92.N(new SearchType[]{SearchType.LETTER2, SearchType.LETTER3, SearchType.Q_NO_U,
                        SearchType.VOWEL_HEAVY, SearchType.NO_VOWEL});
                composer.k0(cachedListTypes);
            }
            List listSearchTypes = (List) cachedListTypes;
            // Free users get shorter words and fewer wildcards
            int maxWordLength = proManager != null && !proManager.isPro() ? 10 : 15;
            // A null proManager gets the full limits, 15 letters and 99 wildcards; only a non-pro
            // manager drops them to 10 and 3. Both values flow into every effect and content
            // object built below.
            int maxWildcards = proManager != null && !proManager.isPro() ? 3 : 99;
            // Each mask isolates one argument's field in a dirty word, and comparing it with the
            // larger value tells whether the composer saw a change: bitsResults == 2048 exactly
            // when composer.f(results) was true.
            int bitsResults = dirty1 & 0x1c00;
            int bitsPendingType = 0x380000 & dirty1;
            int bitsQuery = dirty & 0x70000;
            int bitsSearchType = dirty & 0x1c00000;
            boolean searchInputsChanged = bitsResults == 2048 | bitsPendingType == 1048576 | bitsSearchType == 8388608
                    | bitsQuery == 131072 | composer.h(searcher) | composer.d(maxWordLength) | composer.h(context)
                    | composer.d(maxWildcards) | composer.h(feedback);
            int bitsProManager = dirty & 0xe;
            // bitsProManager == 4 is the recorded change for proManager; composer.h(proManager) is
            // only called again when that test is false.
            boolean searchContextChanged = searchInputsChanged | (bitsProManager == 4 || composer.h(proManager))
                    | composer.h(scope);
            int bitsPendingWordSortingSetter = dirty2 & 0x70;
            int bitsPendingGroupSortingSetter = dirty2 & 0x1c00;
            int bitsTaskRunner = dirty2 & 0xe000;
            int bitsWordSorting = dirty2 & 0x70000;
            int bitsGroupSorting = dirty2 & 0x1c00000;
            int bitsPendingTypeSetter = dirty1 & 0x1c00000;
            int bitsPendingQuerySetter = dirty1 & 0x70000000;
            int bitsResultsSetter = dirty1 & 0xe000;
            // (dirty1 & 0xe000000) == 67108864 is the pendingQuery change, so the auto-search
            // effect cy3 is rebuilt when the pending query, the search context, either sort order,
            // a pending setter, onResultsChange or taskRunner changes.
            boolean autoSearchChanged = (dirty1 & 0xe000000) == 67108864 | (searchContextChanged
                    | bitsWordSorting == 131072 | bitsGroupSorting == 8388608 | bitsPendingTypeSetter == 8388608
                    | bitsPendingQuerySetter == 536870912 | bitsPendingWordSortingSetter == 32
                    | bitsPendingGroupSortingSetter == 2048 | bitsResultsSetter == 16384 | bitsTaskRunner == 16384);
            Object cachedAutoSearch = composer.P();
            if (autoSearchChanged || cachedAutoSearch == empty) {
                cachedAutoSearch = new cy3(autoSearch, results, pendingType, pendingQuery, searchType, queryState,
                        searcher, maxWordLength, context, maxWildcards, feedback, proManager, scope, onResultsChange,
                        onPendingTypeChange, onPendingQueryChange, loading, wordSorting, groupSorting,
                        onPendingWordSortingChange, onPendingGroupSortingChange, taskRunner, null);
                composer.k0(cachedAutoSearch);
            }
            // The rebuilt cy3 goes to qm9.f under the single fixed key pv6.a.
            qm9.f((dh2) cachedAutoSearch, composer, pv6.a);
            // Uses the same inputs as the auto-search check plus pendingWordSorting ((dirty2 &
            // 0xe) == 4) and pendingGroupSorting ((dirty2 & 0x380) == 256), but not the
            // pendingQuery change; dy3 receives neither pendingQuery nor autoSearch, and qm9.h
            // keys it on searchType, wordSorting and groupSorting.
            boolean sortingSearchChanged = bitsSearchType == 8388608 | bitsPendingType == 1048576
                    | bitsWordSorting == 131072 | (dirty2 & 0xe) == 4 | bitsGroupSorting == 8388608
                    | (dirty2 & 0x380) == 256 | bitsResults == 2048 | bitsQuery == 131072 | composer.h(searcher)
                    | composer.d(maxWordLength) | composer.h(context) | composer.d(maxWildcards) | composer.h(feedback)
                    | (bitsProManager == 4 || composer.h(proManager)) | composer.h(scope)
                    | bitsPendingTypeSetter == 8388608 | bitsPendingQuerySetter == 536870912
                    | bitsPendingWordSortingSetter == 32 | bitsPendingGroupSortingSetter == 2048
                    | bitsResultsSetter == 16384 | bitsTaskRunner == 16384;
            Object cachedSortingSearch = composer.P();
            if (sortingSearchChanged || cachedSortingSearch == empty) {
                cachedSortingSearch = new dy3(searchType, pendingType, wordSorting, pendingWordSorting, groupSorting,
                        pendingGroupSorting, results, queryState, searcher, maxWordLength, context, maxWildcards,
                        feedback, proManager, scope, onResultsChange, onPendingTypeChange, onPendingQueryChange, loading,
                        onPendingWordSortingChange, onPendingGroupSortingChange, taskRunner, null);
                composer.k0(cachedSortingSearch);
            }
            qm9.h(searchType, wordSorting, groupSorting, (dh2) cachedSortingSearch, composer);
            // hz3.E wraps each content object under its own fixed key; drawerContent is used by
            // both the wide side panel and the narrow modal drawer below.
            hu0 drawerContent = hz3.E(397617851,
                    new lx3(proManager, listSearchTypes, searchType, recentItems, onSearchTypeChange, onQueryChange,
                            scope, navigationDrawer, context, queryState, searcher, maxWordLength, maxWildcards, feedback,
                            wordSorting, groupSorting, onPendingTypeChange, onPendingQueryChange,
                            onPendingWordSortingChange, onPendingGroupSortingChange, onResultsChange, taskRunner,
                            onRecentItemClick, onAction, loading, wordActionRequest), composer);
            // The bar is on top for every barPosition other than exactly "Bottom", null included.
            boolean barOnTop = !objectsEqual(barPosition, "Bottom");
            // The filtered list is recomputed only when lengthFilter or results changed; an empty
            // filter reuses the results list itself.
            boolean filterKeysChanged = (dirty3 & 0x1c00) == 2048 | bitsResults == 2048;
            Object cachedFiltered = composer.P();
            if (filterKeysChanged || cachedFiltered == empty) {
                List filtered;
                if (lengthFilter.isEmpty()) {
                    filtered = results;
                } else {
                    ArrayList matching = new ArrayList();
                    filtered = matching;
                    // Keep results whose label number is in the filter, or that have no number
                    for (Object item : (Iterable) results) {
                        // All digits in the label are joined wherever they appear: "7 letters"
                        // gives 7, and "2 of 15" gives 215. An item is kept when m86.w0 yields
                        // null or the number is in lengthFilter.
                        String label = (String) ((aq4) item).a;
                        StringBuilder digits = new StringBuilder();
                        int length = label.length();
                        for (int index = 0; index < length; index++) {
                            char ch = label.charAt(index);
                            if (Character.isDigit(ch)) {
                                digits.append(ch);
                            }
                        }
                        Integer number = m86.w0(digits.toString());
                        if (number == null || lengthFilter.contains(number)) {
                            matching.add(item);
                        }
                    }
                }
                composer.k0(filtered);
                cachedFiltered = filtered;
            }
            List filteredResults = (List) cachedFiltered;
            hu0 resultsContent = hz3.E(-375032176,
                    new mx3(filteredResults, pendingType, searchType, pendingQuery, queryState, barOnTop, proManager,
                            recentItems, onRecentItemClick, loading), composer);
            hu0 searchBarContent = hz3.E(-1950603876,
                    new nx3(queryState, onQueryChange, searchType, onSearchTypeChange, secondaryType,
                            onSecondaryTypeChange, inputSearchTypes, searcher, maxWordLength, context, maxWildcards,
                            feedback, proManager, scope, wordSorting, groupSorting, onPendingTypeChange,
                            onPendingQueryChange, onPendingWordSortingChange, onPendingGroupSortingChange,
                            onResultsChange, taskRunner, barOnTop, loading), composer);
            hu0 bannerContent = hz3.E(564406079, new fi(proManager, showBanner, 1), composer);
            hu0 mainContent = hz3.E(2043523110,
                    new ox3(wideLayout, overlayVisible, searcher, scope, navigationDrawer, settingsDrawer, appearance,
                            context, onPrimaryAction, onSecondaryAction, searchType, queryState, maxWordLength,
                            maxWildcards, feedback, proManager, wordSorting, groupSorting, onPendingTypeChange,
                            onPendingQueryChange, onPendingWordSortingChange, onPendingGroupSortingChange,
                            onResultsChange, taskRunner, barOnTop, searchBarContent, resultsContent, bannerContent,
                            optionsOpen, detailOpen, loading, pendingType, results, filteredResults, firstToggle,
                            secondToggle, thirdToggle, settingValue, onDetailToggle, onLengthFilterChange, 0), composer);
            // settingsDrawerContent and detailLayout reuse kx3 with the same settings values but
            // different first and last arguments: mode 0 gets settingsDrawer and mainContent, mode
            // 2 gets detailPane and detailOpen.
            hu0 settingsDrawerContent = hz3.E(1129314729,
                    new kx3(settingsDrawer, firstToggle, onFirstToggleChange, wordSorting, onWordSortingChange,
                            groupSorting, onGroupSortingChange, lengthFilter, onLengthFilterChange, secondToggle,
                            onSecondToggleChange, thirdToggle, onThirdToggleChange, settingValue, onSettingValueChange,
                            maxWordLength, mainContent, 0), composer);
            hu0 detailLayout = hz3.E(-200658119,
                    new kx3(detailPane, firstToggle, onFirstToggleChange, wordSorting, onWordSortingChange,
                            groupSorting, onGroupSortingChange, lengthFilter, onLengthFilterChange, secondToggle,
                            onSecondToggleChange, thirdToggle, onThirdToggleChange, settingValue, onSettingValueChange,
                            maxWordLength, detailOpen, 2), composer);
            // vx3 combines the settings drawer content, main content and detail layout according
            // to wideLayout, panelPinned and detailVisible.
            hu0 bodyContent = hz3.E(751447663,
                    new vx3(wideLayout, settingsDrawerContent, panelPinned, detailVisible, mainContent, detailLayout),
                    composer);
            k84 baseModifier = k84.a;
            // Wide layouts get a row holding za6.a sized through rz5.l(..., 300.0F) with the
            // drawer content, then gy7.d, then a box with weight 1 around bodyContent; narrow
            // layouts hand both contents to mf4.c, tied to navigationDrawer. Each branch opens its
            // group with a different a0 key, so their slots stay apart.
            if (wideLayout) {
                // Side panel next to the main content
                composer.a0(1479197574);
                n84 rowModifier = rz5.d(baseModifier);
                ch5 rowPolicy = ah5.a(t76.a, in9.j, composer, 0);
                int rowKey = Long.hashCode(ih5.p(composer));
                js4 rowLocals = composer.z();
                n84 materializedRow = c67.D(composer, rowModifier);
                tw0 nodeFactory = gv0.b;
                // Node creation: D() is true while inserting, so a new node comes from
                // nodeFactory; otherwise n0 reuses the existing one. Measure policy, locals,
                // composite key and modifier are then applied in that order, and each node opened
                // here is closed by one r().
                composer.d0();
                if (composer.D()) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                mj setMeasurePolicy = gv0.f;
                r70.C(setMeasurePolicy, composer, rowPolicy);
                mj setLocalMap = gv0.e;
                r70.C(setLocalMap, composer, rowLocals);
                Integer rowKeyValue = rowKey;
                mj setCompositeKey = gv0.g;
                r70.C(setCompositeKey, composer, rowKeyValue);
                zd applyCompositeKey = gv0.h;
                r70.B(composer, applyCompositeKey);
                mj setModifier = gv0.d;
                r70.C(setModifier, composer, materializedRow);
                za6.a(rz5.c(rz5.l(baseModifier, 300.0F)), null, ((or0) composer.j(qr0.a)).I, 0L, 0.0F, 0.0F, null,
                        hz3.E(88414499, new fo1(drawerContent, 1), composer), composer, 12582918, 122);
                gy7.d(null, 0.0F, 0L, composer, 0);
                n84 boxModifier = rz5.c(new hk3(1.0F, true));
                n14 boxPolicy = x80.c(in9.a, false);
                int boxKey = Long.hashCode(ih5.p(composer));
                js4 boxLocals = composer.z();
                n84 materializedBox = c67.D(composer, boxModifier);
                composer.d0();
                if (composer.D()) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                r70.C(setMeasurePolicy, composer, boxPolicy);
                r70.C(setLocalMap, composer, boxLocals);
                fo0.r(boxKey, composer, setCompositeKey, composer, applyCompositeKey);
                r70.C(setModifier, composer, materializedBox);
                bodyContent.invoke(composer, Integer.valueOf(6));
                // The two r() calls close the box and then the row; s() ends the group opened by
                // a0.
                composer.r();
                composer.r();
                composer.s();
            } else {
                composer.a0(1479721784);
                mf4.c(hz3.E(-561387724, new fo1(drawerContent, 8), composer), baseModifier, navigationDrawer, false, 0L,
                        hz3.E(129396111, new fo1(bodyContent, 9), composer), composer, 196662, 24);
                composer.s();
            }
            // While wordActionRequest holds an ip6 of type, word and title, hz2.e shows a dialog
            // with that title; with no request the branch opens and closes an empty group under
            // its own key.
            ip6 request = (ip6) wordActionRequest.getValue();
            if (request == null) {
                composer.a0(1480004472);
                composer.s();
            } else {
                composer.a0(1480004473);
                SearchType requestType = (SearchType) request.a;
                String requestWord = (String) request.b;
                String requestTitle = (String) request.c;
                boolean requestChanged = composer.d(requestType.ordinal()) | composer.f(requestWord);
                Object cachedConfirm = composer.P();
                if (requestChanged || cachedConfirm == empty) {
                    // The confirm action kb is rebuilt when the request type or word changes,
                    // while the dismiss action m is created once and holds wordActionRequest.
                    cachedConfirm = new kb(onWordAction, requestType, requestWord, wordActionRequest, 5);
                    composer.k0(cachedConfirm);
                }
                sg2 onConfirm = (sg2) cachedConfirm;
                Object cachedDismiss = composer.P();
                if (cachedDismiss == empty) {
                    cachedDismiss = new m(wordActionRequest, 25);
                    composer.k0(cachedDismiss);
                }
                hz2.e(384, (pg2) cachedDismiss, onConfirm, composer, requestTitle);
                composer.s();
            }
            restartModifier = baseModifier;
        } else {
            // Skipped pass: V() skips this function's content, and the caller's modifier is kept
            // for the restart lambda.
            composer.V();
            restartModifier = modifier;
        }
        // t() ends the restart group opened by b0; when it yields a scope, its d is set to ay3
        // capturing every argument, so the composer can call this function again with the same
        // inputs.
        u75 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new ay3(proManager, appearance, title, onTitleChange, onAction, queryState, onQueryChange,
                    searchType, onSearchTypeChange, secondaryType, onSecondaryTypeChange, firstToggle,
                    onFirstToggleChange, results, onResultsChange, autoSearch, pendingType, onPendingTypeChange,
                    pendingQuery, onPendingQueryChange, pendingWordSorting, onPendingWordSortingChange,
                    pendingGroupSorting, onPendingGroupSortingChange, taskRunner, wordSorting, onWordSortingChange,
                    groupSorting, onGroupSortingChange, secondToggle, onSecondToggleChange, thirdToggle,
                    onThirdToggleChange, lengthFilter, onLengthFilterChange, settingValue, onSettingValueChange,
                    barPosition, recentItems, onRecentItemClick, onWordAction, onPrimaryAction, overlayVisible,
                    onSecondaryAction, onPanelToggle, onOverlayChange, showBanner, wideLayout, panelPinned, detailPane,
                    restartModifier, changed);
        }
    }

    // Validates the query against the length and wildcard limits, then starts the search.
    public static final void submitSearch(SearchType searchType, yh6 queryState, AnagramSearcher searcher,
                                          int maxWordLength, Context context, int maxWildcards, fc2 feedback,
                                          ProVersionManager proManager, v31 scope, sg2 onResultsChange,
                                          sg2 onPendingTypeChange, sg2 onPendingQueryChange, dd4 loading,
                                          WordSorting wordSorting, GroupSorting groupSorting,
                                          sg2 onPendingWordSortingChange, sg2 onPendingGroupSortingChange,
                                          TaskRunner taskRunner, SearchType pendingType, String pendingQuery,
                                          boolean autoSearch) {
        SearchType effectiveType;
        // A pending type and query, when set, replace the current searchType and the text held in
        // queryState.a.b.
        if (pendingType == null) {
            effectiveType = searchType;
        } else {
            effectiveType = pendingType;
        }
        String rawQuery = f86.e1(pendingQuery == null ? queryState.a.b : pendingQuery).toString();
        // The normalized query drives every check and the search itself; rawQuery is also passed
        // on to gy3.
        String query = searcher.normalizer.normalize(rawQuery);
        String pattern;
        // Only PATTERN searches collapse star runs, so "A**B" becomes "A*B" and counts as one
        // wildcard.
        if (effectiveType == SearchType.PATTERN) {
            // Collapse runs of '*' into a single '*'
            pattern = Pattern.compile("\\*+").matcher(query).replaceAll("*");
        } else {
            pattern = query;
        }
        // Every '?' and '*' counts, so "A?*B" has 2. The count and the length limits use pattern,
        // while the bingo and short-query checks below use query.
        int wildcardCount = 0;
        for (int index = 0; index < pattern.length(); index++) {
            char ch = pattern.charAt(index);
            if (ch == '?' || ch == '*') {
                wildcardCount++;
            }
        }
        int length = pattern.length();
        boolean wordList = effectiveType.isWordList();
        // Over 15 characters is rejected outright for non-list types except BUILD; this check
        // comes before the free-tier limits, so a 16-letter query shows the too-long toast rather
        // than the upgrade prompt.
        boolean tooLong = !wordList && effectiveType != SearchType.BUILD && length > 15;
        aq4 limitHit;
        if (!tooLong) {
            // maxWordLength is below 15 only for non-pro users (10), so a 12-letter query yields
            // the message with 10 and the pair ("word_length", 10). The length limit wins: with 4
            // wildcards and maxWildcards 3 the pair ("wildcard", 3) appears only when the length
            // passed.
            if (!wordList && maxWordLength < 15 && length > maxWordLength) {
                String message = context.getString(R.string.premium_msg_word_length_limited, Integer.valueOf(maxWordLength));
                Integer limit = maxWordLength;
                aq4 reasonAndLimit = new aq4("word_length", limit);
                limitHit = new aq4(message, reasonAndLimit);
            } else if (wildcardCount > maxWildcards) {
                String message = context.getString(R.string.premium_msg_wildcard_limited, Integer.valueOf(maxWildcards));
                Integer limit = maxWildcards;
                aq4 reasonAndLimit = new aq4("wildcard", limit);
                limitHit = new aq4(message, reasonAndLimit);
            } else {
                limitHit = null;
            }
        } else {
            limitHit = null;
        }
        // FORMULA7 and FORMULA8 need exactly 6 normalized characters; 5 or 7 sets
        // needsBingoLength.
        boolean needsBingoLength = (effectiveType == SearchType.FORMULA7 || effectiveType == SearchType.FORMULA8)
                && query.length() != 6;
        boolean canSearch = true;
        // Searching is also refused for a non-list type other than BY_LENGTH when the query has
        // fewer than 2 characters, except that one character is enough for PREFIX, SUFFIX,
        // CONTAINING and CONTAIN_LETTERS. So "A" passes as a PREFIX but not as an ANAGRAM, and an
        // empty query fails for all of these types.
        if (tooLong || limitHit != null || needsBingoLength || !effectiveType.isWordList()
                && effectiveType != SearchType.BY_LENGTH && query.length() < 2 && (query.length() <= 0
                || effectiveType != SearchType.PREFIX && effectiveType != SearchType.SUFFIX
                && effectiveType != SearchType.CONTAINING && effectiveType != SearchType.CONTAIN_LETTERS)) {
            canSearch = false;
        }
        // At most one message is shown, in the order too long, free-tier limit, bingo length; the
        // short-query case shows none.
        if (tooLong) {
            fc2.a(feedback);
            Toast.makeText(context, context.getString(R.string.search_msg_word_too_long, Integer.valueOf(15)), 0).show();
        } else if (limitHit != null) {
            String message = (String) limitHit.a;
            aq4[] eventParams = new aq4[2];
            aq4 reasonAndLimit = (aq4) limitHit.b;
            String reason = (String) reasonAndLimit.a;
            int limit = ((Number) reasonAndLimit.b).intValue();
            fc2.a(feedback);
            eventParams[0] = new aq4("reason", reason);
            Long limitValue = (long) limit;
            eventParams[1] = new aq4("limit", limitValue);
            // The analytics event records the reason and the limit as a long before the upgrade
            // prompt; with a null proManager only the event is logged.
            AnalyticsLogger.logEvent(context, "search_blocked_pro", q80.d(eventParams));
            if (proManager != null) {
                proManager.showUpgradePrompt(message, reason);
            }
        } else if (needsBingoLength) {
            fc2.a(feedback);
            Toast.makeText(context, context.getString(R.string.search_msg_require_bingo_letters, Integer.valueOf(6)), 0)
                    .show();
        }
        // loading is set before the launch, gy3 receives the start time, the wildcard count and
        // the pending setters, and the early return keeps the clearing below from running.
        if (canSearch) {
            loading.setValue(Boolean.TRUE);
            fc2.a(feedback);
            long startTime = System.currentTimeMillis();
            rsb.z(scope, co1.a, null,
                    new gy3(searcher, context, effectiveType, query, wordSorting, groupSorting, rawQuery, wildcardCount,
                            startTime, onPendingTypeChange, onPendingQueryChange, onPendingWordSortingChange,
                            onPendingGroupSortingChange, onResultsChange, autoSearch, taskRunner, loading, null), 2);
            return;
        }
        // Only a too-long or too-short query clears results to ix1.a and resets the pending type
        // and query; a free-tier or bingo-length block leaves the previous results and pending
        // values in place.
        if (limitHit == null && !needsBingoLength) {
            onResultsChange.invoke(ix1.a);
            onPendingTypeChange.invoke(null);
            onPendingQueryChange.invoke(null);
        }
    }

    /**
     * Pairs the raw word with field a of the format in a new w76.
     */
    public static final w76 newWordEntry(a63 format, String rawWord) {
        m63 configuration = format.a;
        w76 entry = new w76(rawWord, configuration);

        return entry;
    }

    // Builds a key from the ids, followed by the versions that are not among the ids.
    public static String buildQueryKey(Set dictionaryIds, Set dictionaryVersions) {
        // Versions equal to an id are dropped before the key is built. Ids {3, 5} and versions {5,
        // 7} give missingVersions [7], then "2~3.5", then "2~3.5~dv.7". With no remaining versions
        // the key ends in "~dv."; element order follows the sets' iteration order and ar0.u1.
        ArrayList missingVersions = new ArrayList();
        Iterator versionIterator = dictionaryVersions.iterator();
        while (versionIterator.hasNext()) {
            Object version = versionIterator.next();
            if (!dictionaryIds.contains(((Number) version).intValue())) {
                missingVersions.add(version);
            }
        }

        Iterable remainingVersions = ar0.u1(missingVersions);
        Iterator idIterator = dictionaryIds.iterator();
        String key = "2~";
        int idIndex = 0;
        while (idIterator.hasNext()) {
            Object id = idIterator.next();
            int nextIndex = idIndex + 1;
            // A negative index is only reachable once the counter passes Integer.MAX_VALUE; l92.d0
            // is called and throw null follows.
            if (idIndex < 0) {
                l92.d0();
                throw null;
            }
            int value = ((Number) id).intValue();
            // The first id is appended bare and later ones after a dot, because prependString
            // appends its first argument to its second.
            key = prependString(idIndex != 0 ? prependString(Integer.valueOf(value), ".") : Integer.valueOf(value), key);
            idIndex = nextIndex;
        }

        String result = prependString("~dv.", key);
        int versionIndex = 0;
        for (Object version : remainingVersions) {
            int nextIndex = versionIndex + 1;
            if (versionIndex < 0) {
                l92.d0();
                throw null;
            }
            int value = ((Number) version).intValue();
            result = prependString(versionIndex != 0 ? prependString(Integer.valueOf(value), ".") : Integer.valueOf(value), result);
            versionIndex = nextIndex;
        }
        return result;
    }

    /**
     * Self-suppression is skipped. When m33.a is null or at least 19, addSuppressed is called
     * directly; otherwise the reflective method zt4.a is invoked if present, and with neither
     * nothing happens. Any throwable raised meanwhile is rethrown unchecked.
     */
    public static void addSuppressedSafely(Throwable exception, Throwable suppressed) {
        try {
            if (exception != suppressed) {
                Integer platformVersion = m33.a;
                if (platformVersion == null || platformVersion.intValue() >= 19) {
                    exception.addSuppressed(suppressed);
                    return;
                }
                Method addSuppressedMethod = zt4.a;
                if (addSuppressedMethod != null) {
                    addSuppressedMethod.invoke(exception, suppressed);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Compares with primitive ==, so a null other gives false, NaN never matches and 0.0 matches
     * -0.0.
     */
    public static boolean floatEquals(final float value, final Float other) {
        return other != null && value == other.floatValue();
    }

    /**
     * Null-safe equality: two nulls are equal, and otherwise first's equals decides.
     */
    public static boolean objectsEqual(Object first, Object second) {
        if (first == null) {
            return second == null;
        }
        return first.equals(second);
    }

    public static void beginTraceSection(String sectionName) {
        // Names longer than 127 characters are cut to their first 127, the longest
        // Trace.beginSection accepts; each call needs a matching Trace.endSection on the same
        // thread.
        if (sectionName.length() > 127) {
            sectionName = sectionName.substring(0, 127);
        }
        Trace.beginSection(sectionName);
    }

    // Binary search over entries sorted by key.
    public static final int binarySearchKey(final int key, final gd4 entries) {
        // Returns the index whose key equals key, otherwise the last entry with a smaller key;
        // keys below the first entry and an empty list both give 0. With keys [10, 20, 30] and key
        // 25, mid 1 holds 20, low becomes 2, and 25 < 30 returns 1; key 35 ends the loop with low
        // 2.
        int high = entries.c - 1;
        int low = 0;
        while (low < high) {
            int mid = (high - low) / 2 + low;
            Object[] values = entries.a;
            int midKey = ((y13) values[mid]).a;
            if (midKey == key) {
                return mid;
            }
            if (midKey >= key) {
                high = mid - 1;
                continue;
            }
            low = mid + 1;
            // After low moves up, a key below the new low entry means mid is the last smaller
            // entry, so the search returns early.
            if (key < ((y13) values[low]).a) {
                return mid;
            }
        }
        return low;
    }

    /**
     * Visits every view yielded from root through xf and calls e() on each pooling listener,
     * walking each list from its end to its start. getPoolingContainerListener attaches an empty
     * holder to views that had none.
     */
    public static final void disposePoolingContainers(View root) {
        vs5 views = lu2.S(new xf(root, null, 1));
        while (views.hasNext()) {
            ArrayList listeners = getPoolingContainerListener((View) views.next()).a;
            for (int index = listeners.size() - 1; -1 < index; index--) {
                ((n27) listeners.get(index)).a.e();
            }
        }
    }

    /**
     * Both compare methods return -1, 0 or 1 without subtracting, so extremes such as
     * Integer.MIN_VALUE against 1 cannot overflow into the wrong sign.
     */
    public static int compareInts(final int first, final int second) {
        if (first < second) {
            return -1;
        }
        return first == second ? 0 : 1;
    }

    public static int compareLongs(final long first, final long second) {
        if (first < second) {
            return -1;
        }
        return (first == second) ? 0 : 1;
    }

    public static ActivityTimer newTimerState(v31 scope,
                                              String tag,
                                              long period,
                                              sg2 callback) {
        // Each call makes a new CacheConfig(8) for the timer, so timers never share one.
        CacheConfig config = new CacheConfig(8);
        return new ActivityTimer(tag, period, config, scope, callback);
    }

    public static Collection queryCollection(final f54 memberScope, pk1 kindFilter, final int defaults) {
        // When bit 1 of defaults is set, pk1.m replaces kindFilter; z32.u is always the second
        // argument to a.
        pk1 filter = (defaults & 1) != 0 ? pk1.m : kindFilter;
        return memberScope.a(filter, z32.u);
    }

    // Reuses the continuation cached in the dispatched continuation when possible.
    public static final ih0 tryCompleteFuture(final v11 continuation) {
        // Anything other than a yn1 gets a new ih0 in mode 1.
        if (!(continuation instanceof yn1)) {
            return new ih0(1, continuation);
        }
        yn1 dispatched = (yn1) continuation;
        qaa claimedMarker = xt6.b;
        long stateOffset = yn1.h;
        Unsafe unsafe;
        ih0 reusable;
        claim:
        while (true) {
            unsafe = ws.a;
            // The state slot at yn1.h decides: null is replaced with the claimed marker and gives
            // no reusable object, an ih0 is claimed by compare-and-swap, the claimed marker or a
            // Throwable makes the loop read again, and any other value goes to qt1.h with a null
            // result.
            Object state = unsafe.getObjectVolatile(dispatched, stateOffset);
            if (state == null) {
                unsafe.putObjectVolatile(dispatched, stateOffset, claimedMarker);
                reusable = null;
                break;
            }
            if (state instanceof ih0) {
                do {
                    unsafe = ws.a;
                    if (unsafe.compareAndSwapObject(dispatched, yn1.h, state, claimedMarker)) {
                        reusable = (ih0) state;
                        break claim;
                    }
                } while (unsafe.getObjectVolatile(dispatched, stateOffset) == state);
                continue;
            }
            if (state != claimedMarker && !(state instanceof Throwable)) {
                qt1.h(state, "Inconsistent state ");
                return null;
            }
        }
        if (reusable != null) {
            long reusableStateOffset = ih0.h;
            Object reusableState = unsafe.getObjectVolatile(reusable, reusableStateOffset);
            // A claimed ih0 whose state is an at0 with non-null d is handed to o() and replaced by
            // a fresh ih0 in mode 2; otherwise its int field f and its state are reset and the
            // object itself is returned for reuse.
            if (reusableState instanceof at0 && ((at0) reusableState).d != null) {
                reusable.o();
            } else {
                unsafe.putIntVolatile(reusable, ih0.f, 536870911);
                unsafe.putObjectVolatile(reusable, reusableStateOffset, z6.a);
                return reusable;
            }
        }
        return new ih0(2, continuation);
    }

    public static final qw4 getPoolingContainerListener(View view) {
        // Holders are created lazily and stored as a view tag, so later calls for the same view
        // return the same qw4.
        qw4 holder = (qw4) view.getTag(R.id.pooling_container_listener_holder_tag);
        if (holder == null) {
            holder = new qw4();
            view.setTag(R.id.pooling_container_listener_holder_tag, holder);
        }
        return holder;
    }

    public static String statusCodeToString(final int statusCode) {
        // -1 maps to SUCCESS_CACHE; codes without a case, such as 1, 9, 11, 12 or 23, give
        // "unknown status code: N". The builder capacity is the digit count plus 21, the length of
        // that prefix.
        if (statusCode == -1) {
            return "SUCCESS_CACHE";
        }
        switch (statusCode) {
            default:
                switch (statusCode) {
                    default: {
                        int length = String.valueOf(statusCode).length();
                        return gj5.o(statusCode, "unknown status code: ", new StringBuilder(length + 21));
                    }
                    case 22:
                        return "RECONNECTION_TIMED_OUT";
                    case 21:
                        return "RECONNECTION_TIMED_OUT_DURING_UPDATE";
                    case 20:
                        return "CONNECTION_SUSPENDED_DURING_CALL";
                    case 19:
                        return "REMOTE_EXCEPTION";
                    case 18:
                        return "DEAD_CLIENT";
                    case 17:
                        return "API_NOT_CONNECTED";
                    case 16:
                        return "CANCELED";
                    case 15:
                        return "TIMEOUT";
                    case 14:
                        return "INTERRUPTED";
                    case 13:
                        return "ERROR";
                    case 10:
                        return "DEVELOPER_ERROR";
                    case 8:
                        return "INTERNAL_ERROR";
                    case 7:
                        return "NETWORK_ERROR";
                    case 6:
                        return "RESOLUTION_REQUIRED";
                    case 5:
                        return "INVALID_ACCOUNT";
                    case 4:
                        return "SIGN_IN_REQUIRED";
                    case 3:
                        return "SERVICE_DISABLED";
                    case 2:
                        return "SERVICE_VERSION_UPDATE_REQUIRED";
                    case 0:
                        return "SUCCESS";
                }
        }
    }

    // Before API 29 the check is only reachable through reflection.
    public static boolean isTraceTagEnabled() {
        // From API 29 the answer comes from pm6.a without reflection.
        if (Build.VERSION.SDK_INT >= 29) {
            return pm6.a();
        }
        try {
            Method method = isTagEnabledMethod;
            // The field is read before the method is cached, so traceTagApp is set whenever
            // isTagEnabledMethod is non-null; a failed lookup leaves the cache empty and is tried
            // again on the next call.
            if (method == null) {
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                method = Trace.class.getMethod("isTagEnabled", long.class);
                isTagEnabledMethod = method;
            }
            return (Boolean) method.invoke(null, traceTagApp);
        } catch (Exception e) {
            // A RuntimeException thrown by isTagEnabled itself is rethrown; any other cause goes
            // to qt1.j and false is returned. Lookup or access failures are logged at verbose
            // level and also give false.
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                qt1.j(cause);
                return false;
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
            return false;
        }
    }

    public static final m84 findNodeWithMask(final ih1 owner, final int mask) {
        // Walks the f chain from the first node under owner's a. The aggregate d of the first node
        // allows a quick null when no node in the chain can match. A node with bit 2 in its c
        // stops the walk with null before its own mask is tested; otherwise the first node whose c
        // overlaps mask is returned.
        final m84 first = ((m84) owner).a.f;
        if (first == null || (first.d & mask) == 0x0) {
            return null;
        }
        for (m84 node = first; node != null; node = node.f) {
            final int kindSet = node.c;
            if ((kindSet & 0x2) != 0x0) {
                return null;
            }
            if ((kindSet & mask) != 0x0) {
                return node;
            }
        }
        return null;
    }

    /**
     * Maps a class to a built-in serializer: Collection, List and ArrayList give cs mode 0,
     * HashSet cs mode 1, Set and LinkedHashSet cs mode 2, HashMap sn2 mode 0, Map and
     * LinkedHashMap sn2 mode 1, Map.Entry vy3 mode 0, aq4 vy3 mode 1, ip6 jp6, and arrays m95.
     * Arguments are read by position, so their count must match the class's type parameters.
     */
    public static final ad3 createParameterizedAdapter(gb3 kClass, ArrayList argumentSerializers, pg2 elementClassProvider) {
        db5 reflection = cb5.a;
        ad3 serializer;
        if (!kClass.equals(reflection.b(Collection.class)) && !kClass.equals(reflection.b(List.class))
                && !kClass.equals(reflection.b(List.class)) && !kClass.equals(reflection.b(ArrayList.class))) {
            if (kClass.equals(reflection.b(HashSet.class))) {
                serializer = new cs((ad3) argumentSerializers.get(0), 1);
            } else if (!kClass.equals(reflection.b(Set.class)) && !kClass.equals(reflection.b(Set.class))
                    && !kClass.equals(reflection.b(LinkedHashSet.class))) {
                if (kClass.equals(reflection.b(HashMap.class))) {
                    serializer = new sn2((ad3) argumentSerializers.get(0), (ad3) argumentSerializers.get(1), 0);
                } else if (!kClass.equals(reflection.b(Map.class)) && !kClass.equals(reflection.b(Map.class))
                        && !kClass.equals(reflection.b(LinkedHashMap.class))) {
                    if (kClass.equals(reflection.b(Map.Entry.class))) {
                        ad3 keySerializer = (ad3) argumentSerializers.get(0);
                        ad3 valueSerializer = (ad3) argumentSerializers.get(1);
                        serializer = new vy3(keySerializer, valueSerializer, 0);
                    } else if (kClass.equals(reflection.b(aq4.class))) {
                        ad3 firstSerializer = (ad3) argumentSerializers.get(0);
                        ad3 secondSerializer = (ad3) argumentSerializers.get(1);
                        serializer = new vy3(firstSerializer, secondSerializer, 1);
                    } else if (kClass.equals(reflection.b(ip6.class))) {
                        ad3 firstSerializer = (ad3) argumentSerializers.get(0);
                        ad3 secondSerializer = (ad3) argumentSerializers.get(1);
                        ad3 thirdSerializer = (ad3) argumentSerializers.get(2);
                        serializer = new jp6(firstSerializer, secondSerializer, thirdSerializer);
                    } else if (qm9.F(kClass).isArray()) {
                        // elementClassProvider is invoked only here, for array classes, to supply
                        // the element class.
                        Object provided = elementClassProvider.invoke();
                        gb3 elementClass = (gb3) provided;
                        ad3 elementSerializer = (ad3) argumentSerializers.get(0);
                        serializer = new m95(elementClass, elementSerializer);
                    } else {
                        serializer = null;
                    }
                } else {
                    serializer = new sn2((ad3) argumentSerializers.get(0), (ad3) argumentSerializers.get(1), 1);
                }
            } else {
                serializer = new cs((ad3) argumentSerializers.get(0), 2);
            }
        } else {
            serializer = new cs((ad3) argumentSerializers.get(0), 0);
        }
        // Unmatched classes go to wh0.n with all argument serializers copied into an array.
        if (serializer == null) {
            ad3[] serializers = (ad3[]) argumentSerializers.toArray(new ad3[0]);
            return wh0.n(kClass, Arrays.copyOf(serializers, serializers.length));
        }
        return serializer;
    }

    /**
     * Subclasses supply these operations on x1 nodes and on the listener, value and node fields of
     * a z1 owner; no implementation exists in this class.
     */
    public abstract void linkNext(x1 node, x1 next);

    public abstract void assignThread(x1 node, Thread thread);

    public abstract boolean compareAndSetListeners(z1 owner, l1 expected, l1 update);

    public abstract boolean compareAndSetValue(z1 owner, Object expected, Object update);

    public abstract boolean compareAndSetNodes(z1 owner, x1 expected, x1 update);

    public abstract l1 takeListeners(z1 owner);

    public abstract x1 takeNodes(z1 owner);

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable is thrown without a check; the
        // RuntimeException return type lets callers write throw sneakyThrow(e), and the method
        // never returns.
        throw (T) thrown;
    }
}
