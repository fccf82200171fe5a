/*
 * Builds the definition screen as composable functions: a card section, a scrollable list, a
 * not-found panel, a load-error panel with retry, and the main screen that ties them together.
 * Each composable opens a restart group and packs per-parameter change flags into a dirty int. It
 * skips its body when nothing changed, then registers a block on the restart scope that can rerun
 * it with the same arguments. showDefinitionScreen obtains a view model keyed by dictionary and
 * word, mirrors its state into remembered state and launches a loader effect. It then passes that
 * state into the scaffold content. unescapeHtml replaces HTML entities with plain characters.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;

import com.cydaren.scrabbleexpert.free.R;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class DefinitionUi {
    public static final TextKey emptyKey = new TextKey("");
    /**
     * unescapeHtml replaces each key with its value. For example, "&quot;" becomes a double quote,
     * and both "&#39;" and "&apos;" become an apostrophe.
     */
    public static final Map htmlEntities = MapBuilders.mapOfPairs(new KeyValue("", "&"), new KeyValue("", "<"), new KeyValue("", ">"), new KeyValue("&quot;", "\""), new KeyValue("&#39;", "'"), new KeyValue("&apos;", "'"), new KeyValue("", ""));

    public static final void showDefinitionSection(ContentScope scope, RichTextStyle textStyle, sg2 content, UiComposer composer, int changed) {
        // The restart group opened here must be closed by endRestartGroup on both the execute and
        // the skip path.
        composer.startRestartGroup(575829565);
        // Each parameter takes two bits: 4 or 2 for scope, 32 or 16 for textStyle, 256 or 128 for
        // content, where the higher value means the argument changed.
        int dirty = (composer.changedInstance(scope) ? 4 : 2) | changed | (composer.changed(textStyle) ? 32 : 16) | (composer.changedInstance(content) ? 256 : 128);
        // Mask 147 keeps bit 0 and the unchanged bit of each slot. With changed = 0 and only
        // textStyle changed, dirty & 147 is 130, not 146, so the card is rebuilt.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            Cards.card(Sizes.fillWidth, CornerShapes.rounded(16.0f), CardStyles.colors(ColorMath.withAlpha(0.4f, ((ColorPalette) composer.consume(ColorLocals.colors)).cardTint), composer), null, null, ComposableLambdas.remembered(1335195823, new DefinitionSectionContent(scope, textStyle, content), composer), composer, 196614, 24);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The block keeps the original arguments and changed value so the scope can rerun this
            // group by itself.
            restartScope.updateBlock = new DefinitionSensorListener(scope, textStyle, content, changed, 9);
        }
    }

    public static final void showDefinitionList(List list, sg2 onItemClick, UiComposer composer, int changed) {
        // getClass throws NullPointerException for a null callback before any group is opened.
        onItemClick.getClass();
        composer.startRestartGroup(1837958913);
        int dirty = (composer.changed(list) ? 4 : 2) | changed | (composer.changedInstance(onItemClick) ? 32 : 16);
        // Mask 19 covers bit 0 plus the unchanged bits 2 and 16 of the two slots. A result of 18
        // means neither list nor onItemClick changed, so the body is skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // The header style for list items uses the palette's title color in bold and leaves
            // the other span fields at their defaults.
            RichTextStyle headerStyle = new RichTextStyle(new SpanStyleSpec(((ColorPalette) composer.consume(ColorLocals.colors)).titleColor, 0L, FontWeights.bold, null, null, null, null, 0L, null, null, null, 0L, LineStyles.defaultStyle, null, 61434), null, null, null);
            dd4 latestOnItemClick = StateUtils.rememberLatest(onItemClick, composer);
            IntHolder scrollState = Scrolling.rememberScroll(composer);
            FillModifier fillAll = Sizes.fillAll;
            LayoutPolicy boxPolicy = Boxes.measurePolicy(Alignments.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            UiModifier boxModifier = Modifiers.materialize(composer, fillAll);
            UiNodes.companion.getClass();
            NodeConstructor create = UiNodeOps.create;
            composer.startNode();
            // On first composition a new node is created. On later passes the existing node is
            // reused, so the setters below only update it.
            if (composer.inserting) {
                composer.createNode(create);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiNodeOps.setPolicy;
            // Policy, locals, key hash and modifier are applied to the box node in this order, and
            // the key hash callback runs after its value is set.
            Updaters.set(setPolicy, composer, boxPolicy);
            NodeSetter setLocals = UiNodeOps.setLocals;
            Updaters.set(setLocals, composer, locals);
            NodeSetter setKeyHash = UiNodeOps.setKeyHash;
            Updaters.set(setKeyHash, composer, Integer.valueOf(keyHash));
            NodeUpdater onKeyHash = UiNodeOps.onKeyHash;
            Updaters.update(composer, onKeyHash);
            NodeSetter setModifier = UiNodeOps.setModifier;
            Updaters.set(setModifier, composer, boxModifier);
            EmptyModifier empty = EmptyModifier.INSTANCE;
            // Width is capped at 640 with no minimum, and the same scrollState drives both
            // overscroll and verticalScroll so they share one position. A padding of 16 is then
            // applied.
            UiModifier columnModifier = Paddings.all(Scrolling.verticalScroll(ScrollEffects.overscroll(Sizes.widthRange(empty, Float.NaN, 640.0f).then(fillAll), scrollState, composer, 6), scrollState), 16.0f);
            ColumnPolicy columnPolicy = Columns.policy(ComposeUtils.emptyPool, Alignments.start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues columnLocals = composer.currentLocals();
            UiModifier materialized = Modifiers.materialize(composer, columnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(create);
            } else {
                composer.useNode();
            }
            Updaters.set(setPolicy, composer, columnPolicy);
            Updaters.set(setLocals, composer, columnLocals);
            // The column node receives the same setters as the box, with the key hash helper
            // combining the set and update steps.
            NodeInit.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, onKeyHash);
            Updaters.set(setModifier, composer, materialized);
            // The list, header style and latest callback are handed to the content lambda inside a
            // selection container.
            SelectionAreas.container(null, ComposableLambdas.remembered(1889142210, new DefinitionSensorListener(8, list, headerStyle, latestOnItemClick), composer), composer, 48);
            // A 32-high spacer follows the list content.
            UiCommon.spacer(composer, Sizes.height(empty, 32.0f));
            // Two nodes were started, so two endGroup(true) calls close the column first and then
            // the box.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Restart block for this list, storing the list, callback and changed value.
            restartScope.updateBlock = new GroupRestarter(list, onItemClick, changed, 21);
        }
    }

    public static final void showDefinitionNotFound(UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(-1220996280);
        // Only the modifier is tracked here, so mask 3 holds bit 0 and its unchanged bit 2.
        int dirty = changed | (composer.changed(modifier) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            UiModifier padded = Paddings.all(modifier, 32.0f);
            HorizontalAlign center = Alignments.center;
            // The column centers its children horizontally inside 32 of padding.
            ColumnPolicy columnPolicy = Columns.policy(ComposeUtils.emptyPool, center, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            UiModifier materialized = Modifiers.materialize(composer, padded);
            UiNodes.companion.getClass();
            NodeConstructor create = UiNodeOps.create;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(create);
            } else {
                composer.useNode();
            }
            Updaters.set(UiNodeOps.setPolicy, composer, columnPolicy);
            Updaters.set(UiNodeOps.setLocals, composer, locals);
            Updaters.set(UiNodeOps.setKeyHash, composer, Integer.valueOf(keyHash));
            Updaters.update(composer, UiNodeOps.onKeyHash);
            Updaters.set(UiNodeOps.setModifier, composer, materialized);
            long fontSize = TextUnits.sp(48);
            Texts.text("", Paddings.sides(EmptyModifier.INSTANCE, 0.0f, 0.0f, 0.0f, 16.0f, 7), 0L, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24630, 0, 262124);
            // The message comes from string resources and is drawn with the body style in the
            // secondary text color.
            String message = StringRes.get(R.string.definition_not_found, composer);
            TextStyleSpec bodyStyle = ((TypeScale) composer.consume(TypeLocals.typography)).bodyStyle;
            Texts.text(message, null, ((ColorPalette) composer.consume(ColorLocals.colors)).secondaryTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
            // Closes the single column node opened by startNode.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ModifierRestarter(modifier, changed);
        }
    }

    public static final void showLoadError(Action onRetry, UiModifier modifier, UiComposer composer, int changed) {
        // Rejects a null retry callback with NullPointerException before composing.
        onRetry.getClass();
        composer.startRestartGroup(-1213393344);
        // Three slots: the fixed caption literal (4 or 2), onRetry (32 or 16) and modifier (256 or
        // 128). Only the literal's slot is later forwarded to the caption text.
        int dirty = changed | (composer.changed("Load definition failed, API error") ? 4 : 2) | (composer.changedInstance(onRetry) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            UiModifier padded = Paddings.all(modifier, 32.0f);
            HorizontalAlign center = Alignments.center;
            ColumnPolicy columnPolicy = Columns.policy(ComposeUtils.emptyPool, center, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            UiModifier materialized = Modifiers.materialize(composer, padded);
            UiNodes.companion.getClass();
            NodeConstructor create = UiNodeOps.create;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(create);
            } else {
                composer.useNode();
            }
            Updaters.set(UiNodeOps.setPolicy, composer, columnPolicy);
            Updaters.set(UiNodeOps.setLocals, composer, locals);
            Updaters.set(UiNodeOps.setKeyHash, composer, Integer.valueOf(keyHash));
            Updaters.update(composer, UiNodeOps.onKeyHash);
            Updaters.set(UiNodeOps.setModifier, composer, materialized);
            VectorIcon icon = UiCommon.warningIcon;
            // The warning icon is built on first use and cached in UiCommon.warningIcon, so later
            // calls skip the path construction.
            if (icon == null) {
                IconBuilder builder = new IconBuilder("Filled.Warning", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillRule = FillRules.nonZero;
                SolidBrush fill = new SolidBrush(ColorMath.defaultFill);
                PathSketch path = new PathSketch();
                // In a 24-unit box, this traces a triangle from (1,21) right by 22 to (23,21), up
                // to (12,2) and back to the start.
                path.moveTo(1.0f, 21.0f);
                path.horizontalBy(22.0f);
                path.lineTo(12.0f, 2.0f);
                path.lineTo(1.0f, 21.0f);
                path.close();
                // A 2-by-2 square spanning x 11 to 13 and y 16 to 18, drawn inside the triangle.
                path.moveTo(13.0f, 18.0f);
                path.horizontalBy(-2.0f);
                path.verticalBy(-2.0f);
                path.horizontalBy(2.0f);
                path.verticalBy(2.0f);
                path.close();
                // A 2-by-4 bar spanning x 11 to 13 and y 10 to 14, above the square.
                path.moveTo(13.0f, 14.0f);
                path.horizontalBy(-2.0f);
                path.verticalBy(-4.0f);
                path.horizontalBy(2.0f);
                path.verticalBy(4.0f);
                path.close();
                IconBuilder.addPath(builder, path.nodes, fill);
                icon = builder.build();
                UiCommon.warningIcon = icon;
            }
            CompositionKey colorsKey = ColorLocals.colors;
            long errorColor = ((ColorPalette) composer.consume(colorsKey)).errorColor;
            EmptyModifier empty = EmptyModifier.INSTANCE;
            // The icon is 48 square with 16 of bottom padding and is tinted with the palette's
            // error color.
            IconViews.icon(icon, null, Paddings.sides(Sizes.size(empty, 48.0f), 0.0f, 0.0f, 0.0f, 16.0f, 7), errorColor, composer, 432, 0);
            String title = StringRes.get(R.string.definition_error, composer);
            CompositionKey typographyKey = TypeLocals.typography;
            TextStyleSpec bodyStyle = ((TypeScale) composer.consume(typographyKey)).bodyStyle;
            Texts.text(title, null, ((ColorPalette) composer.consume(colorsKey)).errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
            UiCommon.spacer(composer, Sizes.height(empty, 8.0f));
            TextStyleSpec captionStyle = ((TypeScale) composer.consume(typographyKey)).captionStyle;
            // dirty & 14 forwards the caption literal's change bits to this text call.
            Texts.text("Load definition failed, API error", null, ((ColorPalette) composer.consume(colorsKey)).secondaryTextColor, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, captionStyle, composer, dirty & 14, 0, 130042);
            UiCommon.spacer(composer, Sizes.height(empty, 16.0f));
            // onRetry's flags move from the 16/32 slot to the 2/4 slot, so a changed onRetry (32)
            // becomes 32 >> 3 = 4, matching its first-argument position.
            oa0.b(onRetry, null, false, null, null, null, null, DefinitionLambdas.retryContent, composer, (dirty >> 3) & 14 | 805306368, 510);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Restart block storing onRetry, modifier and changed for rerunning this panel.
            restartScope.updateBlock = new GroupRestarter(onRetry, modifier, changed, 22);
        }
    }

    public static final void showDefinitionScreen(String word, String dictionaryId, boolean loadOption, boolean adaptiveRows, Action onBack, sg2 onSelect, Action onAction, DefinitionSettings settings, boolean primaryOption, boolean secondaryOption, sg2 onItemAction, Action onClose, UiComposer composer, int changed) {
        // Compared with each rememberedValue result to detect a slot that holds nothing yet.
        EmptySlot empty = SlotMarkers.empty;
        // Null checks on dictionaryId and onBack throw NullPointerException before the group
        // starts.
        dictionaryId.getClass();
        onBack.getClass();
        composer.startRestartGroup(275321110);
        // Ten parameters fill the first int at three bits each above bit 0, so the last three go
        // into dirty2 using the same 2/4, 16/32, 128/256 pattern.
        int dirty = (composer.changed(word) ? 4 : 2) | changed | (composer.changed(dictionaryId) ? 32 : 16) | (composer.changedBoolean(loadOption) ? 256 : 128) | (composer.changedBoolean(adaptiveRows) ? 2048 : 1024) | (composer.changedInstance(onBack) ? 16384 : 8192) | (composer.changedInstance(onSelect) ? 131072 : 65536) | (composer.changedInstance(onAction) ? 8388608 : 4194304) | (composer.changedInstance(settings) ? 67108864 : 33554432) | (composer.changedBoolean(primaryOption) ? 536870912 : 268435456);
        int dirty2 = (composer.changedBoolean(secondaryOption) ? 4 : 2) | (composer.changedInstance(onItemAction) ? 32 : 16) | (composer.changedInstance(onClose) ? 256 : 128);
        // The body is skipped only when every parameter in both ints reports unchanged and bit 0
        // is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 306783379) != 306783378 || (dirty2 & 147) != 146)) {
            // The view-model key is built from dictionaryId, ":" and word, so each dictionary and
            // word pair is looked up under its own key.
            String key = StringUtils2.concat(dictionaryId, ":", word);
            ViewModelOwner owner = (ViewModelOwner) composer.consume(ViewModelOwnerLocal.key);
            // Without an owner, CoroutineErrors.raise is called and the function returns before
            // building any UI.
            if (owner == null) {
                CoroutineErrors.raise("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            OwnerExtras extras = LifecycleHooks.extrasOf(owner);
            DefinitionViewModel viewModel = (DefinitionViewModel) ScreenKit.obtain(ClassRefs.factory.of(DefinitionViewModel.class), owner, key, extras, composer);
            StateFlowBox state = viewModel.state;
            Object current = state.value;
            Object none = StateFlowBox.NONE;
            // StateFlowBox.NONE means no value yet, so it is mapped to null.
            Object initial = current == none ? null : current;
            LifecycleOwnerRef lifecycleOwner = (LifecycleOwnerRef) composer.consume(LifecycleLocal.key);
            Object remembered = composer.rememberedValue();
            // The UI state holder is created once, seeded from the view model's current value with
            // NONE treated as null, and then reused on later passes.
            if (remembered == empty) {
                if (state.value != none) {
                    initial = state.value;
                    if (initial == none) {
                        initial = null;
                    }
                }
                remembered = StateUtils.newState(initial);
                composer.updateRememberedValue(remembered);
            }
            dd4 uiState = (dd4) remembered;
            boolean collectorChanged = composer.changedInstance(state) | composer.changedInstance(lifecycleOwner);
            Object collector = composer.rememberedValue();
            // The collector is rebuilt when either the state object or the lifecycle owner changes
            // instance, so observation follows the current pair.
            if (collectorChanged || collector == empty) {
                collector = new StateCollector(10, state, lifecycleOwner, uiState);
                composer.updateRememberedValue(collector);
            }
            LifecycleHooks.observe(state, lifecycleOwner, (sg2) collector, composer);
            boolean tallScreen;
            // Each branch has its own replace group, so the slot layout stays consistent when
            // adaptiveRows flips.
            if (adaptiveRows) {
                composer.startReplaceGroup(-1704318055);
                tallScreen = ((Configuration) composer.consume(AndroidLocals.configuration)).screenHeightDp >= 600;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1294250916);
                composer.endGroup(false);
                tallScreen = false;
            }
            // For example, with adaptiveRows on and a screen height of 720dp, tallScreen is true
            // and rowCount is 4. With adaptiveRows off, rowCount is always 5.
            int rowCount = tallScreen ? 4 : 5;
            Object[] keys = {word, loadOption, dictionaryId, rowCount};
            // The slot tests read the dirty bits directly: (dirty & 112) == 32 means dictionaryId
            // changed, (dirty & 14) == 4 word, (dirty & 896) == 256 loadOption. A changed view
            // model or rowCount also triggers a rebuild.
            boolean loaderChanged = (dirty & 112) == 32 | composer.changedInstance(viewModel) | (dirty & 14) == 4 | (dirty & 896) == 256 | composer.changedInt(rowCount);
            Object loader = composer.rememberedValue();
            if (loaderChanged || loader == empty) {
                loader = new DefinitionLoader(dictionaryId, viewModel, word, loadOption, rowCount, null);
                composer.updateRememberedValue(loader);
            }
            dh2 loadBlock = (dh2) loader;
            EffectContext effectContext = composer.effectContext;
            boolean keysChanged = false;
            // A change to any of word, loadOption, dictionaryId or rowCount stores a new
            // EffectLauncher with the current loader.
            for (Object keyPart : Arrays.copyOf(keys, 4)) {
                keysChanged |= composer.changed(keyPart);
            }
            Object effect = composer.rememberedValue();
            if (keysChanged || effect == empty) {
                composer.updateRememberedValue(new EffectLauncher(effectContext, loadBlock));
            }
            Object context = composer.consume(AndroidLocals.context);
            context.getClass();
            // The context is cast to Activity, which throws ClassCastException if it is not one.
            Activity activity = (Activity) context;
            // The scaffold receives a top section built from word and the back and action
            // callbacks, a second section built from tallScreen and the activity, and main content
            // with the screen's remaining state and callbacks.
            ScreenKit.scaffold(null, ComposableLambdas.remembered(-659472934, new DefinitionSensorListener(word, onBack, onAction), composer), ComposableLambdas.remembered(1156014555, new ActivityLambda(tallScreen, activity, 6), composer), null, null, 0, 0L, 0L, null, ComposableLambdas.remembered(1913081509, new AdLoadingContent(word, settings, primaryOption, secondaryOption, onItemAction, onClose, rowCount, onSelect, activity, viewModel, uiState), composer), composer, 805306800, 505);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Restart block storing all twelve arguments and changed.
            restartScope.updateBlock = new DefinitionScreenRestarter(word, dictionaryId, loadOption, adaptiveRows, onBack, onSelect, onAction, settings, primaryOption, secondaryOption, onItemAction, onClose, changed);
        }
    }

    public static final String unescapeHtml(String text) {
        if (f86.z0(text, '&')) {
            // Replacements run in turn on text that has already been replaced, so the output
            // follows the map's iteration order. For example, "say &quot;hi&quot;" becomes say
            // "hi".
            for (Map.Entry entry : (Set<Map.Entry>) htmlEntities.entrySet()) {
                text = TextReplacer.replaceAll(text, (String) entry.getKey(), (String) entry.getValue(), false);
            }
        }
        return text;
    }
}
