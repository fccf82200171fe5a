/*
 * Emits a badge row through the composer when mode is 0. The row is rounded and padded, optionally
 * clickable through the content provider, holds a label that may be highlighted, and may end in a
 * circular count bubble. The other mode comes from the constructor that takes a changed argument;
 * it calls ComposeUtils.badgeContent with the same fields and freshly derived flags. Every
 * optional part opens and closes a replace group with its own key even when it emits nothing, so
 * each branch produces the same group shape. Each layout node follows the same order: start a
 * reusable node, create or reuse it, apply the setters, then end the group.
 */
package unnamed;

public final class BadgeContentLambda implements TwoArgFunction {
   /**
    * 0 draws the content directly; 1 delegates to ComposeUtils.badgeContent in the default branch
    * of invoke.
    */
   public final int mode;
   public final BadgeItem badge;
   public final boolean withIcon;
   public final boolean animated;
   public final boolean enabled;
   public final boolean showCount;
   public final int size;
   public final ValueProvider contentProvider;

   public BadgeContentLambda(BadgeItem badge,
      boolean withIcon,
      boolean animated,
      boolean enabled,
      boolean showCount,
      int size,
      ValueProvider contentProvider,
      int changed) {
      // The changed argument is accepted but not stored; mode 1 derives its flags at invoke time
      // instead.
      this.mode = 1;
      this.badge = badge;
      this.withIcon = withIcon;
      this.animated = animated;
      this.enabled = enabled;
      this.showCount = showCount;
      this.size = size;
      this.contentProvider = contentProvider;
   }

   public BadgeContentLambda(
      boolean withIcon, ValueProvider contentProvider, boolean animated, BadgeItem badge, boolean enabled, int size, boolean showCount
   ) {
      this.mode = 0;
      this.withIcon = withIcon;
      this.contentProvider = contentProvider;
      this.animated = animated;
      this.badge = badge;
      this.enabled = enabled;
      this.size = size;
      this.showCount = showCount;
   }

   @Override
   public Object invoke(Object composerObj, Object flagsObj) {
      Object result;
      switch (this.mode) {
         case 0:
            UiComposer composer = (UiComposer)composerObj;
            int flags = (Integer)flagsObj;
            // The body is skipped when the composer says nothing needs to run for these flags. For
            // example, flags 2 pass 0 and false to shouldExecute, since 2&1 is 0 and 2&3 equals 2.
            if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
               composer.skipToGroupEnd();
            } else {
               RoundedShape cornerShape = ShapeFactory.roundedCorner(8.0F);
               EmptyUiModifier root = EmptyUiModifier.INSTANCE;
               UiModifier clipped = ModifierExt.clip(root, cornerShape);
               UiModifier clickModifier;
               if (this.withIcon) {
                  // Both branches open a group with their own key and close it, so switching
                  // withIcon keeps the group structure at this position consistent.
                  composer.startReplaceGroup(1981634514);
                  ValueProvider provider = this.contentProvider;
                  boolean providerChanged = composer.changed(provider);
                  Object remembered = composer.rememberedValue();
                  // The click lambda is rebuilt only when the provider changed or nothing was
                  // remembered yet; otherwise the remembered instance is reused.
                  if (providerChanged || remembered == ComposerSentinels.EMPTY) {
                     remembered = new ProviderLambda(provider, 1);
                     composer.updateRememberedValue(remembered);
                  }

                  // The clickable modifier is built on the bare root and joined to the clipped
                  // modifier below with then.
                  clickModifier = ClickableModifiers.clickable(root, false, null, (ValueProvider)remembered, 15);
                  composer.endGroup(false);
               } else {
                  composer.startReplaceGroup(1981635427);
                  composer.endGroup(false);
                  clickModifier = root;
               }

               // Clipping comes first, then the click modifier, and symmetric padding of 8 and 4
               // wraps both.
               UiModifier rowModifier = ModifierExt.paddingSymmetric(clipped.then(clickModifier), 8.0F, 4.0F);
               VerticalAlignment centerVertically = Alignments.CENTER_VERTICAL;
               RowMeasurePolicy rowPolicy = RowLayouts.measurePolicy(ComposeUtils.DEFAULT_ARRANGEMENT, centerVertically, composer, 48);
               // The compound key hash is folded to an int and later stored on the node together
               // with the measure policy, the local map and the materialized modifier.
               int rowHash = Long.hashCode(composer.compoundKeyHash);
               CompositionLocals rowLocals = composer.currentLocalMap();
               UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
               LayoutNodeApi.COMPANION.getClass();
               NodeConstructor constructor = LayoutNodeApiCompanion.CONSTRUCTOR;
               composer.startReusableNode();
               // While inserting, a new node is created with the constructor; otherwise the node
               // already at this position is reused.
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               NodeSetter setMeasurePolicy = LayoutNodeApiCompanion.SET_MEASURE_POLICY;
               NodeUpdates.update(setMeasurePolicy, composer, rowPolicy);
               NodeSetter setLocals = LayoutNodeApiCompanion.SET_LOCAL_MAP;
               NodeUpdates.update(setLocals, composer, rowLocals);
               Integer rowHashValue = rowHash;
               NodeSetter setHash = LayoutNodeApiCompanion.SET_HASH;
               NodeUpdates.update(setHash, composer, rowHashValue);
               HashApplier applyHash = LayoutNodeApiCompanion.APPLY_HASH;
               NodeUpdates.applyHash(composer, applyHash);
               NodeSetter setModifier = LayoutNodeApiCompanion.SET_MODIFIER;
               NodeUpdates.update(setModifier, composer, rowMaterialized);
               BadgeItem item = this.badge;
               StyledText label;
               // animated selects a label highlighted by the item's highlight term and the theme
               // color, with enabled passed through; otherwise the label is plain text.
               if (this.animated) {
                  composer.startReplaceGroup(-1930551242);
                  label = ComposeUtils.highlight(item.label, item.highlightTerm, ComposeUtils.highlightColor(composer), this.enabled);
                  composer.endGroup(false);
               } else {
                  composer.startReplaceGroup(-1930253921);
                  composer.endGroup(false);
                  label = new StyledText(item.label);
               }

               CompositionKey typographyKey = TypographyLocals.LOCAL_TYPOGRAPHY;
               TextStyleSpec bodyStyle = ((TypeScale)composer.consume(typographyKey)).bodyStyle;
               int textSize = this.size;
               // Copies the body typography using size-derived units: TextUnits.sp(size) and a
               // packed value of size times 1.27. For example, size 14 gives 17.78.
               TextStyleSpec labelStyle = TextStyleSpec.copy(
                  bodyStyle,
                  0L,
                  TextUnits.sp(textSize),
                  null,
                  null,
                  0L,
                  TextUnits.pack(textSize * 1.27F, 4294967296L),
                  null,
                  16646141
               );
               FontWeightSpec medium = FontWeightSpec.MEDIUM;
               TextComposables.styledText(label, new WeightModifier(1.0F, true), 0L, 0L, medium, 0L, 0L, 0, false, 0, 0, null, null, labelStyle, composer, 1572864, 0, 262076);
               if (this.showCount) {
                  composer.startReplaceGroup(-1928955610);
                  // The bubble side is the larger of size−3 and 10, plus 6. For example, size 20
                  // gives 17+6=23, and size 11 gives 10+6=16.
                  int reduced = textSize - 3;
                  int boxSize;
                  if (reduced < 10) {
                     boxSize = 10;
                  } else {
                     boxSize = reduced;
                  }

                  boxSize += 6;
                  float boxDp = boxSize;
                  // The square is filled with the badge color in a fully rounded shape, then given
                  // symmetric padding of 3.
                  UiModifier boxModifier = ModifierExt.paddingSymmetricDefault(
                     BackgroundModifiers.background(SizeModifiers.size(root, boxDp, boxDp), ComposeUtils.badgeColor(composer), ShapeFactory.FULLY_ROUNDED),
                     3.0F,
                     0.0F,
                     2
                  );
                  BoxMeasurePolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.CENTER, false);
                  int boxHash = Long.hashCode(composer.compoundKeyHash);
                  CompositionLocals boxLocals = composer.currentLocalMap();
                  UiModifier boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier);
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(constructor);
                  } else {
                     composer.useNode();
                  }

