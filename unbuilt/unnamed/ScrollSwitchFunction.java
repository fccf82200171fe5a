/*
 * Packs many unrelated two-argument functions into one class. The id fixed at construction picks
 * one branch of invoke, and that branch casts the receiver and argument to whatever types it
 * expects. Branches 0 to 11 take a composer and an int flag word, then either emit a piece of UI
 * (text, icon or divider) or tell the composer to skip. The remaining branches do data work:
 * merging task contexts, computing a retry time, saving scroll or editor state, and reading from
 * an IndexedSource. Passing the wrong types for the chosen id fails with ClassCastException, and
 * every id not matched by a case runs the default branch.
 */
package unnamed;

import com.cydaren.scrabbleexpert.free.R;

import java.util.Map;

public final class ScrollSwitchFunction implements BinaryFunction {
    /**
     * Branch selector read by invoke; because it is final, each instance always runs the same
     * branch.
     */
    public final int id;

    /**
     * Selects branch 21, the retry-time computation; the policy argument is neither stored nor
     * read.
     */
    public ScrollSwitchFunction(RetryPolicy retryPolicy) {
        this.id = 21;
    }

    /**
     * Takes the branch number directly with no range check, so an id of 29, above 29 or negative
     * runs the default branch.
     */
    public ScrollSwitchFunction(int i) {
        this.id = i;
    }

