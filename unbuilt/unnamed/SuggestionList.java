/*
 * Builds the consent list entries shown by a consent screen from the current consent state, portal
 * settings and vendor data. filterItems chooses by state which sources to combine: publisher
 * purposes, vendors, custom purposes and an optional single-vendor summary. It puts a title entry
 * first and keeps only entries whose name passes StringUtils.containsText against the filter. Each
 * get...Items method turns one source into ConsentItem entries, including only ids that have a
 * recorded decision in the matching consent vector. describeItems builds one line per item of one
 * category whose id is in both the given set and that category's id list.
 */
package unnamed;

import com.inmobi.cmp.core.model.Vector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class SuggestionList extends ConsentModelBase {
    public final ResourceProvider resources;
    public final CmpState cmpState;
    public final PortalConfig portalConfig;
    public final ConsentSource consentSource;
    public final VendorEntry vendor;
    /**
     * firstIds through fourthIds are the id lists for describeItems cases 0 to 3, in that order.
     */
    public final List firstIds;
    public final List secondIds;
    public final List thirdIds;
    public final List fourthIds;
    public int state;
    public boolean flag;

    public SuggestionList(
            ResourceProvider resources,
            CmpState cmpState,
            PortalConfig portalConfig,
            ConsentSource consentSource,
            VendorEntry vendor,
            List firstIds,
            List secondIds,
            List thirdIds,
            List fourthIds) {
        super();
        this.resources = resources;
        this.cmpState = cmpState;
        this.portalConfig = portalConfig;
        this.consentSource = consentSource;
        this.vendor = vendor;
        this.firstIds = firstIds;
        this.secondIds = secondIds;
        this.thirdIds = thirdIds;
        this.fourthIds = fourthIds;

        // state starts at 1 and, through ActionKind.ordinal, selects which sources filterItems
        // combines.
        state = 1;
    }

    public final String describeItems(int page, Set ids) {
        if (page == 0) {
            throw null;
        }
        Set idListOrdered;
        Map itemsMap;
        // Cases 0 to 3 pair the first to fourth id lists with purposes, special purposes, features
        // and special features; case 4 uses the given ids themselves against data categories.
        switch (ActionKind.ordinal(page)) {
            case 0:
                idListOrdered = IterableHelpers.toSet(firstIds);
                VendorsData stack = cmpState.vendorsData;
                itemsMap = stack == null ? null : stack.purposes;
                break;

            case 1:
                idListOrdered = IterableHelpers.toSet(secondIds);
                VendorsData stack_ = cmpState.vendorsData;
                itemsMap = stack_ == null ? null : stack_.specialPurposes;
                break;

            case 2:
                idListOrdered = IterableHelpers.toSet(thirdIds);
                VendorsData stack__ = cmpState.vendorsData;
                itemsMap = stack__ == null ? null : stack__.features;
                break;

            case 3:
                idListOrdered = IterableHelpers.toSet(fourthIds);
                VendorsData stack___ = cmpState.vendorsData;
                itemsMap = stack___ == null ? null : stack___.specialFeatures;
                break;

            case 4:
                Set idSetFor = IterableHelpers.toSet(ids);
                VendorsData stack7 = cmpState.vendorsData;
                itemsMap = stack7 == null ? null : stack7.dataCategories;
                idListOrdered = idSetFor;
                break;

            default:
                Checks.noMatch();
                return null;
        }
        String result = "";
        // The given ids are sorted ascending, so the output follows id order; for example ids {7,
        // 2, 5} with a category list [5, 2] yield lines for 2 then 5.
        TreeSet idSorted = new TreeSet();
        IterableHelpers.copyInto(ids, idSorted);

        ArrayList idList = new ArrayList();
        for (Object idObj : idSorted) {
            Integer id = (Integer) idObj;
            if (idListOrdered.contains(id)) {
                idList.add(idObj);
            }
        }
        ArrayList purposeIds = idList;
        for (Object idObj : purposeIds) {
            Integer id_ = (Integer) idObj;
            // Without vendor data the map is null and every id is skipped, leaving the empty
            // result.
            if (itemsMap == null) {
                continue;
            }
            // Map keys are ids as decimal strings; an id with no entry adds no line.
            ItemModel item = (ItemModel) itemsMap.get(String.valueOf(id_));
            if (item == null) {
                continue;
            }
            // Each found item appends one formatted line ending in a newline.
            StringBuilder resultBuilder = new StringBuilder(result);
            resultBuilder.append(String.format("", Arrays.copyOf(new Object[] {item.name}, 1)));
            resultBuilder.append('\n');
            result = resultBuilder.toString();
        }
        return result;
    }

    /**
     * Walks the consent source's custom purposes and adds those with a decision in
     * customPurposeConsents, carrying that Boolean; the purpose's id, name and description go into
     * a VendorEntry with the other fields null.
     */
    public final ArrayList getCustomPurposeItems() {
        Vector customPurposes = cmpState.customPurposeConsents;
        ArrayList items = new ArrayList();
        Iterator it = consentSource.customPurposes.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry mapEntry = (Map.Entry) it.next();
            if (customPurposes.get(((PurposeRef) mapEntry.getValue()).id) != null) {
                PurposeRef purpose = (PurposeRef) mapEntry.getValue();
                int i = purpose.id;
                String id = purpose.name;
                String name = purpose.description;
                VendorEntry item =
                        new VendorEntry(i, id, null, null, null, null, null, null, null, name, null, 0,
                                null, null, null, null, null, 914940);
                Boolean value = (Boolean) customPurposes.get(((PurposeRef) mapEntry.getValue()).id);
                items.add(new ConsentItem(item, value, 0, 3, null, null, 116));
            }
        }
        return items;
    }

    public final ArrayList filterItems(String filter) {
        ArrayList purposesList;
        switch (ActionKind.ordinal(state)) {
            case 0:
                // Case 0 combines publisher purposes, vendors and custom purposes in that order,
                // then puts the vendor summary, if any, at the front.
                purposesList = getPublisherPurposeItems();
                purposesList.addAll(getVendorItems());
                purposesList.addAll(getCustomPurposeItems());
                VendorEntry vendor = this.vendor;
                ConsentItem vendorItem = null;
                if (vendor != null) {
                    Set set = IterableHelpers.toSet(vendor.purposeIds);
                    Iterator it = set.iterator();
                    // The vendor counts as consented only if every one of its purposes is.
                    boolean all = true;
                    while (true) {
                        // Stops at the first purpose that is not consented; a vendor with no
                        // purposes keeps all true.
                        if (!it.hasNext() || !all) {
                            break;
                        }
                        int purpose = ((Number) it.next()).intValue();
                        // Any decision that SearchHelpers.areEqual does not match to Boolean.TRUE
                        // clears all.
                        if (!SearchHelpers.areEqual((Boolean) cmpState.purposeConsents.get(purpose), Boolean.TRUE)) {
                            all = false;
                        }
                    }
                    vendorItem = new ConsentItem(vendor, Boolean.valueOf(all), 0, 4, null, null, 116);
                }
                if (vendorItem != null) {
                    purposesList.add(0, vendorItem);
                }
                break;

            case 1:
                purposesList = getVendorItems();
                break;

            case 2:
                purposesList = getPublisherPurposeItems();
                break;

            case 3:
                purposesList = getCustomPurposeItems();
                break;

            default:
                Checks.noMatch();
                return null;
        }
        String title = resources.getTexts().title;
        // Inserted at index 0 after the sources are combined, so the title precedes the vendor
        // summary; it passes through the same filter.
        purposesList.add(0, new ConsentItem(null, null, 3, 0, title, null, 91));
        ArrayList itemsList = new ArrayList();
        Iterator it = purposesList.iterator();
        while (true) {
            if (it.hasNext()) {
                Object item = it.next();
                if (StringUtils.containsText(((ConsentItem) item).item.name, filter, true)) {
                    itemsList.add(item);
                }
            } else {
                break;
            }
        }
        // Returns a fresh copy of the filtered list.
        return new ArrayList(itemsList);
    }

    /**
     * Adds one entry per vendor with a recorded vendor consent. If any of the vendor's purposes is
     * among the portal's consentPurposeIds, the entry carries that consent; otherwise, including
     * when the vendor has no purposes, it carries null. Without vendor data the list is empty.
     */
    public final ArrayList getVendorItems() {
        ArrayList legIntItems = new ArrayList();
        VendorsData vendors = cmpState.vendorsData;
        if (vendors != null) {
            outerloop:
            for (Map.Entry mapEntry : (Set<Map.Entry>) vendors.vendors.entrySet()) {
                if (cmpState.vendorConsents.get(((VendorEntry) mapEntry.getValue()).id) != null) {
                    Set vendorPurposeIds = ((VendorEntry) mapEntry.getValue()).purposeIds;
                    List requestedPurposeIds = portalConfig.settings.consentPurposeIds;
                    if (!vendorPurposeIds.isEmpty()) {
                        Iterator purposeIt = vendorPurposeIds.iterator();
                        while (purposeIt.hasNext()) {
                            if (requestedPurposeIds.contains(((Number) purposeIt.next()).intValue())) {
                                Boolean consent =
                                        (Boolean) cmpState.vendorConsents.get(((VendorEntry) mapEntry.getValue()).id);
                                legIntItems.add(new ConsentItem((ItemModel) mapEntry.getValue(),
                                        consent, 0, 0, null, null, 124));
                                // Moves to the next vendor, so a vendor is added once even when
                                // several of its purposes match.
                                continue outerloop;
                            }
                        }
                    }
                    legIntItems.add(new ConsentItem((ItemModel) mapEntry.getValue(), null, 0, 0, null, null,
                            124));
                }
            }
        }
        return legIntItems;
    }

    /**
     * Follows the portal's publisher purpose order and adds purposes that have a decision in
     * publisherPurposeConsents, built from purpose.toItem() with that decision.
     */
    public final ArrayList getPublisherPurposeItems() {
        Vector decisionsMap = cmpState.publisherPurposeConsents;
        ArrayList itemsList = new ArrayList();
        Iterator purposes = portalConfig.settings.publisherPurposes.entries.iterator();
        while (purposes.hasNext()) {
            PurposeEntry purpose = (PurposeEntry) purposes.next();
            if (decisionsMap.get(purpose.id) != null) {
                itemsList.add(new ConsentItem(purpose.toItem(), (Boolean) decisionsMap.get(purpose.id), 0, 2,
                        null, null, 116));
            }
        }
        return itemsList;
    }

}
