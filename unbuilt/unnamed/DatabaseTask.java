/*
 * Deferred database work chosen by kind, with the store taken from the owner's d field in both
 * paths. Kind 0 checks, inside one transaction, whether any event row exists for the given context
 * and returns that as a Boolean. Every other kind hands a TaskDispatcher built with code 18 to the
 * store's h method and returns its result as an Iterable.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class DatabaseTask implements ub6 {
    public final int kind;
    public final p78 owner;
    public final r10 context;

    public DatabaseTask(p78 owner, r10 context, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final Object execute() {
        int kind = this.kind;
        r10 context = this.context;
        p78 owner = this.owner;
        switch (kind) {
            case 0: {
                sh5 store = (sh5) owner.d;
                SQLiteDatabase database = store.a();
                // The transaction covers both the id lookup and the events query; if either throws
                // before setTransactionSuccessful, endTransaction in the finally block rolls the
                // work back.
                database.beginTransaction();
                Boolean result;
                try {
                    // Looks up the stored id for this context; without one there can be no events.
                    Long l = sh5.b(database, context);
                    if (l == null) {
                        result = Boolean.FALSE;
                    } else {
                        // LIMIT 1 stops at the first matching row, so moveToNext is true exactly
                        // when at least one event exists for that id.
                        Cursor cursor = store.a()
                                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                                new String[]{
                                        l.toString()
                                });

                        try {
                            result = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }
                    database.setTransactionSuccessful();
                    return result;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                sh5 store = (sh5) owner.d;
                // getClass serves as a null check on store before it is used.
                store.getClass();
                return (Iterable) store.h(new TaskDispatcher(18, store, context));
            }
        }
    }
}
