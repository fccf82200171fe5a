/*
 * Dispatches on variant to one of several composable bodies or callbacks, each reading its
 * captured values from first, second and third with casts fixed per variant. invoke receives the
 * composer or a callback argument in arg, and change flags or a search term in flags. Variants 0,
 * 2, 3, 6 and 9 forward to a composable function; 1, 5, 8 and the default branch build layout
 * themselves; 4 toggles a favorite; 7 drags a slider. Each constructor must store values in the
 * slots the chosen variant reads.
 */
package unnamed;

import android.content.Context;

import com.cydaren.scrabbleexpert.free.R;
import com.cydaren.wordexpert.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// Several composable lambdas and callbacks share this class; the variant picks the body.
public final class ComposeLambda implements Function2 {
   /**
    * Values 0 to 9 select a case; any other value, including the 10 set by the first constructor,
    * runs the default branch.
    */
   public final int variant;
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * Stores iconAction in second and descriptionAction in third, the crossed order in which the
    * default branch reads them back.
    */
   public ComposeLambda(String text, ValueProvider descriptionAction, ValueProvider iconAction) {
      this.variant = 10;
      this.first = text;
      this.third = descriptionAction;
      this.second = iconAction;
   }

   @Override
   public final Object invoke(Object arg, Object flags) {
      switch (this.variant) {
         case 0: {
            String text = (String)this.first;
            String label = (String)this.second;
            ValueProvider action = (ValueProvider)this.third;
            UiComposer composer = (UiComposer)arg;
            // The flags argument is ignored here and a fixed source id is passed instead.
            ComposerHelpers.showItem(text, label, action, composer, ComposeFlags.sourceId(385));
            return Unit.INSTANCE;
         }
         case 1: {
            Modifier modifier = (Modifier)this.first;
            ActorRef state = (ActorRef)this.second;
            Content content = (Content)this.third;
            UiComposer composer = (UiComposer)arg;
            int changed = (Integer)flags;
            // Only the low two bits of the change flags matter: changed 2 passes 0 and false,
            // while changed 3 passes 1 and true. When shouldExecute returns false, the whole body
            // is skipped via skipToGroupEnd.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               Object handler = composer.rememberedValue();
               // The click handler is created once, on the first pass when nothing is remembered,
               // and reused on later passes because state is never compared here.
               if (handler == ComposerCompanion.EMPTY) {
                  handler = new ClickHandler(state, 0);
                  composer.updateRememberedValue(handler);
               }

               // The remembered handler is attached to the modifier before that modifier is
               // applied to the node.
               Modifier clickable = TextStyleApplier.applyHandler(modifier, (Function1)handler);
               LayoutPolicy policy = AlignmentPolicies.forAlignment(ColorSchemes.defaultAlignment, true);
               // The composition id's hash is stored on the node under hashKey.
               int keyHash = Long.hashCode(composer.compositionId);
               LocalValueMap locals = composer.getLocalValues();
               Modifier applied = ComposeBuilders.applyModifier(composer, clickable);
               composer.startDefaults();
               // A new node is created while inserting; otherwise the existing node is reused, and
               // the property sets below apply to whichever one is current.
               if (composer.inserting) {
                  composer.createNode(ComposeLocals.nodeFactory);
               } else {
                  composer.useNode();
               }

               ComposerHelpers.set(ComposeLocals.policyKey, composer, policy);
               ComposerHelpers.set(ComposeLocals.contextKey, composer, locals);
               ComposerHelpers.set(ComposeLocals.hashKey, composer, keyHash);
               ComposerHelpers.end(composer, ComposeLocals.hashFlag);
               ComposerHelpers.set(ComposeLocals.modifierKey, composer, applied);
               // Content runs inside the node's group, which endGroup(true) then closes, so this
               // start and end pairing must stay balanced.
               content.invoke(composer, Integer.valueOf(0));
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 2: {
            Modifier modifier = (Modifier)this.first;
            WordScreenArgs args = (WordScreenArgs)this.second;
            Content content = (Content)this.third;
            UiComposer composer = (UiComposer)arg;
            ScreenComposables.Screen(modifier, args, content, composer, ComposeFlags.sourceId(3079));
            return Unit.INSTANCE;
         }
         case 3: {
            Modifier modifier = (Modifier)this.first;
            PaywallState paywallState = (PaywallState)this.second;
            Content content = (Content)this.third;
            UiComposer composer = (UiComposer)arg;
            PaywallComposables.showPaywall(modifier, paywallState, content, composer, ComposeFlags.sourceId(0x181));
            return Unit.INSTANCE;
         }
         case 4: {
            MainActivity activity = (MainActivity)this.first;
            Context context = (Context)this.second;
            ActorRef favoritesState = (ActorRef)this.third;
            // Here arg is the search type and flags is the search term. Each favorites entry is a
            // pair whose first element is itself a (type, term) pair, matched by identity on type
            // and by areEqual on term.
            SearchType type = (SearchType)arg;
            String term = (String)flags;
            int mode = MainActivity.defaultMode;
            Iterable favorites = (Iterable)(List)favoritesState.getValue();
            boolean exists = false;
            // An empty collection skips the scan and leaves exists false.
            if (!(favorites instanceof Collection) || !((Collection)favorites).isEmpty()) {
               for (Object entry : favorites) {
                  Pair key = (Pair)((Pair)entry).first;
                  if (key.first == type && SearchHelpers.areEqual(key.second, term)) {
                     exists = true;
                     break;
                  }
               }
            }

            // Only additions are limited. A user who is neither pro nor rewarded and already has 5
            // favorites is blocked: the fifth add succeeds, while the sixth logs a blocked event,
            // shows a prompt and returns without changing the list. Removals always pass.
            if (!exists) {
               ProVersionManager pro = activity.pro;
               if (pro == null) {
                  SearchHelpers.throwUninitialized("pro");
                  throw null;
               }

               // Free users may keep only a limited number of favorites.
               if (!pro.isProOrRewarded() && ((List)favoritesState.getValue()).size() >= 5) {
                  Pair[] blockedParams = new Pair[2];
                  blockedParams[0] = new Pair("reason", "favorites");
                  Long limit = 5L;
                  blockedParams[1] = new Pair("limit", limit);
                  Analytics.logEvent(context, "search_blocked_pro", MapUtils.mapOf(blockedParams));
                  ProVersionManager proManager = activity.pro;
                  if (proManager == null) {
                     SearchHelpers.throwUninitialized("pro");
                     throw null;
                  }

                  // The prompt message is formatted with the same limit of 5.
                  String message = activity.getString(R.string.premium_msg_favorites_limited, Integer.valueOf(5));
                  proManager.showProPrompt(message, "favorites");
                  return Unit.INSTANCE;
               }
            }

            String event;
            if (exists) {
               event = "favorite_remove";
            } else {
               event = "favorite_add";
            }

            Pair[] params = new Pair[2];
            // The event is logged before the list changes, with the type's string form as the item
            // id.
            String itemId = type.toString();
            params[0] = new Pair("item_id", itemId);
            params[1] = new Pair("search_term", term);
            Analytics.logEvent(context, event, MapUtils.mapOf(params));
            ArrayList updated;
            if (exists) {
               Iterable current = (Iterable)(List)favoritesState.getValue();
               updated = new ArrayList<>();
               // Every matching entry is dropped, so duplicates of the same type and term are
               // removed together.
               for (Object entry : current) {
                  Pair key = (Pair)((Pair)entry).first;
                  if (key.first == type && SearchHelpers.areEqual(key.second, term)) {
                     continue;
                  }

                  updated.add(entry);
               }
            } else {
               Collection current = (Collection)(List)favoritesState.getValue();
               Pair key = new Pair(type, term);
               // New entries carry null as their second element.
               updated = AssistedSpeedUtils.plus(current, new Pair(key, null));
            }

            // Writing the list back through setValue is what updates favoritesState in both
            // branches.
            favoritesState.setValue(updated);
            return Unit.INSTANCE;
         }
         case 5: {
            List plans = (List)this.first;
            PlanInfo selected = (PlanInfo)this.second;
            ProVersionManager pro = (ProVersionManager)this.third;
            UiComposer composer = (UiComposer)arg;
            int changed = (Integer)flags;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // The outer column uses 12 and the inner benefit column uses 6 in their BorderSpec,
               // both aligned to the start.
               BorderSpec outerSpacing = new BorderSpec(12.0F, new Corner(7));
               ShapeSpec outerColumn = ShapeDefaults.create(outerSpacing, ColorSchemes.startAlignment, composer, 6);
               int keyHash = Long.hashCode(composer.compositionId);
               LocalValueMap locals = composer.getLocalValues();
               Modifier applied = ComposeBuilders.applyModifier(composer, ModifierCompanion.INSTANCE);
               composer.startDefaults();
               if (composer.inserting) {
                  composer.createNode(ComposeLocals.nodeFactory);
               } else {
                  composer.useNode();
               }

               ComposerHelpers.set(ComposeLocals.policyKey, composer, outerColumn);
               ComposerHelpers.set(ComposeLocals.contextKey, composer, locals);
               ComposerHelpers.set(ComposeLocals.hashKey, composer, keyHash);
               ComposerHelpers.end(composer, ComposeLocals.hashFlag);
               ComposerHelpers.set(ComposeLocals.modifierKey, composer, applied);
               ShapeSpec innerColumn = ShapeDefaults.create(new BorderSpec(6.0F, new Corner(7)), ColorSchemes.startAlignment, composer, 6);
               int innerKeyHash = Long.hashCode(composer.compositionId);
               LocalValueMap innerLocals = composer.getLocalValues();
               Modifier innerApplied = ComposeBuilders.applyModifier(composer, ModifierCompanion.INSTANCE);
               composer.startDefaults();
               if (composer.inserting) {
                  composer.createNode(ComposeLocals.nodeFactory);
               } else {
                  composer.useNode();
               }

               ComposerHelpers.set(ComposeLocals.policyKey, composer, innerColumn);
               ComposerHelpers.set(ComposeLocals.contextKey, composer, innerLocals);
               SharedHelpers.updateKeyHash(innerKeyHash, composer, ComposeLocals.hashKey, composer, ComposeLocals.hashFlag);
               ComposerHelpers.set(ComposeLocals.modifierKey, composer, innerApplied);
               // The word-length benefit is formatted with 15; the other four benefits are plain
               // strings.
               ExceptionUtils.showText(StringResources.format(R.string.premium_benefit_word_length, new Object[]{15}, composer), composer, 0);
               ExceptionUtils.showText(StringResources.get(R.string.premium_benefit_wildcards, composer), composer, 0);
               ExceptionUtils.showText(StringResources.get(R.string.premium_benefit_hooks, composer), composer, 0);
               ExceptionUtils.showText(StringResources.get(R.string.premium_benefit_favorites, composer), composer, 0);
               ExceptionUtils.showText(StringResources.get(R.string.premium_benefit_no_ads, composer), composer, 0);
               // This closes only the inner column; the outer one stays open until the final
               // endGroup(true).
               composer.endGroup(true);
               // Each branch opens its own keyed group and closes it before leaving, so start and
               // end calls stay paired whichever branch runs.
               if (plans.isEmpty()) {
                  composer.startReplaceableGroup(-42752349);
                  String message = StringResources.get(R.string.premium_msg_plans_unavailable, composer);
                  TextStyleSpec labelStyle = ((ThemeTokens)composer.consume(LocalTokens.INSTANCE)).labelStyle;
                  // When no plans are offered, an unavailable message is shown in the label style
                  // and text color, and no terms text follows.
                  PaywallButton.show(message, null, ((TokenSet)composer.consume(TokenSets.INSTANCE)).textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                  composer.endGroup(false);
               } else {
                  composer.startReplaceableGroup(-42469660);
                  composer.startReplaceableGroup(-971200772);
                  for (PlanInfo plan : (List<PlanInfo>)plans) {
                     // With no selected plan, the id is compared with null, so no row is marked
                     // selected.
                     boolean isSelected = plan.id.equals(selected != null ? selected.id : null);
                     boolean multiple = plans.size() > 1;
                     // The row handler is rebuilt when either pro or plan differs from the
                     // previous pass, or when nothing has been remembered yet.
                     boolean invalid = composer.changedInstance(pro) | composer.changedInstance(plan);
                     Object handler = composer.rememberedValue();
                     if (invalid || handler == ComposerCompanion.EMPTY) {
                        handler = new PlanRowHandler(pro, plan);
                        composer.updateRememberedValue(handler);
                     }

                     // multiple tells each row whether more than one plan is offered.
                     ExceptionUtils.showOption(plan, isSelected, (ValueProvider)handler, multiple, composer, 0);
                  }

                  composer.endGroup(false);
                  // With no selected plan, an empty keyed group is still opened and closed, so
                  // both outcomes produce one group here.
                  if (selected == null) {
                     composer.startReplaceableGroup(-41878243);
                     composer.endGroup(false);
                  } else {
                     String trialPeriod = selected.trialPeriod;
                     composer.startReplaceableGroup(-41878242);
                     // A non-empty trial period picks the trial terms, which put the formatDate
                     // result before the period and the formatted price. Otherwise only the period
                     // and price are used.
                     boolean hasTrial = trialPeriod.length() > 0;
                     String priceText = selected.priceText;
                     String periodText = selected.periodText;
                     String terms;
                     if (hasTrial) {
                        composer.startReplaceableGroup(-575107366);
                        terms = StringResources.format(R.string.premium_paywall_terms_trial, new Object[]{ExceptionUtils.formatDate(trialPeriod, composer), periodText, ExceptionUtils.formatPrice(priceText, composer)}, composer);
                        composer.endGroup(false);
                     } else {
                        composer.startReplaceableGroup(-575100586);
                        terms = StringResources.format(R.string.premium_paywall_terms, new Object[]{periodText, ExceptionUtils.formatPrice(priceText, composer)}, composer);
                        composer.endGroup(false);
                     }

                     TextStyleSpec termsStyle = ((ThemeTokens)composer.consume(LocalTokens.INSTANCE)).termsStyle;
                     PaywallButton.show(terms, null, ((TokenSet)composer.consume(TokenSets.INSTANCE)).termsColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, termsStyle, composer, 0, 0, 131066);
                     composer.endGroup(false);
                  }

                  // Closes the plans group opened before the row loop.
                  composer.endGroup(false);
               }

               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 6: {
            String title = (String)this.first;
            Function1 onChange = (Function1)this.second;
            ValueProvider action = (ValueProvider)this.third;
            UiComposer composer = (UiComposer)arg;
            ExceptionUnwrapper.showTitle(ComposeFlags.sourceId(0x181), action, onChange, composer, title);
            return Unit.INSTANCE;
         }
         case 7: {
            Slider position = (Slider)this.first;
            SliderTrack track = (SliderTrack)this.second;
            SliderGesture gesture = (SliderGesture)this.third;
            // Here arg is the target value. The gap from position.value is converted to an offset
            // and scrolled, and only what the scroll consumed, converted back, is added. For
            // example, position 10 with target 30 moves to 25 if the scroll consumes the
            // equivalent of 15.
            float target = (Float)arg;
            long delta = track.toOffset(track.reverseIfNeeded(target - position.value));
            SliderTrack gestureTrack = gesture.track;
            float consumed = track.reverseIfNeeded(track.toFloat(gestureTrack.performScroll(gestureTrack.scope, delta, 1)));
            position.value += consumed;
            return Unit.INSTANCE;
         }
         case 8: {
            List definitions = (List)this.first;
            Palette palette = (Palette)this.second;
            ActorRef state = (ActorRef)this.third;
            UiComposer composer = (UiComposer)arg;
            int changed = (Integer)flags;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // Definitions stack in a column built with 16 in its BorderSpec, one section per
               // definition.
               ShapeSpec column = ShapeDefaults.create(new BorderSpec(16.0F, new Corner(7)), ColorSchemes.startAlignment, composer, 6);
               int keyHash = Long.hashCode(composer.compositionId);
               LocalValueMap locals = composer.getLocalValues();
               Modifier applied = ComposeBuilders.applyModifier(composer, ModifierCompanion.INSTANCE);
               composer.startDefaults();
               if (composer.inserting) {
                  composer.createNode(ComposeLocals.nodeFactory);
               } else {
                  composer.useNode();
               }

               ComposerHelpers.set(ComposeLocals.policyKey, composer, column);
               ComposerHelpers.set(ComposeLocals.contextKey, composer, locals);
               ComposerHelpers.set(ComposeLocals.hashKey, composer, keyHash);
               ComposerHelpers.end(composer, ComposeLocals.hashFlag);
               ComposerHelpers.set(ComposeLocals.modifierKey, composer, applied);
               composer.startReplaceableGroup(2049990762);
               for (WordDefinition definition : (List<WordDefinition>)definitions) {
                  // The handler is rebuilt whenever state has changed since the previous pass.
                  boolean invalid = composer.changed(state);
                  Object handler = composer.rememberedValue();
                  if (invalid || handler == ComposerCompanion.EMPTY) {
                     handler = new ClickHandler(state, 19);
                     composer.updateRememberedValue(handler);
                  }

                  DefinitionUi.showDefinitionSection(definition, palette, (Function1)handler, composer, 0);
               }

               composer.endGroup(false);
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 9: {
            WordDefinition definition = (WordDefinition)this.first;
            Palette palette = (Palette)this.second;
            Function1 onClick = (Function1)this.third;
            UiComposer composer = (UiComposer)arg;
            DefinitionUi.showDefinitionSection(definition, palette, onClick, composer, ComposeFlags.sourceId(0x1));
            return Unit.INSTANCE;
         }
         default: {
            String text = (String)this.first;
            ValueProvider descriptionAction = (ValueProvider)this.third;
            ValueProvider iconAction = (ValueProvider)this.second;
            UiComposer composer = (UiComposer)arg;
            int changed = (Integer)flags;
            // Whether the body runs is decided by the same low two bits of flags as in the other
            // layout variants.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // The three slots are composable lambdas under fixed keys wrapping the text, the
               // description action and the icon action, with the surface shape resolved from
               // theme defaults.
               MaterialSurface.show(ComposableLambdas.create(804787094, new TextRenderer(text, 10, (byte)0), composer), null, ComposableLambdas.create(-813195692, new DescriptionRenderer(descriptionAction, 11, (byte)0), composer), ComposableLambdas.create(616943371, new IconRenderer(iconAction, 6), composer), 0.0F, null, ChainRunner.resolve(ThemeDefaults.shape, composer), composer, 3462, 178);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }

   /**
    * The int argument is not stored, and content goes into third.
    */
   public ComposeLambda(Object first, Object second, ContentFunction content, int ignored, int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.third = content;
   }

   /**
    * Stores the three values as given, so callers must match the casts of the chosen variant.
    */
   public ComposeLambda(int variant, Object first, Object second, Object third) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.third = third;
   }
}
