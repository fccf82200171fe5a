/*
 * No-argument action whose behavior is fixed by the constructor used. The two-argument constructor
 * sets case 0, which shares text plus a store link for this app through a chooser. The LinkOwner
 * constructor sets case 1, which opens text as a URI with a view intent. Both cases swallow any
 * failure from starting the activity and return pv6.a.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cydaren.scrabbleexpert.free.R;

import java.util.Locale;

public final class ShareOrOpenLambda implements ValueProvider {
    public final int caseId;
    public final Context context;
    public final String text;

    @Override
    public final Object invoke() {
        int caseId = this.caseId;
        pv6 unit = pv6.a;
        String text = this.text;
        Context context = this.context;
        switch (caseId) {
            case 0:
                {
                    String store = context.getString(R.string.app_store);
                    Locale locale = Locale.getDefault();
                    String storeKey = store.toLowerCase(locale);
                    // The configured store name is lower-cased with the default locale before it
                    // is looked up in StoreList.NAMES.
                    int found = ArrayUtils.indexOf(storeKey, StoreList.NAMES);
                    // Unknown stores fall back to the first web prefix
                    int index = found == -1 ? 0 : found;
                    Object[] args = new Object[2];
                    args[0] = text;
                    // web_store_prefixes is indexed by the store's position: a store found at
                    // position 2 uses prefixes[2] and an unknown store uses prefixes[0]. The array
                    // therefore needs an entry for every position the lookup can return.
                    String[] prefixes = context.getResources().getStringArray(R.array.web_store_prefixes);
                    String prefix = prefixes[index];
                    // The link is the chosen prefix followed by the application package name. text
                    // fills both the first format argument and the subject extra.
                    args[1] = StringHelper.concat(prefix, context.getApplicationContext().getPackageName());
                    String shareText = context.getString(R.string.about_share_text, args);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", text);
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                    try {
                        // Wrapping the intent in a chooser lets the user pick the target; any
                        // Throwable from starting it, such as no matching activity, is ignored.
                        context.startActivity(Intent.createChooser(intent, context.getString(R.string.about_share)));
                    } catch (Throwable ignored) {
                    }
                    return unit;
                }
            default:
                try {
                    // Case 1 parses text as a URI and views it; failures are ignored in the same
                    // way.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(text)));
                } catch (Throwable ignored) {
                }

                return unit;
        }
    }

    public ShareOrOpenLambda(LinkOwner owner, Context context, String text) {
        // owner is not stored; only context and text are kept.
        super();
        this.caseId = 1;
        this.context = context;
        this.text = text;
    }

    public ShareOrOpenLambda(Context context, String text) {
        super();
        this.caseId = 0;
        this.context = context;
        this.text = text;
    }
}