    /**
     * Runs the branch chosen by id and returns its result. Every UI branch returns
     * UnitValue.INSTANCE whether it rendered or skipped, and only case 20 returns from inside the
     * switch.
     */
    @Override
    public final Object invoke(Object receiver, Object argument) {
        Object result;
        int i = this.id;
        switch (i) {
            case 0: {
                UiComposer composer = (UiComposer) receiver;
                int flags = ((Number) argument).intValue();
                // Passes the low bit of the flag word and whether its two low bits differ from 2.
                // For example, flags 2 gives (0, false) and flags 3 gives (1, true). Content is
                // emitted only when shouldRender returns true.
                if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
                    // Shows the common_name string, with every other text parameter left at its
                    // null, zero or false value.
                    TextComposables.text(ResourceStrings.get(R.string.common_name, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // Nothing was emitted, so the composer is told to skip the rest of this group
                    // instead.
                    composer.skipRemaining();
                }
                result = UnitValue.INSTANCE;
                break;
            }
            case 1: {
                UiComposer composer = (UiComposer) receiver;
                int flags = ((Number) argument).intValue();
                if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
                    VectorIcon icon = Units.clearIcon;
                    // The icon is built only on first use and then kept in a static field, so
                    // later calls reuse the same VectorIcon.
                    if (icon == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = PathDefaults.fillType;
                        SolidBrush fill = new SolidBrush(ColorValues.BLACK);
                        PathCommands path = new PathCommands();
                        // Traces one closed outline of an X shape in absolute coordinates between
                        // 5 and 19, inside the 24-unit square.
                        path.moveTo(19.0f, 6.41f);
                        path.lineTo(17.59f, 5.0f);
                        path.lineTo(12.0f, 10.59f);
                        path.lineTo(6.41f, 5.0f);
                        path.lineTo(5.0f, 6.41f);
                        path.lineTo(10.59f, 12.0f);
                        path.lineTo(5.0f, 17.59f);
                        path.lineTo(6.41f, 19.0f);
                        path.lineTo(12.0f, 13.41f);
                        path.lineTo(17.59f, 19.0f);
                        path.lineTo(19.0f, 17.59f);
                        path.lineTo(13.41f, 12.0f);
                        path.close();
                        VectorIconBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        Units.clearIcon = icon;
                    }
                    // Sizes the icon to 24, tints it with the theme content color at 0.6 alpha,
                    // and gives it the common_clear string as its description.
                    IconComposables.icon(icon, ResourceStrings.get(R.string.common_clear, composer), SizeModifiers.size(BaseModifier.EMPTY, 24.0f), ColorValues.withAlpha(0.6f, ((ThemeColors) composer.readLocal(ThemeLocals.colors)).contentColor), composer, 384, 0);
                } else {
                    composer.skipRemaining();
                }
                result = UnitValue.INSTANCE;
                break;
            }
            case 2: {
                UiComposer composer = (UiComposer) receiver;
                int flags = ((Number) argument).intValue();
                if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
                    // Uses the same build-once pattern, cached here in SearchHelpers.sharedState,
                    // for a downward arrow.
                    VectorIcon icon = SearchHelpers.sharedState;
                    if (icon == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.ArrowDownward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = PathDefaults.fillType;
                        SolidBrush fill = new SolidBrush(ColorValues.BLACK);
                        PathCommands path = new PathCommands();
                        // Relative commands start from the current point: lineToRelative(-1.41f,
                        // -1.41f) from (20, 12) ends at (18.59, 10.59).
                        path.moveTo(20.0f, 12.0f);
                        path.lineToRelative(-1.41f, -1.41f);
                        path.lineTo(13.0f, 16.17f);
                        path.verticalLineTo(4.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineToRelative(12.17f);
                        path.lineToRelative(-5.58f, -5.59f);
                        path.lineTo(4.0f, 12.0f);
                        path.lineToRelative(8.0f, 8.0f);
                        path.lineToRelative(8.0f, -8.0f);
                        path.close();
                        VectorIconBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        SearchHelpers.sharedState = icon;
                    }
                    // Describes the icon with search_scroll_to_bottom and leaves the remaining
                    // icon parameters at null or zero.
                    IconComposables.icon(icon, ResourceStrings.get(R.string.search_scroll_to_bottom, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipRemaining();
                }
                result = UnitValue.INSTANCE;
                break;
            }
            case 3: {
                UiComposer composer = (UiComposer) receiver;
                int flags = ((Number) argument).intValue();
                if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
                    // Passes 1.0f and the theme's divider color read from ThemeLocals.colors; all
                    // other divider parameters stay at their defaults.
                    DividerComposables.divider(null, 1.0f, ((ThemeColors) composer.readLocal(ThemeLocals.colors)).dividerColor, composer, 48, 1);
                } else {
                    composer.skipRemaining();
                }
                result = UnitValue.INSTANCE;
                break;
            }
            case 4: {
                UiComposer composer = (UiComposer) receiver;
                int flags = ((Number) argument).intValue();
                if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
                    // Uses the build-once cache in MenuIconHolder.icon for a three-bar menu icon.
                    VectorIcon icon = MenuIconHolder.icon;
                    if (icon == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.Menu", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = PathDefaults.fillType;
                        SolidBrush fill = new SolidBrush(ColorValues.BLACK);
                        PathCommands path = new PathCommands();
                        // Draws three closed bars, each 18 wide and 2 tall, spanning y 16 to 18,
                        // 11 to 13 and 6 to 8.
                        path.moveTo(3.0f, 18.0f);
                        path.horizontalLineToRelative(18.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.lineTo(3.0f, 16.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        path.moveTo(3.0f, 13.0f);
                        path.horizontalLineToRelative(18.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.lineTo(3.0f, 11.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        path.moveTo(3.0f, 6.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(18.0f);
                        path.lineTo(21.0f, 6.0f);
                        path.lineTo(3.0f, 6.0f);
                        path.close();
                        VectorIconBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        MenuIconHolder.icon = icon;
                    }
                    // Describes the icon with the search_menu string.
                    IconComposables.icon(icon, ResourceStrings.get(R.string.search_menu, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipRemaining();
                }
                result = UnitValue.INSTANCE;
                break;
            }
            case 5: {
                UiComposer composer = (UiComposer) receiver;
                int flags = ((Number) argument).intValue();
                if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
                    // Uses the build-once cache in TuneIconHolder.icon; the path below holds six
                    // closed subpaths, each starting at a moveTo.
                    VectorIcon icon = TuneIconHolder.icon;
                    if (icon == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.Tune", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = PathDefaults.fillType;
                        SolidBrush fill = new SolidBrush(ColorValues.BLACK);
                        PathCommands path = new PathCommands();
                        path.moveTo(3.0f, 17.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(6.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.lineTo(3.0f, 17.0f);
                        path.close();
                        path.moveTo(3.0f, 5.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(10.0f);
                        path.lineTo(13.0f, 5.0f);
                        path.lineTo(3.0f, 5.0f);
                        path.close();
                        path.moveTo(13.0f, 21.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(8.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(-8.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineToRelative(6.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.close();
                        path.moveTo(7.0f, 9.0f);
                        path.verticalLineToRelative(2.0f);
                        path.lineTo(3.0f, 11.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(4.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.lineTo(9.0f, 9.0f);
                        path.lineTo(7.0f, 9.0f);
                        path.close();
                        path.moveTo(21.0f, 13.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.lineTo(11.0f, 11.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(10.0f);
                        path.close();
                        path.moveTo(15.0f, 9.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.lineTo(17.0f, 7.0f);
                        path.horizontalLineToRelative(4.0f);
                        path.lineTo(21.0f, 5.0f);
                        path.horizontalLineToRelative(-4.0f);
                        path.lineTo(17.0f, 3.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineToRelative(6.0f);
                        path.close();
                        VectorIconBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        TuneIconHolder.icon = icon;
                    }
                    // Describes the icon with display_title rather than an icon-specific string.
                    IconComposables.icon(icon, ResourceStrings.get(R.string.display_title, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipRemaining();
                }
                result = UnitValue.INSTANCE;
                break;
            }
            case 6: {
                UiComposer composer = (UiComposer) receiver;
                int flags = ((Number) argument).intValue();
                if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
                    // Shows settings_title with the same all-default text parameters as case 0.
                    TextComposables.text(ResourceStrings.get(R.string.settings_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipRemaining();
                }
                result = UnitValue.INSTANCE;
                break;
            }
            case 7: {
                UiComposer composer = (UiComposer) receiver;
                int flags = ((Number) argument).intValue();
                if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
                    // Cases 7 and 8 emit the identical back icon, described by common_back.
                    IconComposables.icon(NavigationIcons.back(), ResourceStrings.get(R.string.common_back, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipRemaining();
                }
                result = UnitValue.INSTANCE;
                break;
            }
            case 8: {
                UiComposer composer = (UiComposer) receiver;
                int flags = ((Number) argument).intValue();
                if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
                    IconComposables.icon(NavigationIcons.back(), ResourceStrings.get(R.string.common_back, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipRemaining();
                }
                result = UnitValue.INSTANCE;
                break;
            }
            case 9: {
                UiComposer composer = (UiComposer) receiver;
                int flags = ((Number) argument).intValue();
                if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
                    // Emits the icon from DialogIcons.close(), described by common_close.
                    IconComposables.icon(DialogIcons.close(), ResourceStrings.get(R.string.common_close, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipRemaining();
                }
                result = UnitValue.INSTANCE;
                break;
            }
            case 10: {
                UiComposer composer = (UiComposer) receiver;
                int flags = ((Number) argument).intValue();
                // Cases 10 and 11 emit nothing; they only call skipRemaining when shouldRender
                // returns false.
                if (!composer.shouldRender(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                }
                result = UnitValue.INSTANCE;
                break;
            }
            case 11: {
                UiComposer composer = (UiComposer) receiver;
                int flags = ((Number) argument).intValue();
                if (!composer.shouldRender(flags & 1, (flags & 3) != 2)) {
                    composer.skipRemaining();
                }
                result = UnitValue.INSTANCE;
                break;
            }
            case 12: {
                // Returns the character of the pair's first element at the index given by the
                // argument. That element must be a String, and an index outside 0 to length minus
                // 1 throws StringIndexOutOfBoundsException.
                ValuePair pair = (ValuePair) receiver;
                int index = ((Number) argument).intValue();
                result = Character.valueOf(((String) pair.first).charAt(index));
                break;
            }
            case 13:
                // Returns false whatever the inputs are.
                result = Boolean.FALSE;
                break;
            case 14: {
                // Folds one element into an accumulated context: the receiver is the accumulator
                // and the argument is the element being added.
                TaskContext context = (TaskContext) receiver;
                TaskContextElement element = (TaskContextElement) argument;
                // Removing the element's key first means an element with the same key is replaced
                // by the new one rather than kept twice.
                TaskContext remaining = context.minusKey(element.getKey());
                EmptyTaskContext empty = EmptyTaskContext.INSTANCE;
                // Nothing else remains, so the element alone is the result.
                if (remaining == empty) {
                    result = element;
                } else {
                    // An interceptor, if present, is kept as the outermost element.
                    InterceptorKey interceptorKey = InterceptorKey.INSTANCE;
                    TaskInterceptor interceptor = (TaskInterceptor) remaining.get(interceptorKey);
                    if (interceptor == null) {
                        // With no interceptor present, the new element is joined on the left of
                        // what remains.
                        result = new JoinedContext(element, remaining);
                    } else {
                        TaskContext rest = remaining.minusKey(interceptorKey);
                        if (rest == empty) {
                            // For example, if remaining held only the interceptor, the result is
                            // the interceptor joined with the element, with the interceptor first.
                            result = new JoinedContext(interceptor, element);
                        } else {
                            result = new JoinedContext(interceptor, new JoinedContext(element, rest));
                        }
                    }
                }
                break;
            }
            case 15:
                // Returns the receiver's boolean value and ignores the argument.
                result = Boolean.valueOf(((Boolean) receiver).booleanValue());
                break;
            case 16:
                // Cases 16 and 17 both delegate to TaskContext.plus with the argument as the
                // element to add.
                result = ((TaskContext) receiver).plus((TaskContextElement) argument);
                break;
            case 17:
                result = ((TaskContext) receiver).plus((TaskContextElement) argument);
                break;
            case 18:
                // Reads the current value from the argument's result holder and casts it to
                // ResultValue; the receiver is ignored.
                result = (ResultValue) ((ResultSource) argument).holder.result.getValue();
                break;
            case 19:
                // The boxed result comes directly from SearchHelpers.objectsEqual on the two
                // inputs.
                result = SearchHelpers.objectsEqual(receiver, argument);
                break;
            case 20:
                // True only for the space character ' ', not for tabs or other whitespace.
                return Boolean.valueOf(((Character) receiver).charValue() == ' ');
            case 21: {
                // The argument is the attempt number and the receiver is ignored.
                int attempt = ((Number) argument).intValue();
                // Exponential backoff starting at one second, capped at one minute.
                double pow = Math.pow(2.0d, attempt - 1) * 1000;
                // Attempt 1 gives 1000 ms, attempt 3 gives 4000, and attempt 7 gives 64000, which
                // is capped to 60000; attempt 0 gives 500. Very large attempts still yield 60000,
                // because the double-to-long cast saturates at Long.MAX_VALUE. The result is an
                // absolute time: the delay is added to TimeSource.SYSTEM.now().
                result = Long.valueOf(TimeSource.SYSTEM.now() + Math.min((long) pow, 60000L));
                break;
            }
            case 22:
                // Ignores both inputs and returns the unit value.
                result = UnitValue.INSTANCE;
                break;
            case 23: {
                ListScrollState state = (ListScrollState) argument;
                // Saves a list scroll position as a two-element list holding the first visible
                // index followed by its offset; anything restoring it must read them in that
                // order.
                result = ExceptionUtils.toList(new Integer[]{state.firstVisibleIndex(), state.firstVisibleOffset()});
                break;
            }
            case 24: {
                StateStore store = (StateStore) argument;
                Map saved = store.saveAll();
                // An empty save returns null rather than an empty map.
                result = saved.isEmpty() ? null : saved;
                break;
            }
            case 25: {
                EditorValue value = (EditorValue) argument;
                // The selection packs its start in the high 32 bits and its end in the low 32 bits.
                long selection = value.selection;
                // For example, a selection of (3L << 32) | 7 yields selectionStart 3 and
                // selectionEnd 7; the map's keys are text, selectionStart and selectionEnd.
                result = MapFactory.of(new ValuePair[]{new ValuePair("text", value.annotated.text), new ValuePair("selectionStart", Integer.valueOf((int) (selection >> 32))), new ValuePair("selectionEnd", Integer.valueOf((int) (selection & 4294967295L)))});
                break;
            }
            case 26:
                // Cases 26 to 28 and the default each call a different IndexedSource accessor,
                // using the Integer argument as the index.
                result = ((IndexedSource) receiver).itemAt((Integer) argument);
                break;
            case 27:
                result = ((IndexedSource) receiver).keyAt((Integer) argument);
                break;
            case 28:
                result = ((IndexedSource) receiver).valueAt((Integer) argument);
                break;
            default:
                // Reached by id 29 and by any other id not matched above, including negative ones.
                result = ((IndexedSource) receiver).labelAt((Integer) argument);
                break;
        }
        return result;
    }
}