                  NodeUpdates.update(setMeasurePolicy, composer, boxPolicy);
                  NodeUpdates.update(setLocals, composer, boxLocals);
                  // Sets the same hash, local map and modifier on the box node as on the row, here
                  // through a shared helper.
                  InlineHelpers.setCompositeHash(boxHash, composer, setHash, composer, applyHash);
                  NodeUpdates.update(setModifier, composer, boxMaterialized);
                  String countText = String.valueOf(item.count);
                  // The count uses the label typography at the same clamped size, the larger of
                  // size−3 and 10, drawn in bold.
                  TextStyleSpec countStyle = TextStyleSpec.copy(
                     ((TypeScale)composer.consume(typographyKey)).labelStyle, 0L, TextUnits.sp(reduced < 10 ? 10 : reduced), null, null, 0L, 0L, null, 16777213
                  );
                  FontWeightSpec bold = FontWeightSpec.BOLD;
                  TextComposables.plainText(countText, null, ComposeUtils.badgeTextColor(composer), 0L, bold, 0L, null, 0L, 0, false, 1, 0, countStyle, composer, 1572864, 27648, 106426);
                  // endGroup(true) closes the box node first, then endGroup(false) closes the
                  // enclosing showCount replace group, matching the nesting in which they were
                  // opened.
                  composer.endGroup(true);
                  composer.endGroup(false);
               } else {
                  composer.startReplaceGroup(-1928097437);
                  composer.endGroup(false);
               }

               // Closes the row node opened by the first startReusableNode.
               composer.endGroup(true);
            }

            result = VoidResult.INSTANCE;
            break;
         default:
            UiComposer parentComposer = (UiComposer)composerObj;
            ((Integer)flagsObj).getClass();
            // The incoming flags are only null-checked; the delegated call uses flags produced by
            // RecomposeFlags.update(1).
            int updatedFlags = RecomposeFlags.update(1);
            ComposeUtils.badgeContent(this.badge, this.withIcon, this.animated, this.enabled, this.showCount, this.size, this.contentProvider, parentComposer, updatedFlags);
            result = VoidResult.INSTANCE;
      }

      return result;
   }
}
