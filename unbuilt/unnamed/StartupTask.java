/*
 * Coroutine body shared by five startup jobs, chosen by kind. Kind 0 reports the active word list,
 * the dictionary language and the app and system display languages to analytics. Kind 1 reports
 * the game name indexed by the font-size preference's e() value. Kind 2 builds the text classifier
 * and stores it on its receiver. Kind 3 returns its receiver. Kind 4 stores a consent ChoiceStyle
 * and loads its bold and regular fonts. create rebuilds the same kind around the same receiver for
 * a new continuation, and invoke runs that copy at once.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.inmobi.cmp.data.model.ChoiceStyle;
import com.cydaren.wordexpert.MainActivity;

import java.util.List;
import java.util.Locale;

public final class StartupTask extends hb6 implements dh2 {
    public final int kind;
    public final Object receiver;

    /**
     * kind picks the branch in all three methods, and the receiver's type must match the cast that
     * branch applies.
     */
    public StartupTask(Object obj, v11 continuation2, int i) {
        super(2, continuation2);
        this.kind = i;
        this.receiver = obj;
    }

    /**
     * Consent constructor that fixes kind at 4; reading ConsentStore.a makes that class initialise
     * first, and the value read is discarded.
     */
    public StartupTask(ChoiceStyle choiceStyle, v11 continuation) {
        super(2, continuation);
        this.kind = 4;
        Application application = ConsentStore.a;
        this.receiver = choiceStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object invokeSuspend;
        // Kinds 0, 1 and 4 always return pv6.a; kinds 2 and 3 return whatever invokeSuspend
        // produced, such as the new classifier or the au5 receiver.
        switch (this.kind) {
            case 0:
                ((StartupTask) create((v31) obj, (v11) obj2)).invokeSuspend(pv6.a);
                return pv6.a;
            case 1:
                ((StartupTask) create((v31) obj, (v11) obj2)).invokeSuspend(pv6.a);
                return pv6.a;
            case 2:
                invokeSuspend = ((StartupTask) create((v31) obj, (v11) obj2)).invokeSuspend(pv6.a);
                break;
            case 3:
                // Kind 3 casts its first argument to au5 rather than v31.
                invokeSuspend = ((StartupTask) create((au5) obj, (v11) obj2)).invokeSuspend(pv6.a);
                break;
            default:
                v31 scope = (v31) obj;
                v11 continuation2 = (v11) obj2;
                Application application = ConsentStore.a;
                // The default branch builds the consent copy directly, the same object create
                // would return for kind 4.
                new StartupTask((ChoiceStyle) this.receiver, continuation2).invokeSuspend(pv6.a);
                return pv6.a;
        }
        return invokeSuspend;
    }

    @Override
    public final v11 create(Object obj, v11 continuation2) {
        switch (this.kind) {
            case 0:
                return new StartupTask((AnagramSearcher) this.receiver, continuation2, 0);
            case 1:
                return new StartupTask((FontSizePreference) this.receiver, continuation2, 1);
            case 2:
                return new StartupTask((CachedTextClassifier) this.receiver, continuation2, 2);
            case 3:
                return new StartupTask((au5) this.receiver, continuation2, 3);
            default:
                Application application = ConsentStore.a;
                return new StartupTask((ChoiceStyle) this.receiver, continuation2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Typeface typeface = null;
        switch (this.kind) {
            case 0:
                hz3.G(obj);
                AnagramSearcher anagramSearcher = (AnagramSearcher) this.receiver;
                anagramSearcher.getClass();
                c51.s().a("active_word_list", anagramSearcher.wordList.b);
                c51.s().a("dict_language", anagramSearcher.wordList.e);
                w62 reporter = z79.s();
                String str = anagramSearcher.wordList.b;
                reporter.a.d("dictionary", str);
                List list = qt3.a;
                Locale appLocale = vn.b().b(0);
                // Falls back to an empty string when there is no app locale or it has no language.
                if (appLocale == null || (str = appLocale.getLanguage()) == null) {
                    str = "";
                }
                String str2 = "";
                String language;
                // The system locale comes from the framework configuration, apart from any
                // app-level locale setting.
                Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);
                if (locale != null && (language = locale.getLanguage()) != null) {
                    str2 = language;
                }
                c51.s().a("display_language", str);
                // Example: app locale fr with system en sends "fr/en"; with no app locale it sends
                // "/en".
                c51.s().a("disp_sys_language", str + "/" + str2);
                return pv6.a;
            case 1:
                hz3.G(obj);
                FontSizePreference fontSizePreference = (FontSizePreference) this.receiver;
                int i = MainActivity.defaultMode;
                int e = fontSizePreference.e();
                // Double-checked lazy creation: the outer test skips the lock once the instance
                // exists, and the inner test under c51.b keeps two threads from both creating it.
                if (c51.a == null) {
                    synchronized (c51.b) {
                        if (c51.a == null) {
                            q62 app = q62.d();
                            app.a();
                            c51.a = FirebaseAnalytics.getInstance(app.a);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = c51.a;
                firebaseAnalytics.getClass();
                // Only values 0 through 9 index GAME_NAMES; any other value, such as -1 or 10,
                // sends an empty string instead.
                firebaseAnalytics.a("game_type", (e < 0 || e >= 10) ? "" : TileScoring.GAME_NAMES[e]);
                return pv6.a;
            case 2:
                hz3.G(obj);
                CachedTextClassifier cachedTextClassifier = (CachedTextClassifier) this.receiver;
                // Assigns the new classifier to the receiver's field and returns that same value
                // as the result.
                return cachedTextClassifier.classifier = jf1.d(cachedTextClassifier.context, cachedTextClassifier.settings);
            case 3:
                hz3.G(obj);
                return (au5) this.receiver;
            default:
                hz3.G(obj);
                Application application = ConsentStore.a;
                ChoiceStyle choiceStyle = (ChoiceStyle) this.receiver;
                choiceStyle.getClass();
                // The style is stored before any font loads, so it is set even when neither font
                // id is given.
                ConsentStore.b = choiceStyle;
                Number boldFont = choiceStyle.getBoldFont();
                // Each typeface stays null when its font id is null or the context is restricted.
                Typeface boldTypeface = null;
                if (boldFont != null) {
                    int boldId = boldFont.intValue();
                    Context boldContext = ConsentStore.b();
                    ThreadLocal boldCache = de5.a;
                    // Fonts are not loaded from a restricted context.
                    if (!boldContext.isRestricted()) {
                        boldTypeface = de5.a(boldContext, boldId, new TypedValue(), 0, null, false, false);
                    }
                }
                Number regularFont = choiceStyle.getRegularFont();
                if (regularFont != null) {
                    int regularId = regularFont.intValue();
                    Context regularContext = ConsentStore.b();
                    ThreadLocal regularCache = de5.a;
                    if (!regularContext.isRestricted()) {
                        typeface = de5.a(regularContext, regularId, new TypedValue(), 0, null, false, false);
                    }
                }
                // Both typefaces are stored together as one pair; for example, a bold id with no
                // regular id gives (bold typeface, null).
                ConsentStore.c = new xh7(boldTypeface, typeface);
                return pv6.a;
        }
    }
}
