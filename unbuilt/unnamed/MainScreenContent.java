/*
 * Draws the main screen from many shared state references and callbacks, and picks its work by
 * variant. Variant 0 checks the changed flags, then calls za6.a with content wrapped by hz3.E.
 * That content is a copy of this object set to variant 1, whose default branch does the drawing.
 * The drawing branch sets up one node and calls renderProState. It then shows any pending notices
 * and hands definition and overlay effect objects to qm9. Next it passes the search state and its
 * handlers to SearchScreenContent. Finally it reads currentScreen to add the Settings, About,
 * Privacy or Terms page, or a full-screen definition on narrow layouts. Every read of activity.pro
 * and activity.dictionaries is null-checked through SearchHelpers.throwLateinit.
 */
package unnamed;

import android.content.Context;

import com.cydaren.wordexpert.MainActivity;

import java.util.List;
import java.util.Locale;
import java.util.Set;

// Variant 0 wraps the screen in a surface; any other variant draws the screen body.
public final class MainScreenContent implements dh2 {

    /**
     * Chooses the branch of invoke: 0 takes the wrapping path, and any other value, such as the 1
     * that the wrapping path passes to its copy, takes the drawing path.
     */
    public final int variant;
    public final MainActivity activity;
    public final AnagramSearcher searcher;
    public final Context context;
    /**
     * When true and currentScreen is "WordDefinition" with at least one word, the definition goes
     * to SearchScreenContent as inlineDefinition instead of being invoked by the last screen
     * branch.
     */
    public final boolean wideLayout;
    public final sg2 onDictionaryChange;
    /**
     * Read as the screen name and compared with "WordDefinition", "Settings", "About", "Privacy"
     * and "Terms"; any other value adds nothing after the search content and notices.
     */
    public final ActorRef currentScreen;
    public final ActorRef searchQuery;
    public final ActorRef searchType;
    public final sg2 onSecondarySearchTypeChange;
    public final sg2 onOptionEnabledChange;
    public final ActorRef selectedItems;
    public final boolean showExtras;
    public final ActorRef filterType;
    public final ActorRef filterText;
    public final ActorRef wordSorting;
    public final ActorRef groupSorting;
    public final TaskRunner taskRunner;
    public final sg2 onSavedWordSortingChange;
    public final sg2 onSavedGroupSortingChange;
    public final sg2 onGroupingEnabledChange;
    public final sg2 onHighlightEnabledChange;
    public final dh2 searchAction;
    public final CoroutineBody resultAction;
    public final sg2 onItemSelected;
    public final boolean largeScreen;
    public final sg2 onSecondaryFontSizeChange;
    public final boolean darkTheme;
    /**
     * Read as a List; a non-empty list shows the notice list unless dialogVisible is true, and it
     * also makes overlayActive true when the earlier overlay checks are all false.
     */
    public final ActorRef notices;
    public final ActorRef dialogVisible;
    /**
     * Read as a List of words; ar0.U0 applied to it yields currentWord for the loader, and an
     * empty list keeps showDefinition false and inlineDefinition null.
     */
    public final ActorRef definitionWords;
    public final ActorRef overlayVisible;
    /**
     * Read as a List of Booleans; when ar0.U0 yields null from it, definitionFlag falls back to
     * true.
     */
    public final ActorRef definitionFlags;
    public final ValueProvider onDefinitionClose;
    public final sg2 onDefinitionWordClick;
    public final ValueProvider onDefinitionShare;
    public final sg2 onDefinitionSearch;
    public final ValueProvider onDefinitionBack;
    public final ActorRef definitionState;
    public final ActorRef dictionaryName;
    public final ActorRef secondarySearchType;
    public final ActorRef optionEnabled;
    public final ActorRef savedWordSorting;
    public final ActorRef savedGroupSorting;
    public final ActorRef groupingEnabled;
    public final ActorRef highlightEnabled;
    public final ActorRef selectedTags;
    /**
     * Its currentSize() is passed to the search screen, and a FontSizeAdapter built from it with 0
     * becomes the size-change handler there.
     */
    public final FontSizePreference fontSize;
    public final ActorRef customText;
    public final ActorRef extraWords;
    /**
     * Its currentSize() goes to the Settings screen, while the whole preference is passed to the
     * search-bar adapter.
     */
    public final FontSizePreference secondaryFontSize;

