/*
 * Saves one user setting to SharedPreferences as a coroutine body, with $the_id choosing which
 * setting. The settings are the selected lengths, favorites, theme mode, grid view, word sorting,
 * group sorting, highlight, score display and search bar position. Each run reads the current
 * value from the shared state holder and writes it under a fixed key with apply. The theme, score
 * and search bar cases also set a Firebase Analytics user property. create copies the lambda with
 * the same id and targets for a new continuation, and invoke runs such a copy at once.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cydaren.wordexpert.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class PreferenceSaver extends ArityLambda implements BinaryFunction {
   /**
    * Branch selector. Values 0 to 7 each pick their own case, and any other value falls through to
    * the search bar case.
    */
   public final int $the_id;
   public final SharedPreferences preferences;
   public final MutableStateValue setting;

   public PreferenceSaver(SharedPreferences preferences, MutableStateValue setting, CoroutineContinuation continuation, int id) {
      this.$the_id = id;
      this.preferences = preferences;
      this.setting = setting;
      super(2, continuation);
   }

   @Override
   public final CoroutineContinuation create(Object value, CoroutineContinuation continuation) {
      int id = this.$the_id;
      MutableStateValue setting = this.setting;
      SharedPreferences preferences = this.preferences;
      PreferenceSaver created;
      switch (id) {
         case 0:
            created = new PreferenceSaver(preferences, setting, continuation, 0);
            break;
         case 1:
            created = new PreferenceSaver(preferences, setting, continuation, 1);
            break;
         case 2:
            created = new PreferenceSaver(preferences, setting, continuation, 2);
            break;
         case 3:
            created = new PreferenceSaver(preferences, setting, continuation, 3);
            break;
         case 4:
            created = new PreferenceSaver(preferences, setting, continuation, 4);
            break;
         case 5:
            created = new PreferenceSaver(preferences, setting, continuation, 5);
            break;
         case 6:
            created = new PreferenceSaver(preferences, setting, continuation, 6);
            break;
         case 7:
            created = new PreferenceSaver(preferences, setting, continuation, 7);
            break;
         default:
            created = new PreferenceSaver(preferences, setting, continuation, 8);
      }

      return created;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      UnitValue unit = UnitValue.INSTANCE;
      CoroutineContinuation resumeWith = (CoroutineContinuation) continuation;
      switch (this.$the_id) {
         case 0:
            ((PreferenceSaver) this.create(scope, resumeWith)).invokeSuspend(unit);
            break;
         case 1:
            ((PreferenceSaver) this.create(scope, resumeWith)).invokeSuspend(unit);
            break;
         case 2:
            ((PreferenceSaver) this.create(scope, resumeWith)).invokeSuspend(unit);
            break;
         case 3:
            ((PreferenceSaver) this.create(scope, resumeWith)).invokeSuspend(unit);
            break;
         case 4:
            ((PreferenceSaver) this.create(scope, resumeWith)).invokeSuspend(unit);
            break;
         case 5:
            ((PreferenceSaver) this.create(scope, resumeWith)).invokeSuspend(unit);
            break;
         case 6:
            ((PreferenceSaver) this.create(scope, resumeWith)).invokeSuspend(unit);
            break;
         case 7:
            ((PreferenceSaver) this.create(scope, resumeWith)).invokeSuspend(unit);
            break;
         default:
            ((PreferenceSaver) this.create(scope, resumeWith)).invokeSuspend(unit);
      }

      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.$the_id) {
         case 0: {
            StateValue state = this.setting;
            int stability = MainActivity.stability;
            // SharedPreferences string sets hold only strings, so each number is stored as its
            // decimal text. For example, {4, 5} is saved as {"4", "5"}. The list is presized from
            // the set's size, or 10 when the size is unknown.
            Iterable lengths = (Iterable) (Set) state.getValue();
            ArrayList<String> list = new ArrayList<>(IterableSizes.sizeOrDefault(lengths, 10));
            for (Number number : (Iterable<Number>) lengths) {
               list.add(String.valueOf(number.intValue()));
            }
            Set set = CollectionConversions.toSet(list);
            preferences.edit().putStringSet("selectedLengths", set).apply();
            return UnitValue.INSTANCE;
         }
         case 1: {
            StateValue state = this.setting;
            int stability = MainActivity.stability;
            Iterable favorites = (Iterable) (List) state.getValue();
            ArrayList<String> list = new ArrayList<>(IterableSizes.sizeOrDefault(favorites, 10));
            // Each entry is a pair of (source, word) and a suffix, flattened to "id|word|suffix",
            // or to "id|word" when the suffix is null. For example, source id 3 and word cat with
            // no suffix give "3|cat".
            for (ValuePair entry : (Iterable<ValuePair>) favorites) {
               ValuePair inner = (ValuePair) entry.first;
               String suffix = (String) entry.second;
               FavoriteSource source = (FavoriteSource) inner.first;
               String word = (String) inner.second;
               list.add(suffix != null ? source.id + "|" + word + "|" + suffix : source.id + "|" + word);
            }
            // Turning the list into a set drops duplicate encodings and does not keep the list's
            // order.
            Set set = CollectionConversions.toSet(list);
            preferences.edit().putStringSet("favorites", set).apply();
            return UnitValue.INSTANCE;
         }
         case 2: {
            SharedPreferences.Editor editor = preferences.edit();
            StateValue state = this.setting;
            int stability = MainActivity.stability;
            // apply stores the value in memory at once and writes it to disk in the background,
            // without reporting failure.
            editor.putString("themeMode", (String) state.getValue()).apply();
            String value = (String) this.setting.getValue();
            // Double-checked lazy creation of the shared Analytics.instance under Analytics.lock,
            // so that concurrent runs create only one FirebaseAnalytics. The default app is made
            // active before its context is used.
            if (Analytics.instance == null) {
               synchronized (Analytics.lock) {
                  if (Analytics.instance == null) {
                     FirebaseAppHandle app = FirebaseAppHandle.getDefault();
                     app.ensureActive();
                     Analytics.instance = FirebaseAnalytics.getInstance(app.context);
                  }
               }
            }
            FirebaseAnalytics analytics = Analytics.instance;
            analytics.setUserProperty("theme_mode", value);
            return UnitValue.INSTANCE;
         }
         case 3: {
            SharedPreferences.Editor editor = preferences.edit();
            StateValue state = this.setting;
            int stability = MainActivity.stability;
            editor.putBoolean("isGridView", (Boolean) state.getValue()).apply();
            return UnitValue.INSTANCE;
         }
         case 4: {
            SharedPreferences.Editor editor = preferences.edit();
            StateValue state = this.setting;
            int stability = MainActivity.stability;
            // The sorting choice is stored as its int value field, not as the object itself.
            editor.putInt("wordSorting", ((WordSorting) state.getValue()).value).apply();
            return UnitValue.INSTANCE;
         }
         case 5: {
            SharedPreferences.Editor editor = preferences.edit();
            StateValue state = this.setting;
            int stability = MainActivity.stability;
            // Same pattern as word sorting: the group sorting choice is stored through its int
            // value field.
            editor.putInt("groupSorting", ((GroupSorting) state.getValue()).value).apply();
            return UnitValue.INSTANCE;
         }
         case 6: {
            SharedPreferences.Editor editor = preferences.edit();
            StateValue state = this.setting;
            int stability = MainActivity.stability;
            editor.putBoolean("showHighlight", (Boolean) state.getValue()).apply();
            return UnitValue.INSTANCE;
         }
         case 7: {
            SharedPreferences.Editor editor = preferences.edit();
            StateValue state = this.setting;
            int stability = MainActivity.stability;
            editor.putBoolean("showScore", (Boolean) state.getValue()).apply();
            boolean booleanValue = (Boolean) this.setting.getValue();
            if (Analytics.instance == null) {
               synchronized (Analytics.lock) {
                  if (Analytics.instance == null) {
                     FirebaseAppHandle app = FirebaseAppHandle.getDefault();
                     app.ensureActive();
                     Analytics.instance = FirebaseAnalytics.getInstance(app.context);
                  }
               }
            }
            FirebaseAnalytics analytics = Analytics.instance;
            // String.valueOf turns the flag into the text true or false for the user property.
            analytics.setUserProperty("show_score", String.valueOf(booleanValue));
            return UnitValue.INSTANCE;
         }
         // Any id outside 0 to 7 lands here and saves the search bar position, mirroring it to
         // analytics as in the theme case.
         default: {
            SharedPreferences.Editor editor = preferences.edit();
            StateValue state = this.setting;
            int stability = MainActivity.stability;
            editor.putString("searchBarPosition", (String) state.getValue()).apply();
            String value = (String) this.setting.getValue();
            if (Analytics.instance == null) {
               synchronized (Analytics.lock) {
                  if (Analytics.instance == null) {
                     FirebaseAppHandle app = FirebaseAppHandle.getDefault();
                     app.ensureActive();
                     Analytics.instance = FirebaseAnalytics.getInstance(app.context);
                  }
               }
            }
            FirebaseAnalytics analytics = Analytics.instance;
            analytics.setUserProperty("search_bar_position", value);
            return UnitValue.INSTANCE;
         }
      }
   }
}
