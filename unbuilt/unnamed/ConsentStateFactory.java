/*
 * Builds the rows of a consent screen from the shared CmpState, the portal settings and the id
 * lists given to the constructor. The vendor and purpose builders keep refs that have a recorded
 * consent, drop ids already covered by the selected stacks, and count how often active vendors and
 * the settings reference each id. Only ids with a positive count become rows. The
 * legitimate-interest builder does the same counting without consent values or stack filtering,
 * and the stack builder gives each selected stack that is in use a consent-state label. The two
 * blocked-id sets are filled on first use and then reused by later calls on the same instance.
 */
package unnamed;

import com.inmobi.cmp.core.model.portalconfig.PrivacyEncodingMode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ConsentStateFactory extends ConsentModelBase {

    /**
     * Shared consent state read by every build method; when its stacks field is null the ref-based
     * sections add nothing, so buildVendorItems, buildPurposeItems, buildFeatureItems and
     * buildStackItems all return empty lists.
     */
    public final CmpState cmpState;
    public final PortalConfig portalConfig;
    public final ConsentSource consentSource;
    /**
     * Vendor returned by createAllVendorsItem; when it is null that method returns null.
     */
    public final VendorEntry sourceVendor;
    public final EncodingCallback encodingCallback;
    public final ResourceProvider resourceProvider;
    public final List consentVendorIds;
    /**
     * Extra vendor ids accepted by buildFeatureItems alongside settings.legIntVendorIds.
     */
    public final List legIntVendorIds;
    /**
     * Extra feature ids accepted by buildFeatureItems alongside settings.legIntFeatureIds.
     */
    public final List legIntPurposeIds;
    /**
     * Ids of the selected stacks, used as string keys into stacks.purposeEntries both to fill the
     * blocked sets and to choose which stacks buildStackItems shows.
     */
    public final List purposeIds;
    public final ConsentOptions options;
    /**
     * Vendor ids covered by the selected stacks' legIntVendorIds, filled by buildVendorItems while
     * the set is empty. Because it is an instance field, later calls reuse the first fill; if the
     * stacks contribute no ids it stays empty and the fill loop runs again for every entry.
     */
    public final LinkedHashSet blockedVendorIds;
    /**
     * Purpose ids covered by the selected stacks' featureIds, filled by buildPurposeItems under
     * the same rule as blockedVendorIds.
     */
    public final LinkedHashSet blockedPurposeIds;

    public final ResultCollector collector;

    public ConsentStateFactory(CmpState cmpState, PortalConfig portalConfig, ConsentSource consentSource,
                               VendorEntry sourceVendor, EncodingCallback encodingCallback,
                               ResourceProvider resourceProvider, ArrayList consentVendorIds,
                               List legIntVendorIds, List legIntPurposeIds, List purposeIds,
                               ConsentOptions options) {
        this.cmpState = cmpState;
        this.portalConfig = portalConfig;
        this.consentSource = consentSource;
        this.sourceVendor = sourceVendor;
        this.encodingCallback = encodingCallback;
        this.resourceProvider = resourceProvider;
        this.consentVendorIds = consentVendorIds;
        this.legIntVendorIds = legIntVendorIds;
        this.legIntPurposeIds = legIntPurposeIds;
        this.purposeIds = purposeIds;
        this.options = options;
        // Both blocked sets start empty so that the first build call computes them; a
        // LinkedHashSet ignores an id repeated across several stacks.
        this.blockedVendorIds = new LinkedHashSet();
        this.blockedPurposeIds = new LinkedHashSet();
        this.collector = new ResultCollector();
    }

    /**
     * Returns an item for sourceVendor only when key is exactly "ALL_VENDORS", sourceVendor is
     * non-null and consentedIds holds state; otherwise it returns null. key must be non-null
     * because equals is called on it.
     */
    public final ConsentItem createAllVendorsItem(String key, Set consentedIds, int state) {
        if (!key.equals("ALL_VENDORS")) return null;
        ItemModel vendor = sourceVendor;
        if (vendor == null) return null;
        // state is boxed to Integer for contains, so a set holding Long or other Number types will
        // not match it.
        if (!consentedIds.contains(state)) return null;
        return new ConsentItem(vendor, null, 4, 10, vendor.name, null, 82);
    }

    /**
     * Builds one item per vendor ref that has a consent entry, is not covered by a selected stack
     * and is referenced at least once, then appends the result of buildPurposeItems, so vendor
     * rows always come before purpose rows.
     */
    public final ArrayList buildVendorItems() {
        PortalSettings settings = portalConfig.settings;
        ArrayList items = new ArrayList();

        CmpState cs = cmpState;
        StackCollection sc = cs.stacks;
        if (sc != null) {
            Map vendorRefs = sc.vendorRefs;
            LinkedHashMap filtered = new LinkedHashMap();
            // First pass keeps refs whose id has an entry in vendorConsents; LinkedHashMap keeps
            // the original iteration order for the later passes.
            for (Map.Entry entry : (Set<Map.Entry>) vendorRefs.entrySet()) {
                if (cs.vendorConsents.contains(((VendorIdRef) entry.getValue()).id)) {
                    filtered.put(entry.getKey(), entry.getValue());
                }
            }
            LinkedHashMap filtered2 = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) filtered.entrySet()) {
                // The empty check runs for each entry, but once the set holds ids the fill is
                // skipped; a stack id missing from purposeEntries contributes nothing.
                Set blocked = blockedVendorIds;
                if (blocked.isEmpty()) {
                    // Collect the ids already covered by the selected stacks
                    Iterator stackIterator = purposeIds.iterator();
                    while (stackIterator.hasNext()) {
                        int stackId = ((Number) stackIterator.next()).intValue();
                        StackCollection current = cs.stacks;
                        PurposeEntry stack;
                        Collection stackIds;
                        if (current != null && (stack = (PurposeEntry) current.purposeEntries.get(String.valueOf(stackId))) != null) {
                            stackIds = stack.legIntVendorIds;
                        } else {
                            stackIds = null;
                        }
                        // A stack whose legIntVendorIds is null adds nothing, so addAll never
                        // receives null.
                        if (stackIds == null) {
                            stackIds = EmptyCollection.INSTANCE;
                        }
                        blocked.addAll(stackIds);
                    }
                }
                // Ids covered by any selected stack are dropped here.
                if (!blocked.contains(((VendorIdRef) entry.getValue()).id)) {
                    filtered2.put(entry.getKey(), entry.getValue());
                }
            }
            // count sums three sources: active vendors whose vendorRefIds hold the id, every
            // occurrence of the id in each settings.purposes entry, and every occurrence in
            // vendorOverrides. Example: id 7 listed by two active vendors, appearing twice in one
            // purposes entry and once in vendorOverrides gives 2 + 2 + 1 = 5.
            for (Map.Entry entry : (Set<Map.Entry>) filtered2.entrySet()) {
                int state = ((VendorIdRef) entry.getValue()).id;
                StackCollection sc2 = cs.stacks;
                int count;
                if (sc2 == null) {
                    count = 0;
                } else {
                    // Only vendors that have not been removed are counted
                    LinkedHashMap active = new LinkedHashMap();
                    for (Map.Entry vendorEntry : (Set<Map.Entry>) sc2.vendorEntries.entrySet()) {
                        if (((VendorEntry) vendorEntry.getValue()).removed == null) {
                            active.put(vendorEntry.getKey(), vendorEntry.getValue());
                        }
                    }
                    count = 0;
                    for (Map.Entry vendorEntry : (Set<Map.Entry>) active.entrySet()) {
                        Set refIds = ((VendorEntry) vendorEntry.getValue()).vendorRefIds;
                        int matches;
                        if (refIds.isEmpty()) {
                            matches = 0;
                        } else {
                            Iterator it = refIds.iterator();
                            matches = 0;
                            while (it.hasNext()) {
                                // Each increment is checked for wrap-around; a count that turns
                                // negative raises an overflow error through CollectionChecks
                                // instead of continuing.
                                if (((Number) it.next()).intValue() == state && ++matches < 0) {
                                    CollectionChecks.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        count += matches;
                    }
                }
                // Each purposes entry adds every occurrence of the id in its ids list, so a
                // duplicate inside one list counts more than once.
                Iterator iter2 = settings.purposes.entries.iterator();
                while (iter2.hasNext()) {
                    ArrayList pidRef = ((PurposeRef) iter2.next()).ids;
                    int matches;
                    if (pidRef.isEmpty()) {
                        matches = 0;
                    } else {
                        matches = 0;
                        for (Number number : (ArrayList<Number>) pidRef) {
                            if (number.intValue() == state && ++matches < 0) {
                                CollectionChecks.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    count += matches;
                }
                Iterator override = settings.vendorOverrides.iterator();
                while (override.hasNext()) {
                    if (((Number) override.next()).intValue() == state) {
                        count++;
                    }
                }
                // Only ids with a positive count become items; each item carries the id's value
                // from vendorConsents, the text resources and the count.
                if (count > 0) {
                    items.add(new ConsentItem((ItemModel) entry.getValue(), cs.vendorConsents.get(((VendorIdRef) entry.getValue()).id), 0, 5,
                            resourceProvider.getTextResources().texts, Integer.valueOf(count), 20));
                }
            }
        }

        items.addAll(buildPurposeItems());
        return items;
    }

    /**
     * Applies the buildVendorItems pipeline to purposes: featureRefs are filtered by
     * purposeConsents, ids from the stacks' featureIds go into blockedPurposeIds, and counts come
     * from active vendors' featureRefIds plus settings.consentIds. buildVendorItems calls it too,
     * so each such call rebuilds this list while reusing blockedPurposeIds.
     */
    public final ArrayList buildPurposeItems() {
        ArrayList items = new ArrayList();

        CmpState cs = cmpState;
        StackCollection sc = cs.stacks;
        if (sc != null) {
            Map featureRefs = sc.featureRefs;
            LinkedHashMap filtered = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) featureRefs.entrySet()) {
                if (cs.purposeConsents.contains(((FeatureRef) entry.getValue()).id)) {
                    filtered.put(entry.getKey(), entry.getValue());
                }
            }
            LinkedHashMap filtered2 = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) filtered.entrySet()) {
                Set blocked = blockedPurposeIds;
                if (blocked.isEmpty()) {
                    // Collect the ids already covered by the selected stacks
                    Iterator stackIterator = purposeIds.iterator();
                    while (stackIterator.hasNext()) {
                        int stackId = ((Number) stackIterator.next()).intValue();
                        StackCollection current = cs.stacks;
                        PurposeEntry stack;
                        Collection stackIds;
                        if (current != null && (stack = (PurposeEntry) current.purposeEntries.get(String.valueOf(stackId))) != null) {
                            stackIds = stack.featureIds;
                        } else {
                            stackIds = null;
                        }
                        if (stackIds == null) {
                            stackIds = EmptyCollection.INSTANCE;
                        }
                        blocked.addAll(stackIds);
                    }
                }
                // A purpose listed in the featureIds of any selected stack is left out.
                if (!blocked.contains(((FeatureRef) entry.getValue()).id)) {
                    filtered2.put(entry.getKey(), entry.getValue());
                }
            }
            for (Map.Entry entry : (Set<Map.Entry>) filtered2.entrySet()) {
                int state = ((FeatureRef) entry.getValue()).id;
                StackCollection sc2 = cs.stacks;
                int count = 0;
                if (sc2 != null) {
                    // Only vendors that have not been removed are counted
                    LinkedHashMap active = new LinkedHashMap();
                    for (Map.Entry vendorEntry : (Set<Map.Entry>) sc2.vendorEntries.entrySet()) {
                        if (((VendorEntry) vendorEntry.getValue()).removed == null) {
                            active.put(vendorEntry.getKey(), vendorEntry.getValue());
                        }
                    }
                    count = 0;
                    for (Map.Entry vendorEntry : (Set<Map.Entry>) active.entrySet()) {
                        Set refIds = ((VendorEntry) vendorEntry.getValue()).featureRefIds;
                        int matches;
                        if (refIds.isEmpty()) {
                            matches = 0;
                        } else {
                            Iterator it = refIds.iterator();
                            matches = 0;
                            while (it.hasNext()) {
                                if (((Number) it.next()).intValue() == state && ++matches < 0) {
                                    CollectionChecks.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        count += matches;
                    }
                }
                // settings.consentIds adds one per occurrence, so an id that no active vendor
                // references still gets an item when it appears here. Example: no vendor lists 3
                // but consentIds is [3, 3], which gives a count of 2.
                Iterator override = portalConfig.settings.consentIds.iterator();
                while (override.hasNext()) {
                    if (((Number) override.next()).intValue() == state) {
                        count++;
                    }
                }
                if (count > 0) {
                    items.add(new ConsentItem((ItemModel) entry.getValue(), cs.purposeConsents.get(((FeatureRef) entry.getValue()).id), 0, 8,
                            resourceProvider.getTextResources().texts, Integer.valueOf(count), 20));
                }
            }
        }
        return items;
    }

    /**
     * Builds legitimate-interest items, first for vendor id refs and then for feature id refs.
     * Unlike the consent builders, it attaches no consent value and does not remove ids covered by
     * stacks.
     */
    public final ArrayList buildFeatureItems() {
        PortalSettings settings = portalConfig.settings;
        ArrayList items = new ArrayList();

        CmpState cs = cmpState;
        StackCollection sc = cs.stacks;
        ResourceProvider resources = resourceProvider;
        if (sc != null) {
            Map vendorIdRefs = sc.vendorIdRefs;
            LinkedHashMap filtered = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) vendorIdRefs.entrySet()) {
                Integer id = ((VendorIdRef) entry.getValue()).id;
                // An id is kept when it appears in either the caller's legIntVendorIds or
                // settings.legIntVendorIds.
                if (!legIntVendorIds.contains(id) && !settings.legIntVendorIds.contains(((VendorIdRef) entry.getValue()).id)) {
                    continue;
                }
                filtered.put(entry.getKey(), entry.getValue());
            }
            for (Map.Entry entry : (Set<Map.Entry>) filtered.entrySet()) {
                int state = ((VendorIdRef) entry.getValue()).id;
                StackCollection sc2 = cs.stacks;
                int count;
                if (sc2 == null) {
                    count = 0;
                } else {
                    // Only vendors that have not been removed are counted
                    LinkedHashMap active = new LinkedHashMap();
                    for (Map.Entry vendorEntry : (Set<Map.Entry>) sc2.vendorEntries.entrySet()) {
                        if (((VendorEntry) vendorEntry.getValue()).removed == null) {
                            active.put(vendorEntry.getKey(), vendorEntry.getValue());
                        }
                    }
                    count = 0;
                    for (Map.Entry vendorEntry : (Set<Map.Entry>) active.entrySet()) {
                        Set refIds = ((VendorEntry) vendorEntry.getValue()).vendorIdRefIds;
                        int matches;
                        if (refIds.isEmpty()) {
                            matches = 0;
                        } else {
                            Iterator it = refIds.iterator();
                            matches = 0;
                            while (it.hasNext()) {
                                if (((Number) it.next()).intValue() == state && ++matches < 0) {
                                    CollectionChecks.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        count += matches;
                    }
                }
                // Each occurrence in settings.legIntVendorIds adds one, so an id kept only through
                // the caller's list needs an active vendor reference to reach a positive count.
                // Example: id 4 is in the caller's list, no active vendor lists it and the
                // settings lack it, which gives count 0 and no item.
                Iterator it = settings.legIntVendorIds.iterator();
                while (it.hasNext()) {
                    if (((Number) it.next()).intValue() == state) {
                        count++;
                    }
                }
                if (count > 0) {
                    items.add(new ConsentItem((ItemModel) entry.getValue(), null, 0, 6, resources.getTextResources().texts, Integer.valueOf(count), 22));
                }
            }
        }

        // Feature rows go into a separate list so that they follow all vendor rows in the result.
        ArrayList natural = new ArrayList();
        StackCollection sc3 = cs.stacks;
        if (sc3 != null) {
            Map featureIdRefs = sc3.featureIdRefs;
            LinkedHashMap filtered2 = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) featureIdRefs.entrySet()) {
                Integer id = ((FeatureRef) entry.getValue()).id;
                // A feature id passes when it is in legIntPurposeIds or in
                // settings.legIntFeatureIds.
                if (!legIntPurposeIds.contains(id) && !settings.legIntFeatureIds.contains(((FeatureRef) entry.getValue()).id)) {
                    continue;
                }
                filtered2.put(entry.getKey(), entry.getValue());
            }
            for (Map.Entry entry : (Set<Map.Entry>) filtered2.entrySet()) {
                int state = ((FeatureRef) entry.getValue()).id;
                StackCollection sc4 = cs.stacks;
                int count;
                if (sc4 == null) {
                    count = 0;
                } else {
                    // Only vendors that have not been removed are counted
                    LinkedHashMap active = new LinkedHashMap();
                    for (Map.Entry vendorEntry : (Set<Map.Entry>) sc4.vendorEntries.entrySet()) {
                        if (((VendorEntry) vendorEntry.getValue()).removed == null) {
                            active.put(vendorEntry.getKey(), vendorEntry.getValue());
                        }
                    }
                    count = 0;
                    for (Map.Entry vendorEntry : (Set<Map.Entry>) active.entrySet()) {
                        Set refIds = ((VendorEntry) vendorEntry.getValue()).featureIdRefIds;
                        int matches;
                        if (refIds.isEmpty()) {
                            matches = 0;
                        } else {
                            Iterator it = refIds.iterator();
                            matches = 0;
                            while (it.hasNext()) {
                                if (((Number) it.next()).intValue() == state && ++matches < 0) {
                                    CollectionChecks.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        count += matches;
                    }
                }
                Iterator it = settings.legIntFeatureIds.iterator();
                while (it.hasNext()) {
                    if (((Number) it.next()).intValue() == state) {
                        count++;
                    }
                }
                if (count > 0) {
                    natural.add(new ConsentItem((ItemModel) entry.getValue(), null, 0, 7, resources.getTextResources().texts, Integer.valueOf(count), 22));
                }
            }
        }
        items.addAll(natural);
        return items;
    }

    /**
     * Returns a ResultItem for each selected stack that an active vendor uses, labelled by the mix
     * of consent values among the stack's vendors and features. Rows follow the iteration order of
     * stacks.purposeEntries, not the order of purposeIds.
     */
    public final ArrayList buildStackItems() {
        ArrayList items = new ArrayList();

        CmpState cs = cmpState;
        StackCollection sc = cs.stacks;
        if (sc != null) {
            Map purposeEntries = sc.purposeEntries;
            LinkedHashMap filtered = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) purposeEntries.entrySet()) {
                Integer id = ((PurposeEntry) entry.getValue()).id;
                if (purposeIds.contains(id)) {
                    filtered.put(entry.getKey(), entry.getValue());
                }
            }

            for (Map.Entry entry : (Set<Map.Entry>) filtered.entrySet()) {
                // A stack is shown only if an active vendor uses one of its ids
                boolean inUse = false;
                // inUse becomes true when any active vendor's vendorRefIds holds any of the
                // stack's legIntVendorIds; the search does not stop at the first match, and the
                // result is the same either way.
                for (Number number : (ArrayList<Number>) ((PurposeEntry) entry.getValue()).legIntVendorIds) {
                    int refId = number.intValue();
                    StackCollection sc2 = cs.stacks;
                    if (sc2 == null) {
                        continue;
                    }
                    for (Map.Entry vendorEntry : (Set<Map.Entry>) sc2.vendorEntries.entrySet()) {
                        if (((VendorEntry) vendorEntry.getValue()).removed == null
                                && ((VendorEntry) vendorEntry.getValue()).vendorRefIds.contains(refId)) {
                            inUse = true;
                        }
                    }
                }
                if (inUse) {
                    int id = ((PurposeEntry) entry.getValue()).id;
                    String name = ((PurposeEntry) entry.getValue()).name;
                    int keyId = ((PurposeEntry) entry.getValue()).id;

                    Set states = new LinkedHashSet();
                    StackCollection sc3 = cs.stacks;
                    if (sc3 != null) {
                        // The stack is looked up again through its id converted to a string key.
                        PurposeEntry key = (PurposeEntry) sc3.purposeEntries.get(String.valueOf(keyId));
                        if (key != null) {
                            ArrayList vendorIds = new ArrayList();
                            for (Object value : key.legIntVendorIds) {
                                // Only ids with an entry in vendorConsents contribute; an entry
                                // whose value is null counts as false.
                                if (cs.vendorConsents.contains(((Number) value).intValue())) {
                                    vendorIds.add(value);
                                }
                            }
                            for (Number number : (ArrayList<Number>) vendorIds) {
                                Boolean consent = cs.vendorConsents.get(number.intValue());
                                states.add(consent == null ? false : consent.booleanValue());
                            }
                            ArrayList featureIds = new ArrayList();
                            for (Object value : key.featureIds) {
                                if (cs.purposeConsents.contains(((Number) value).intValue())) {
                                    featureIds.add(value);
                                }
                            }
                            for (Number number : (ArrayList<Number>) featureIds) {
                                Boolean consent = cs.purposeConsents.get(number.intValue());
                                states.add(consent == null ? false : consent.booleanValue());
                            }
                        }
                    }

                    ResourceProvider rp = resourceProvider;
                    // states holds at most true and false. Both values give partialLabel, only
                    // true gives fullConsentLabel, and only false or an empty set, such as a stack
                    // whose ids have no consent entries, gives noConsentLabel.
                    boolean all = states.contains(true);
                    String label = all && states.contains(false) ? rp.getStateLabels().partialLabel
                            : states.contains(true) ? rp.getStateLabels().fullConsentLabel
                            : rp.getStateLabels().noConsentLabel;

                    items.add(new ResultItem(name, id, label));
                }
            }
        }
        return items;
    }

    /**
     * Passes GPP or TCF when settings.encodingMode equals that mode's value, and TCF_AND_GPP for
     * any other value. encodingCallback must be an EncodingHandler or the cast throws
     * ClassCastException; both flag arguments are always true.
     */
    public final void selectEncodingMode() {
        String mode = portalConfig.settings.encodingMode;
        if (SearchHelpers.objectsEqual(mode, PrivacyEncodingMode.GPP.getValue())) {
            ((EncodingHandler) encodingCallback).applyMode(PrivacyEncodingMode.GPP, true, true);
        } else if (SearchHelpers.objectsEqual(mode, PrivacyEncodingMode.TCF.getValue())) {
            ((EncodingHandler) encodingCallback).applyMode(PrivacyEncodingMode.TCF, true, true);
        } else {
            ((EncodingHandler) encodingCallback).applyMode(PrivacyEncodingMode.TCF_AND_GPP, true, true);
        }
    }
}