    /**
     * Stores each argument as given; variant is the last parameter, and the wrapping path sets it
     * to 1 when it builds its copy from the other fields.
     */
    public MainScreenContent(MainActivity activity, AnagramSearcher searcher, Context context, boolean wideLayout, sg2 onDictionaryChange, ActorRef currentScreen, ActorRef searchQuery, ActorRef searchType, sg2 onSecondarySearchTypeChange, sg2 onOptionEnabledChange, ActorRef selectedItems, boolean showExtras, ActorRef filterType, ActorRef filterText, ActorRef wordSorting, ActorRef groupSorting, TaskRunner taskRunner, sg2 onSavedWordSortingChange, sg2 onSavedGroupSortingChange, sg2 onGroupingEnabledChange, sg2 onHighlightEnabledChange, dh2 searchAction, CoroutineBody resultAction, sg2 onItemSelected, boolean largeScreen, sg2 onSecondaryFontSizeChange, boolean darkTheme, ActorRef notices, ActorRef dialogVisible, ActorRef definitionWords, ActorRef overlayVisible, ActorRef definitionFlags, ValueProvider onDefinitionClose, sg2 onDefinitionWordClick, ValueProvider onDefinitionShare, sg2 onDefinitionSearch, ValueProvider onDefinitionBack, ActorRef definitionState, ActorRef dictionaryName, ActorRef secondarySearchType, ActorRef optionEnabled, ActorRef savedWordSorting, ActorRef savedGroupSorting, ActorRef groupingEnabled, ActorRef highlightEnabled, ActorRef selectedTags, FontSizePreference fontSize, ActorRef customText, ActorRef extraWords, FontSizePreference secondaryFontSize, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.searcher = searcher;
        this.context = context;
        this.wideLayout = wideLayout;
        this.onDictionaryChange = onDictionaryChange;
        this.currentScreen = currentScreen;
        this.searchQuery = searchQuery;
        this.searchType = searchType;
        this.onSecondarySearchTypeChange = onSecondarySearchTypeChange;
        this.onOptionEnabledChange = onOptionEnabledChange;
        this.selectedItems = selectedItems;
        this.showExtras = showExtras;
        this.filterType = filterType;
        this.filterText = filterText;
        this.wordSorting = wordSorting;
        this.groupSorting = groupSorting;
        this.taskRunner = taskRunner;
        this.onSavedWordSortingChange = onSavedWordSortingChange;
        this.onSavedGroupSortingChange = onSavedGroupSortingChange;
        this.onGroupingEnabledChange = onGroupingEnabledChange;
        this.onHighlightEnabledChange = onHighlightEnabledChange;
        this.searchAction = searchAction;
        this.resultAction = resultAction;
        this.onItemSelected = onItemSelected;
        this.largeScreen = largeScreen;
        this.onSecondaryFontSizeChange = onSecondaryFontSizeChange;
        this.darkTheme = darkTheme;
        this.notices = notices;
        this.dialogVisible = dialogVisible;
        this.definitionWords = definitionWords;
        this.overlayVisible = overlayVisible;
        this.definitionFlags = definitionFlags;
        this.onDefinitionClose = onDefinitionClose;
        this.onDefinitionWordClick = onDefinitionWordClick;
        this.onDefinitionShare = onDefinitionShare;
        this.onDefinitionSearch = onDefinitionSearch;
        this.onDefinitionBack = onDefinitionBack;
        this.definitionState = definitionState;
        this.dictionaryName = dictionaryName;
        this.secondarySearchType = secondarySearchType;
        this.optionEnabled = optionEnabled;
        this.savedWordSorting = savedWordSorting;
        this.savedGroupSorting = savedGroupSorting;
        this.groupingEnabled = groupingEnabled;
        this.highlightEnabled = highlightEnabled;
        this.selectedTags = selectedTags;
        this.fontSize = fontSize;
        this.customText = customText;
        this.extraWords = extraWords;
        this.secondaryFontSize = secondaryFontSize;
    }

