/*
 * Builds the item lists and message text for a panel from a shared ls7 state, a jp7 provider, a
 * yo7 config and zi7 resources. filterItems assembles one list according to mode: base rows from
 * getPropertyItems and collectErrorItems, a summary row for fields, header rows from
 * buildTranslations and counted rows for the entries of getFilteredMap, then narrows the list by a
 * query. getBooleanValues reruns filterItems with no query to gather the distinct flags, and
 * getMessages joins entry text for one category. Every result is recomputed from state on each
 * call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class DiagnosticsPanel extends n37
{
   public boolean initialized;
   public final ls7 state;
   public final jp7 provider;
   public final yo7 config;
   public final zi7 resources;
   public final yn7 fields;
   public final List group2;
   public final List group1;
   public final List group3;
   public final List group4;
   /**
    * Starts at 1; filterItems compares the raw value with 1, 2 and 3 and also maps it through
    * g31.x to pick the base rows.
    */
   public int mode;
   
   public DiagnosticsPanel(final ls7 state, final jp7 provider, final yo7 config, final zi7 resources, final yn7 fields, final List group1, final List group2, final List group3, final List group4) {
      super();
      // config, resources and all four groups are null-checked through getClass, so a null there
      // throws NullPointerException; fields may be null, and filterItems tests for that.
      config.getClass();
      resources.getClass();
      group1.getClass();
      group2.getClass();
      group3.getClass();
      group4.getClass();
      this.state = state;
      this.provider = provider;
      this.config = config;
      this.resources = resources;
      this.fields = fields;
      this.group1 = group1;
      this.group2 = group2;
      this.group3 = group3;
      this.group4 = group4;
      this.mode = 1;
   }
   
   public final ArrayList filterItems(final String query) {
      query.getClass();
      // g31.x(mode) of 0 combines property rows, error rows and a fields summary; 1 gives error
      // rows, 2 gives property rows, and any other value starts empty.
      final int x = g31.x(this.mode);
      final yn7 fields = this.fields;
      final ls7 state = this.state;
      ArrayList list;
      if (x != 0) {
         if (x != 1) {
            if (x != 2) {
               list = new ArrayList();
            }
            else {
               list = this.getPropertyItems();
            }
         }
         else {
            list = this.collectErrorItems();
         }
      }
      else {
         list = this.getPropertyItems();
         list.addAll(this.collectErrorItems());
         sl7 element;
         // The summary row exists only when fields has a non-empty e set, and it goes to index 0,
         // ahead of the property and error rows.
         if (((fields == null) ? null : fields.e) != null && !fields.e.isEmpty()) {
            final yn7 fields2 = this.fields;
            // true only when every listed id is marked TRUE in state.w
            boolean allGranted = true;
            if (fields2 != null) {
               final Iterator iterator = fields2.e.iterator();
               while (iterator.hasNext()) {
                  final int intValue = ((Number)iterator.next()).intValue();
                  if (!j23.g(state.w.get(intValue), Boolean.TRUE)) {
                     allGranted = false;
                     break;
                  }
               }
            }
            element = new sl7(fields2, allGranted, 0, 4, null, null, 116);
         }
         else {
            element = null;
         }
         if (element != null) {
            list.add(0, element);
         }
      }
      // This h header leads the base rows; list4 is later placed in front of it.
      list.add(0, new sl7(null, null, 3, 0, this.buildTranslations().h, null, 91));
      final ArrayList list4 = new ArrayList();
      // list4 opens with the g header and gets one counted row for each getFilteredMap entry whose
      // count is positive.
      list4.add(0, new sl7(null, null, 3, 0, this.buildTranslations().g, null, 91));
      final LinkedHashMap map = this.getFilteredMap();
      if (map != null) {
         for (final Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
            // count totals the id's appearances: in the e sets of state.a.h entries with null k
            // when mode is 1 or 2, in each purpose list of provider.n.t.a when mode is 1 or 3,
            // plus one when mode is 1 and fields.e holds it. Example: mode 1, id 7 in two e sets,
            // one purpose list and fields.e gives 4.
            final int id = ((rm7)entry.getValue()).a;
            int count = 0;
            final int mode = this.mode;
            dj7 data;
            if ((mode == 1 || mode == 2) && (data = state.a) != null) {
               final LinkedHashMap h = data.h;
               final LinkedHashMap linkedHashMap = new LinkedHashMap();
               for (final Map.Entry entry2 : (Set<Map.Entry>)h.entrySet()) {
                  if (((yn7)entry2.getValue()).k == null) {
                     linkedHashMap.put(entry2.getKey(), entry2.getValue());
                  }
               }
               for (final Map.Entry entry2 : (Set<Map.Entry>)linkedHashMap.entrySet()) {
                  final Set ids = ((yn7)entry2.getValue()).e;
                  int matches;
                  if (ids instanceof Collection && ids.isEmpty()) {
                     matches = 0;
                  }
                  else {
                     final Iterator iterator = ids.iterator();
                     matches = 0;
                     while (iterator.hasNext()) {
                        // A Set holds an id at most once, so each set adds 0 or 1; the negative
                        // check only catches the counter overflowing.
                        if (((Number)iterator.next()).intValue() == id && ++matches < 0) {
                           l92.c0();
                           throw null;
                        }
                     }
                  }
                  count += matches;
               }
            }
            final int mode2 = this.mode;
            if (mode2 == 1 || mode2 == 3) {
               final Iterator iterator = this.provider.n.t.a.iterator();
               while (iterator.hasNext()) {
                  final ArrayList purposeIds = ((mo7)iterator.next()).g;
                  int matches;
                  if (purposeIds.isEmpty()) {
                     matches = 0;
                  }
                  else {
                     matches = 0;
                     // Purpose lists may repeat an id, so a list such as [7, 7] adds 2.
                     for (final Number number : (ArrayList<Number>)purposeIds) {
                        if (number.intValue() == id && ++matches < 0) {
                           l92.c0();
                           throw null;
                        }
                     }
                  }
                  count += matches;
               }
            }
            if (this.mode == 1 && fields != null && fields.e.contains(id)) {
               count++;
            }
            // Entries with a zero count get no row; each row carries the entry, state.s's value
            // for its id, the text from resources.f().d and the count.
            if (count > 0) {
               final yj7 value = (yj7)entry.getValue();
               final Boolean granted = state.s.get(((rm7)entry.getValue()).a);
               final String d = this.resources.f().d;
               final Integer total = count;
               list4.add(new sl7(value, granted, 0, 5, d, total, 4));
            }
         }
      }
      // Final order: g header, counted rows, h header, then the base rows.
      list.addAll(0, list4);
      // A non-empty query keeps only rows whose d is not 5 and whose a.b passes f86.y0 with the
      // query and true; an empty query returns everything.
      if (query.length() > 0) {
         final ArrayList list5 = new ArrayList();
         for (final Object next : list) {
            final sl7 item = (sl7)next;
            if (item.d != 5 && f86.y0(item.a.b, query, true)) {
               list5.add(next);
            }
         }
         list = new ArrayList(list5);
      }
      return list;
   }
   
   /**
    * One row per config.a purpose with a non-empty g list, carrying state.D's value for that
    * purpose's a; purposes with an empty g are skipped.
    */
   public final ArrayList getPropertyItems() {
      final ArrayList list = new ArrayList();
      for (final mo7 purpose : (List<mo7>)this.config.a) {
         if (!purpose.g.isEmpty()) {
            list.add(new sl7(purpose.a(), this.state.D.get(purpose.a), 0, 2, null, null, 116));
         }
      }
      return list;
   }
   
   public final LinkedHashSet getBooleanValues() {
      // Calls filterItems("") so no query filter applies, and keeps each non-null b once in
      // first-seen order; Booleans allow at most two members, e.g. {true, false} when rows
      // disagree.
      final LinkedHashSet<Boolean> set = new LinkedHashSet<Boolean>();
      final Iterator iterator = this.filterItems("").iterator();
      while (iterator.hasNext()) {
         final Boolean b = ((sl7)iterator.next()).b;
         if (b == null) {
            continue;
         }
         set.add(b);
      }
      return set;
   }
   
   /**
    * Empty when state.a is null; otherwise one row per state.a.h entry whose k is null and whose e
    * set is non-empty, carrying the value state.C holds for that entry's a.
    */
   public final ArrayList collectErrorItems() {
      final ArrayList list = new ArrayList();
      final ls7 state = this.state;
      final dj7 a = state.a;
      if (a != null) {
         final LinkedHashMap h = a.h;
         final LinkedHashMap linkedHashMap = new LinkedHashMap();
         for (final Map.Entry next : (Set<Map.Entry>)h.entrySet()) {
            if (((yn7)next.getValue()).k == null) {
               linkedHashMap.put(next.getKey(), next.getValue());
            }
         }
         for (final Map.Entry next2 : (Set<Map.Entry>)linkedHashMap.entrySet()) {
            if (((yn7)next2.getValue()).e.isEmpty()) {
               continue;
            }
            list.add(new sl7((yj7)next2.getValue(), state.C.get(((yn7)next2.getValue()).a), 0, 0, null, null, 124));
         }
      }
      return list;
   }
   
   public final gn7 buildTranslations() {
      final zi7 resources = this.resources;
      // resources.i() runs before f is read; if f is still null, j23.K is called with
      // "translationsText" and the method ends by throwing.
      resources.i();
      final gs7 translations = resources.f;
      if (translations == null) {
         j23.K("translationsText");
         throw null;
      }
      final ol7 texts = translations.a;
      final do7 extraTexts = translations.c;
      return new gn7(texts.r, texts.G, texts.K, texts.L, texts.M, extraTexts.b, texts.Q, texts.q, extraTexts.d, extraTexts.e, resources.b());
   }
   
   public final LinkedHashMap getFilteredMap() {
      // Null when state.a is null; otherwise the entries of state.a.d whose rm7 id is in state.s,
      // kept in d's order.
      final ls7 state = this.state;
      final dj7 a = state.a;
      if (a == null) {
         return null;
      }
      final Map d = a.d;
      final LinkedHashMap linkedHashMap = new LinkedHashMap();
      for (final Map.Entry next : (Set<Map.Entry>)d.entrySet()) {
         if (state.s.contains(((rm7)next.getValue()).a)) {
            linkedHashMap.put(next.getKey(), next.getValue());
         }
      }
      // When state.h is not empty, entries with id 1 are dropped as well.
      if (!state.h.equals("")) {
         final LinkedHashMap linkedHashMap2 = new LinkedHashMap();
         for (final Map.Entry entry : (Set<Map.Entry>)linkedHashMap.entrySet()) {
            if (((rm7)entry.getValue()).a != 1) {
               linkedHashMap2.put(entry.getKey(), entry.getValue());
            }
         }
         return linkedHashMap2;
      }
      return linkedHashMap;
   }
   
   public final String getMessages(final int category, final Set set) {
      Map map = null;
      // Category 0 is rejected by throwing before g31.x is consulted.
      if (category == 0) {
         throw null;
      }
      // g31.x picks the pair: 0 uses group1 with state.a.d, 1 uses group2 with e, 2 uses group3
      // with f, 3 uses group4 with g, and 4 uses the passed set itself with j; any other value
      // calls sn7.b() and returns null.
      final int x = g31.x(category);
      final ls7 state = this.state;
      Set allowed;
      if (x != 0) {
         if (x != 1) {
            if (x != 2) {
               if (x != 3) {
                  if (x != 4) {
                     sn7.b();
                     return null;
                  }
                  allowed = ar0.u1(set);
                  final dj7 data = state.a;
                  if (data != null) {
                     map = data.j;
                  }
               }
               else {
                  allowed = ar0.u1(this.group4);
                  final dj7 data = state.a;
                  if (data != null) {
                     map = data.g;
                  }
               }
            }
            else {
               allowed = ar0.u1(this.group3);
               final dj7 data = state.a;
               if (data != null) {
                  map = data.f;
               }
            }
         }
         else {
            allowed = ar0.u1(this.group2);
            final dj7 data = state.a;
            if (data != null) {
               map = data.e;
            }
         }
      }
      else {
         allowed = ar0.u1(this.group1);
         final dj7 data = state.a;
         if (data != null) {
            map = data.d;
         }
      }
      // A TreeSet iterates in ascending order, so the ids in sorted are matched against allowed
      // lowest first.
      final TreeSet sorted = new TreeSet();
      ar0.n1(set, sorted);
      final ArrayList selected = new ArrayList();
      for (final Object item : sorted) {
         if (allowed.contains((Integer)item)) {
            selected.add(item);
         }
      }
      String format = "";
      for (final Integer id : (ArrayList<Integer>)selected) {
         // Without state.a the map stays null and every id is skipped, so the result is the empty
         // string.
         if (map == null) {
            continue;
         }
         // Keys are the decimal text of the id, so id 12 looks up "12"; an id with no entry adds
         // no line.
         final yj7 entry = (yj7)map.get(String.valueOf(id));
         if (entry == null) {
            continue;
         }
         format = new StringBuilder(format).append(String.format("", Arrays.copyOf(new Object[] { entry.b }, 1))).append('\n').toString();
      }
      return format;
   }
}