    /**
     * Both branches cast obj to wi2 and obj2 to Integer, so a call with other types fails with
     * ClassCastException before anything is drawn; both return pv6.a.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                wi2 composer = (wi2) obj;
                int changedFlags = ((Integer) obj2).intValue();
                int defaultMode = MainActivity.defaultMode;
                // S gets the low bit of changedFlags and whether bits 0 and 1 differ from 2. For
                // changedFlags 2 that is (0, false), and for 3 it is (1, true). When S returns
                // false, V is called and pv6.a is returned with nothing drawn.
                if (!composer.S(changedFlags & 1, (changedFlags & 3) != 2)) {
                    composer.V();
                    return pv6.a;
                }
                // Builds a copy with every field unchanged except variant, which is set to 1. The
                // copy is wrapped through hz3.E and passed to za6.a together with
                // ModifierDefaults.Default and the n value of the LocalContentColor lookup.
                za6.a(ModifierDefaults.Default, null, ((or0) composer.j(ContentColorLocals.LocalContentColor)).n, 0L, 0.0F, 0.0F, null, hz3.E(-124637820, new MainScreenContent(this.activity, this.searcher, this.context, this.wideLayout, this.onDictionaryChange, this.currentScreen, this.searchQuery, this.searchType, this.onSecondarySearchTypeChange, this.onOptionEnabledChange, this.selectedItems, this.showExtras, this.filterType, this.filterText, this.wordSorting, this.groupSorting, this.taskRunner, this.onSavedWordSortingChange, this.onSavedGroupSortingChange, this.onGroupingEnabledChange, this.onHighlightEnabledChange, this.searchAction, this.resultAction, this.onItemSelected, this.largeScreen, this.onSecondaryFontSizeChange, this.darkTheme, this.notices, this.dialogVisible, this.definitionWords, this.overlayVisible, this.definitionFlags, this.onDefinitionClose, this.onDefinitionWordClick, this.onDefinitionShare, this.onDefinitionSearch, this.onDefinitionBack, this.definitionState, this.dictionaryName, this.secondarySearchType, this.optionEnabled, this.savedWordSorting, this.savedGroupSorting, this.groupingEnabled, this.highlightEnabled, this.selectedTags, this.fontSize, this.customText, this.extraWords, this.secondaryFontSize, 1), composer), composer, 12582918, 122);
                break;
            default:
                wi2 composer2 = (wi2) obj;
                int changedFlags2 = ((Integer) obj2).intValue();
                int defaultMode2 = MainActivity.defaultMode;
                // Each cache-or-build step below builds a new object only when P returns this
                // marker or a change check reports true, and then passes that object to k0.
                vb empty = nv0.a;
                // Same flag test as the wrapping branch; when S returns false, this branch calls V
                // and breaks out to return pv6.a.
                if (!composer2.S(changedFlags2 & 1, (changedFlags2 & 3) != 2)) {
                    composer2.V();
                    break;
                } else {
                    z52 fillModifier = ModifierDefaults.Default;
                    // The node gets a density-based measure policy, a hash of composer2.T, the
                    // local map from l and the materialized ModifierDefaults.Default. Each is
                    // written through setNodeProperty under its own gv0 key after d0.
                    n14 measurePolicy = DensityHelper.rememberDensity(CompositionLocals.LocalDensity, false);
                    int keyHash = Long.hashCode(composer2.T);
                    js4 localMap = composer2.l();
                    Composed materialized = ComposedModifiers.materialize(composer2, fillModifier);
                    DefaultLocalValueSupplier nodeFactory = gv0.b;
                    composer2.d0();
                    // The S field picks between k with nodeFactory and n0; either way, all the
                    // setNodeProperty calls after it run.
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    } else {
                        composer2.n0();
                    }
                    ScreenComposables.setNodeProperty(gv0.f, composer2, measurePolicy);
                    ScreenComposables.setNodeProperty(gv0.e, composer2, localMap);
                    Integer keyHashValue = Integer.valueOf(keyHash);
                    ScreenComposables.setNodeProperty(gv0.g, composer2, keyHashValue);
                    ScreenComposables.applyNodeUpdate(composer2, gv0.h);
                    ScreenComposables.setNodeProperty(gv0.d, composer2, materialized);
                    ProVersionManager proVersionManager = this.activity.pro;
                    // activity.pro must be set before this branch runs. When it is null,
                    // throwLateinit is called with "pro", and the throw null after it stops the
                    // method even if that call returns, because throwing null raises
                    // NullPointerException.
                    if (proVersionManager == null) {
                        SearchHelpers.throwLateinit("pro");
                        throw null;
                    }
                    // Called before the notices, the effects and the search screen, so it is the
                    // first content call made on composer2 inside the node.
                    ExceptionUtils.renderProState(proVersionManager, composer2, 8);
                    // Notices appear only when the list is non-empty and no dialog is visible. For
                    // example, two notices with dialogVisible true take the empty a0 group, and
                    // the same two with it false go to Units.renderList.
                    if (((List) this.notices.getValue()).isEmpty() || ((Boolean) this.dialogVisible.getValue()).booleanValue()) {
                        composer2.a0(-91277660);
                        composer2.p(false);
                    } else {
                        composer2.a0(-91509261);
                        List noticeList = (List) this.notices.getValue();
                        // The dismiss handler wraps notices with 13 and has no change check, so it
                        // is built only when P returns the marker.
                        Object dismissNotice = composer2.P();
                        if (dismissNotice == empty) {
                            dismissNotice = new ClosureAdapter(this.notices, 13);
                            composer2.k0(dismissNotice);
                        }
                        Units.renderList(noticeList, null, (ValueProvider) dismissNotice, composer2, 384, 2);
                        composer2.p(false);
                    }
                    // True only when currentScreen equals "WordDefinition" and definitionWords is
                    // non-empty. For example, "WordDefinition" with an empty list gives false, and
                    // that false also goes to SearchScreenContent and qm9.g.
                    boolean showDefinition = SearchHelpers.objectsEqual(this.currentScreen.getValue(), "WordDefinition") && !((List) this.definitionWords.getValue()).isEmpty();
                    Boolean showDefinitionKey = Boolean.valueOf(showDefinition);
                    ProVersionManager proVersionManager2 = this.activity.pro;
                    if (proVersionManager2 == null) {
                        SearchHelpers.throwLateinit("pro");
                        throw null;
                    }
                    // resultsState is read as a Boolean and given to qm9.g as a second key beside
                    // showDefinitionKey.
                    Boolean proResults = (Boolean) proVersionManager2.resultsState.getValue();
                    // Bitwise | makes both h and g run on every pass instead of stopping at the
                    // first true. DefinitionShownEffect is rebuilt when either reports a change.
                    boolean definitionKeysChanged = composer2.h(this.activity) | composer2.g(showDefinition);
                    Object definitionEffect = composer2.P();
                    if (definitionKeysChanged || definitionEffect == empty) {
                        definitionEffect = new DefinitionShownEffect(this.activity, showDefinition, null, 1);
                        composer2.k0(definitionEffect);
                    }
                    qm9.g(showDefinitionKey, proResults, (dh2) definitionEffect, composer2);
                    // True while an overlay, a prompt, an error or a notice is showing.
                    boolean overlayActive;
                    // The checks run in the order overlayVisible, promptReason, lastError,
                    // notices, and stop at the first hit. With overlayVisible false and
                    // promptReason and lastError null, one notice alone gives true, and an empty
                    // list gives false.
                    if (!((Boolean) this.overlayVisible.getValue()).booleanValue()) {
                        ProVersionManager proVersionManager3 = this.activity.pro;
                        if (proVersionManager3 == null) {
                            SearchHelpers.throwLateinit("pro");
                            throw null;
                        }
                        if (((String) proVersionManager3.promptReason.getValue()) == null) {
                            ProVersionManager proVersionManager4 = this.activity.pro;
                            if (proVersionManager4 == null) {
                                SearchHelpers.throwLateinit("pro");
                                throw null;
                            }
                            overlayActive = ((Boolean) proVersionManager4.lastError.getValue()) != null || !((List) this.notices.getValue()).isEmpty();
                        } else {
                            overlayActive = true;
                        }
                    } else {
                        overlayActive = true;
                    }
                    Boolean overlayKey = Boolean.valueOf(overlayActive);
                    // PromoBlock is rebuilt only when g reports that overlayActive changed, and it
                    // is passed with overlayKey to qm9.f.
                    boolean overlayChanged = composer2.g(overlayActive);
                    Object overlayEffect = composer2.P();
                    if (overlayChanged || overlayEffect == empty) {
                        overlayEffect = new PromoBlock(overlayActive, null);
                        composer2.k0(overlayEffect);
                    }
                    qm9.f((dh2) overlayEffect, composer2, overlayKey);
                    // currentWord and firstFlag come from ar0.U0 applied to the two definition
                    // lists; a null firstFlag is treated as true.
                    String currentWord = (String) ar0.U0((List) this.definitionWords.getValue());
                    Boolean firstFlag = (Boolean) ar0.U0((List) this.definitionFlags.getValue());
                    boolean definitionFlag = firstFlag != null ? firstFlag.booleanValue() : true;
                    // definition and definitionLoading are two refs made by rp9.n from null and
                    // Boolean.FALSE, and each is built only when P returns the marker. The same
                    // pair goes to DefinitionLoader and to ResultsBlock, so both work on the same
                    // refs.
                    Object definitionHolder = composer2.P();
                    if (definitionHolder == empty) {
                        definitionHolder = rp9.n(null);
                        composer2.k0(definitionHolder);
                    }
                    ActorRef definition = (ActorRef) definitionHolder;
                    Object loadingHolder = composer2.P();
                    if (loadingHolder == empty) {
                        loadingHolder = rp9.n(Boolean.FALSE);
                        composer2.k0(loadingHolder);
                    }
                    ActorRef definitionLoading = (ActorRef) loadingHolder;
                    // listCode goes to qm9.g with currentWord but is not among the checks on the
                    // next line, so a change of list code alone does not rebuild DefinitionLoader.
                    String listCode = this.searcher.wordList.code;
                    // A change reported for currentWord, searcher, context or definitionFlag,
                    // through f, h, h and g, builds a new DefinitionLoader; | keeps all four
                    // checks running on each pass.
                    boolean loaderKeysChanged = composer2.f(currentWord) | composer2.h(this.searcher) | composer2.h(this.context) | composer2.g(definitionFlag);
                    Object loader = composer2.P();
                    if (loaderKeysChanged || loader == empty) {
                        loader = new DefinitionLoader(currentWord, this.searcher, definition, definitionLoading, this.context, definitionFlag, null);
                        composer2.k0(loader);
                    }
                    qm9.g(currentWord, listCode, (dh2) loader, composer2);
                    // Built on every pass from the definition callbacks, the two definition lists,
                    // definitionState and the two refs above. It is then either passed inline
                    // through inlineDefinition or invoked directly by the last screen branch.
                    Focus definitionContent = hz3.E(2055247237, new ResultsBlock(this.activity, this.onDefinitionClose, this.onDefinitionWordClick, this.onDefinitionShare, this.onDefinitionSearch, this.onDefinitionBack, this.definitionWords, this.definitionState, this.definitionFlags, definition, definitionLoading), composer2);
                    // For example, wideLayout true on "WordDefinition" with one word gives
                    // definitionContent. The same state with wideLayout false gives null, and the
                    // final else branch invokes definitionContent instead.
                    Focus inlineDefinition = (this.wideLayout && SearchHelpers.objectsEqual(this.currentScreen.getValue(), "WordDefinition") && !((List) this.definitionWords.getValue()).isEmpty()) ? definitionContent : null;
                    ProVersionManager proVersionManager5 = this.activity.pro;
                    if (proVersionManager5 == null) {
                        SearchHelpers.throwLateinit("pro");
                        throw null;
                    }
                    DictionaryList dictionaryList = this.activity.dictionaries;
                    // dictionaries has the same null guard as pro, with "dictionaries" as the name
                    // passed to throwLateinit.
                    if (dictionaryList == null) {
                        SearchHelpers.throwLateinit("dictionaries");
                        throw null;
                    }
                    String dictionary = (String) this.dictionaryName.getValue();
                    // The handlers for currentScreen, searchQuery, searchType, selectedItems,
                    // filterType, filterText, wordSorting and groupSorting each run f on their own
                    // ref. Each is rebuilt only when f reports that ref changed or P returns the
                    // marker.
                    boolean screenChanged = composer2.f(this.currentScreen);
                    Object screenAction = composer2.P();
                    if (screenChanged || screenAction == empty) {
                        screenAction = new ClosureAdapter(this.currentScreen, 21);
                        composer2.k0(screenAction);
                    }
                    ValueProvider onScreenAction = (ValueProvider) screenAction;
                    SearchQuery query = (SearchQuery) this.searchQuery.getValue();
                    boolean queryChanged = composer2.f(this.searchQuery);
                    Object queryAction = composer2.P();
                    if (queryChanged || queryAction == empty) {
                        queryAction = new LambdaAdapter(this.searchQuery, 6);
                        composer2.k0(queryAction);
                    }
                    sg2 onQueryChange = (sg2) queryAction;
                    SearchType type = (SearchType) this.searchType.getValue();
                    boolean typeChanged = composer2.f(this.searchType);
                    Object typeAction = composer2.P();
                    if (typeChanged || typeAction == empty) {
                        typeAction = new LambdaAdapter(this.searchType, 7);
                        composer2.k0(typeAction);
                    }
                    sg2 onSearchTypeChange = (sg2) typeAction;
                    SearchType secondaryType = (SearchType) this.secondarySearchType.getValue();
                    boolean optionOn = ((Boolean) this.optionEnabled.getValue()).booleanValue();
                    List items = (List) this.selectedItems.getValue();
                    boolean itemsChanged = composer2.f(this.selectedItems);
                    Object itemsAction = composer2.P();
                    if (itemsChanged || itemsAction == empty) {
                        itemsAction = new LambdaAdapter(this.selectedItems, 8);
                        composer2.k0(itemsAction);
                    }
                    sg2 onItemsChange = (sg2) itemsAction;
                    SearchType filter = (SearchType) this.filterType.getValue();
                    boolean filterChanged = composer2.f(this.filterType);
                    Object filterAction = composer2.P();
                    if (filterChanged || filterAction == empty) {
                        filterAction = new LambdaAdapter(this.filterType, 9);
                        composer2.k0(filterAction);
                    }
                    sg2 onFilterTypeChange = (sg2) filterAction;
                    String text = (String) this.filterText.getValue();
                    boolean textChanged = composer2.f(this.filterText);
                    Object textAction = composer2.P();
                    if (textChanged || textAction == empty) {
                        textAction = new LambdaAdapter(this.filterText, 10);
                        composer2.k0(textAction);
                    }
                    sg2 onFilterTextChange = (sg2) textAction;
                    WordSorting sorting = (WordSorting) this.wordSorting.getValue();
                    boolean sortingChanged = composer2.f(this.wordSorting);
                    Object sortingAction = composer2.P();
                    if (sortingChanged || sortingAction == empty) {
                        sortingAction = new LambdaAdapter(this.wordSorting, 11);
                        composer2.k0(sortingAction);
                    }
                    sg2 onWordSortingChange = (sg2) sortingAction;
                    GroupSorting grouping = (GroupSorting) this.groupSorting.getValue();
                    boolean groupingChanged = composer2.f(this.groupSorting);
                    Object groupingAction = composer2.P();
                    if (groupingChanged || groupingAction == empty) {
                        groupingAction = new LambdaAdapter(this.groupSorting, 12);
                        composer2.k0(groupingAction);
                    }
                    sg2 onGroupSortingChange = (sg2) groupingAction;
                    // The saved sortings and the grouping and highlight flags are read here. They
                    // are paired with the sg2 callbacks given to the constructor, not with
                    // adapters built in this method.
                    WordSorting savedSorting = (WordSorting) this.savedWordSorting.getValue();
                    GroupSorting savedGrouping = (GroupSorting) this.savedGroupSorting.getValue();
                    boolean groupingOn = ((Boolean) this.groupingEnabled.getValue()).booleanValue();
                    boolean highlightOn = ((Boolean) this.highlightEnabled.getValue()).booleanValue();
                    Set tags = (Set) this.selectedTags.getValue();
                    // The handlers for selectedTags, fontSize, dialogVisible and overlayVisible
                    // have no change check, so each is built only when P returns the marker.
                    Object tagsAction = composer2.P();
                    if (tagsAction == empty) {
                        tagsAction = new LambdaAdapter(this.selectedTags, 4);
                        composer2.k0(tagsAction);
                    }
                    sg2 onTagsChange = (sg2) tagsAction;
                    int currentSize = this.fontSize.currentSize();
                    Object sizeAction = composer2.P();
                    if (sizeAction == empty) {
                        sizeAction = new FontSizeAdapter(this.fontSize, 0);
                        composer2.k0(sizeAction);
                    }
                    sg2 onFontSizeChange = (sg2) sizeAction;
                    String custom = (String) this.customText.getValue();
                    List extra = (List) this.extraWords.getValue();
                    // The search-bar adapter is rebuilt when h reports a change in context or
                    // searcher; secondaryFontSize is passed to it but is not among these checks.
                    boolean searchBarChanged = composer2.h(this.context) | composer2.h(this.searcher);
                    Object searchBarAction = composer2.P();
                    if (searchBarChanged || searchBarAction == empty) {
                        searchBarAction = new SearchBarAdapter(9, this.context, this.searcher, this.secondaryFontSize);
                        composer2.k0(searchBarAction);
                    }
                    ValueProvider onSearchBarAction = (ValueProvider) searchBarAction;
                    boolean dialogOn = ((Boolean) this.dialogVisible.getValue()).booleanValue();
                    Object dismissDialog = composer2.P();
                    if (dismissDialog == empty) {
                        dismissDialog = new ClosureAdapter(this.dialogVisible, 14);
                        composer2.k0(dismissDialog);
                    }
                    ValueProvider onDialogDismiss = (ValueProvider) dismissDialog;
                    Object overlayAction = composer2.P();
                    if (overlayAction == empty) {
                        overlayAction = new LambdaAdapter(this.overlayVisible, 5);
                        composer2.k0(overlayAction);
                    }
                    // Each value sits next to its handler, for example query then onQueryChange,
                    // so keep that pairing when editing this argument list. inlineDefinition is
                    // null unless the wide-layout definition case holds.
                    SearchHelpers.SearchScreenContent(proVersionManager5, dictionaryList, dictionary, this.onDictionaryChange, onScreenAction, query, onQueryChange, type, onSearchTypeChange, secondaryType, this.onSecondarySearchTypeChange, optionOn, this.onOptionEnabledChange, items, onItemsChange, this.showExtras, filter, onFilterTypeChange, text, onFilterTextChange, sorting, onWordSortingChange, grouping, onGroupSortingChange, this.taskRunner, savedSorting, this.onSavedWordSortingChange, savedGrouping, this.onSavedGroupSortingChange, groupingOn, this.onGroupingEnabledChange, highlightOn, this.onHighlightEnabledChange, tags, onTagsChange, currentSize, onFontSizeChange, custom, extra, this.searchAction, this.resultAction, onSearchBarAction, dialogOn, onDialogDismiss, this.onItemSelected, (sg2) overlayAction, showDefinition, this.wideLayout, this.largeScreen, inlineDefinition, null, composer2, 72);
                    // Screens are checked in the order Settings, About, Privacy or Terms, then the
                    // definition case. Each branch opens one a0 group and closes it with p(false),
                    // so keep that pairing when adding a screen.
                    if (SearchHelpers.objectsEqual(this.currentScreen.getValue(), "Settings")) {
                        composer2.a0(-80233724);
                        String settingsDictionary = (String) this.dictionaryName.getValue();
                        List languageCodes = LanguageList.codes;
                        // The language comes from the locale returned by vn.b().b(0); a null
                        // locale or a null language from it falls back to "en".
                        Locale locale = vn.b().b(0);
                        String language;
                        if (locale == null || (language = locale.getLanguage()) == null) {
                            language = "en";
                        }
                        // The language handler and the custom-text handler are both built from
                        // context, so h on context decides whether each is rebuilt;
                        // WordItemAdapter also receives customText with 6.
                        boolean contextChanged = composer2.h(this.context);
                        Object contextAction = composer2.P();
                        if (contextChanged || contextAction == empty) {
                            contextAction = new ContextAdapter(this.context, 2);
                            composer2.k0(contextAction);
                        }
                        sg2 onLanguageChange = (sg2) contextAction;
                        String listName = this.searcher.wordList.displayName;
                        int secondarySize = this.secondaryFontSize.currentSize();
                        String customValue = (String) this.customText.getValue();
                        boolean customContextChanged = composer2.h(this.context);
                        Object customAction = composer2.P();
                        if (customContextChanged || customAction == empty) {
                            customAction = new WordItemAdapter(this.context, this.customText, 6);
                            composer2.k0(customAction);
                        }
                        sg2 onCustomChange = (sg2) customAction;
                        ConsentManager2 consentManager = ConsentManager2.INSTANCE;
                        ValueProvider onPrivacyOptions;
                        // onPrivacyOptions is non-null only when ConsentManager2.regulationApplies
                        // is true; otherwise SettingsScreen receives null.
                        if (ConsentManager2.regulationApplies) {
                            composer2.a0(-79096055);
                            boolean activityChanged = composer2.h(this.activity);
                            Object privacyAction = composer2.P();
                            if (activityChanged || privacyAction == empty) {
                                privacyAction = new ActivityAdapter(this.activity, 0);
                                composer2.k0(privacyAction);
                            }
                            onPrivacyOptions = (ValueProvider) privacyAction;
                            composer2.p(false);
                        } else {
                            composer2.a0(-78971777);
                            composer2.p(false);
                            onPrivacyOptions = null;
                        }
                        ProVersionManager proVersionManager7 = this.activity.pro;
                        if (proVersionManager7 == null) {
                            SearchHelpers.throwLateinit("pro");
                            throw null;
                        }
                        ValueProvider onUpgrade;
                        // When isPro() is true, onUpgrade is null. Otherwise an ActivityAdapter
                        // with 1 is built, and it is rebuilt when h reports that the activity
                        // changed.
                        if (proVersionManager7.isPro()) {
                            composer2.a0(-78699969);
                            composer2.p(false);
                            onUpgrade = null;
                        } else {
                            composer2.a0(-78799261);
                            boolean activityChanged2 = composer2.h(this.activity);
                            Object upgradeAction = composer2.P();
                            if (activityChanged2 || upgradeAction == empty) {
                                upgradeAction = new ActivityAdapter(this.activity, 1);
                                composer2.k0(upgradeAction);
                            }
                            onUpgrade = (ValueProvider) upgradeAction;
                            composer2.p(false);
                        }
                        // These two groups open and close with nothing between them on every pass
                        // of this branch.
                        composer2.a0(-78298209);
                        composer2.p(false);
                        composer2.a0(-78012513);
                        composer2.p(false);
                        // Both Settings handlers wrap currentScreen, with 15 and 16, and are
                        // rebuilt when f reports that currentScreen changed; the second is the
                        // last callback passed to SettingsScreen.
                        boolean screenChanged2 = composer2.f(this.currentScreen);
                        Object settingsAction = composer2.P();
                        if (screenChanged2 || settingsAction == empty) {
                            settingsAction = new ClosureAdapter(this.currentScreen, 15);
                            composer2.k0(settingsAction);
                        }
                        ValueProvider onSettingsAction = (ValueProvider) settingsAction;
                        boolean screenChanged3 = composer2.f(this.currentScreen);
                        Object closeSettings = composer2.P();
                        if (screenChanged3 || closeSettings == empty) {
                            closeSettings = new ClosureAdapter(this.currentScreen, 16);
                            composer2.k0(closeSettings);
                        }
                        SettingsKt.SettingsScreen(settingsDictionary, this.onDictionaryChange, language, onLanguageChange, listName, secondarySize, this.onSecondaryFontSizeChange, customValue, onCustomChange, onPrivacyOptions, onUpgrade, onSettingsAction, (ValueProvider) closeSettings, composer2, 0, 0, 0);
                        composer2.p(false);
                    } else if (SearchHelpers.objectsEqual(this.currentScreen.getValue(), "About")) {
                        composer2.a0(-77756855);
                        // About needs pro like the other branches. Its three handlers each wrap
                        // currentScreen, with 17, 18 and 19, under the same f check.
                        ProVersionManager proVersionManager8 = this.activity.pro;
                        if (proVersionManager8 == null) {
                            SearchHelpers.throwLateinit("pro");
                            throw null;
                        }
                        boolean aboutChanged = composer2.f(this.currentScreen);
                        Object aboutAction = composer2.P();
                        if (aboutChanged || aboutAction == empty) {
                            aboutAction = new ClosureAdapter(this.currentScreen, 17);
                            composer2.k0(aboutAction);
                        }
                        ValueProvider onFirstAboutAction = (ValueProvider) aboutAction;
                        boolean aboutChanged2 = composer2.f(this.currentScreen);
                        Object aboutAction2 = composer2.P();
                        if (aboutChanged2 || aboutAction2 == empty) {
                            aboutAction2 = new ClosureAdapter(this.currentScreen, 18);
                            composer2.k0(aboutAction2);
                        }
                        ValueProvider onSecondAboutAction = (ValueProvider) aboutAction2;
                        boolean aboutChanged3 = composer2.f(this.currentScreen);
                        Object aboutAction3 = composer2.P();
                        if (aboutChanged3 || aboutAction3 == empty) {
                            aboutAction3 = new ClosureAdapter(this.currentScreen, 19);
                            composer2.k0(aboutAction3);
                        }
                        ScreenComposables.AboutScreen(proVersionManager8, onFirstAboutAction, onSecondAboutAction, (ValueProvider) aboutAction3, composer2, 8, 0);
                        composer2.p(false);
                    } else if (SearchHelpers.objectsEqual(this.currentScreen.getValue(), "Privacy") || SearchHelpers.objectsEqual(this.currentScreen.getValue(), "Terms")) {
                        composer2.a0(-77303139);
                        // For example, "Terms" makes isPrivacy false, so title and url come from
                        // about_terms and about_url_terms; "Privacy" selects the about_privacy
                        // pair instead.
                        boolean isPrivacy = SearchHelpers.objectsEqual(this.currentScreen.getValue(), "Privacy");
                        String title = StringResources.stringResource(isPrivacy ? com.cydaren.scrabbleexpert.free.R.string.about_privacy : com.cydaren.scrabbleexpert.free.R.string.about_terms, composer2);
                        String url = StringResources.stringResource(isPrivacy ? com.cydaren.scrabbleexpert.free.R.string.about_url_privacy : com.cydaren.scrabbleexpert.free.R.string.about_url_terms, composer2);
                        boolean pageChanged = composer2.f(this.currentScreen);
                        Object closePage = composer2.P();
                        if (pageChanged || closePage == empty) {
                            closePage = new ClosureAdapter(this.currentScreen, 20);
                            composer2.k0(closePage);
                        }
                        // darkTheme goes to openThemedUrl together with the chosen title, the url
                        // and a handler that wraps currentScreen with 20.
                        AppUtils.openThemedUrl(title, url, this.darkTheme, (ValueProvider) closePage, composer2, 0);
                        composer2.p(false);
                    } else if (!SearchHelpers.objectsEqual(this.currentScreen.getValue(), "WordDefinition") || this.wideLayout) {
                        composer2.a0(-76317308);
                        composer2.p(false);
                    } else {
                        // On narrow layouts the definition takes the whole screen.
                        composer2.a0(-76491249);
                        definitionContent.invoke(composer2, Integer.valueOf(6));
                        composer2.p(false);
                    }
                    // Runs after whichever screen branch ran, and is the only p(true) in this
                    // method, following the d0 call made during node setup.
                    composer2.p(true);
                }
                break;
        }
        // Both variants end with pv6.a, and the wrapping branch's early exit returns the same
        // value.
        return pv6.a;
    }
}
