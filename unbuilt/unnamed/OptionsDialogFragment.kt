/*
 * Builds the consent options screen. onCreate gets a view model shared through the activity's
 * store, and onViewCreated then binds the layout's views, picks texts, fills four RecyclerViews
 * and applies the color theme and text styles. The fragment is the listener for its adapters, so
 * consent toggles come back to onConsentChanged and write both the state bitfields and the
 * key/value store. Detail requests come back to onDetailsRequested and open one tagged dialog at a
 * time. Because viewModel is lateinit, onCreate must have set it before onViewCreated or any
 * listener callback reads it.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.inmobi.cmp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as the ConsentEventListener handed to every stack and settings adapter below, so toggles
 * and detail taps from list rows land in this class.
 */
class OptionsDialogFragment : ToolbarFragment(), ConsentEventListener {

    private var privacyPolicyList: RecyclerView? = null
    private var specialFeaturesList: RecyclerView? = null
    private var purposesList: RecyclerView? = null
    private var stacksList: RecyclerView? = null
    private var optionsContainer: ConstraintLayout? = null
    /**
     * Set in onCreate from the activity's ViewModelStore, so it outlives this fragment's view and
     * is shared with other fragments of the same activity.
     */
    private lateinit var viewModel: ConsentStateFactory
    private var legIntSection: LinearLayout? = null
    private var partnersSection: LinearLayout? = null
    private var saveAndExitButton: Button? = null
    private var agreeToAllButton: Button? = null
    private var partnersOptions: TextView? = null
    private var specialPurposesLabel: TextView? = null
    private var purposesLabel: TextView? = null
    private var legIntLabel: TextView? = null
    private var partnersLabel: TextView? = null
    private var optionsDescription: TextView? = null
    /**
     * Assigned in onViewCreated and read nowhere else in this class.
     */
    private lateinit var stacksAdapter: StacksAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.dialog_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        privacyPolicyList = view.findViewById(R.id.rv_privacy_policy)
        specialFeaturesList = view.findViewById(R.id.rv_special_features_list)
        purposesList = view.findViewById(R.id.rv_purposes_list)
        stacksList = view.findViewById(R.id.rv_stacks_list)
        optionsContainer = view.findViewById(R.id.options_container)
        legIntSection = view.findViewById(R.id.section_legitimate_int)
        partnersSection = view.findViewById(R.id.section_partners)
        agreeToAllButton = view.findViewById(R.id.btn_agree_to_all)
        saveAndExitButton = view.findViewById(R.id.btn_save_and_exit)
        partnersOptions = view.findViewById(R.id.tv_partners_options)
        specialPurposesLabel = view.findViewById(R.id.tv_special_purposes_and_features_label)
        purposesLabel = view.findViewById(R.id.tv_purposes_label)
        legIntLabel = view.findViewById(R.id.tv_leg_interests_label)
        partnersLabel = view.findViewById(R.id.tv_partners_label)
        optionsDescription = view.findViewById(R.id.tv_options_description)

        // With the flag on, DetailFragment is added into this container through the parent
        // fragment manager under tag "hk7" with back-stack adding disallowed; with it off, the
        // container is collapsed with GONE so it takes no space.
        val gbcContainer = view.findViewById<FrameLayout>(R.id.gbc_fragment_container)
        if (ConsentFlags.gbcEnabled) {
            parentFragmentManager.commit {
                add(R.id.gbc_fragment_container, DetailFragment(), "hk7")
                disallowAddToBackStack()
            }
        } else {
            gbcContainer?.visibility = View.GONE
        }
        // Starts initialization on the IO dispatcher within the view model's scope; the text and
        // list setup that follows runs immediately and does not wait for it.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.initializeAsync()
        }
        // Title precedence: region texts replace the default title outright, custom texts replace
        // it unless their title is empty, and otherwise the default title stays.
        var titleText = viewModel.resourceProvider.texts().title
        if (useRegionTexts()) {
            val description = viewModel.resourceProvider.texts().regionTexts.description
            titleText = viewModel.resourceProvider.texts().regionTexts.title
            optionsDescription?.text = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
        } else if (useCustomTexts()) {
            val description = viewModel.resourceProvider.texts().customTexts.description
            titleText = viewModel.resourceProvider.texts().customTexts.title
            if (titleText.isEmpty()) {
                titleText = viewModel.resourceProvider.texts().title
            }
            // A non-empty custom description is rendered as HTML in legacy mode; an empty one
            // falls back to the filled-in template from buildDescription.
            if (description.isNotEmpty()) {
                optionsDescription?.text = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
            } else {
                optionsDescription?.text = buildDescription()
            }
        } else {
            optionsDescription?.text = buildDescription()
        }
        // When the flag is off the appended string is empty, so the description is left unchanged.
        val firstHyperLink = if (ConsentFlags.gbcEnabled) viewModel.options.links.firstHyperLink else ""
        optionsDescription?.append(firstHyperLink)
        partnersLabel?.text = viewModel.resourceProvider.texts().partnersLabel.supportDoubleSpan()
        legIntLabel?.text = viewModel.resourceProvider.texts().legitimateInterestLabel.supportDoubleSpan()
        purposesLabel?.text = viewModel.resourceProvider.texts().purposesLabel
        specialPurposesLabel?.text = viewModel.resourceProvider.texts().specialPurposesLabel
        partnersOptions?.text = viewModel.resourceProvider.texts().partnersOptionsLabel
        toolbarTitle?.text = titleText
        // The toolbar icon gets the same handler as the buttons and sections below, plus an
        // accessibility description from the resource texts.
        toolbarIcon?.apply {
            setOnClickListener { onGroupsPreferenceUpdate() }
            contentDescription = viewModel.resourceProvider.texts().backContentDescription
        }

        // Built once here and passed to the stacks adapter along with the theme colors, which may
        // be null when no theme is set.
        val stackItems = viewModel.buildStackItems()
        val primaryTextColor = colorTheme?.primaryTextColor
        val accentColor = colorTheme?.accentColor

        stacksAdapter =
            StacksAdapter(
                items = stackItems,
                listener = this,
                primaryColor = primaryTextColor,
                accentColor = accentColor,
                poweredByStyle = poweredByStyle,
            )
        stacksList?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = stacksAdapter
        }

        purposesList?.apply {
            layoutManager = LinearLayoutManager(context)
            // Inside apply, `this` is the RecyclerView, so the fragment is named explicitly as the
            // listener.
            adapter = SettingsListAdapter(
                items = viewModel.buildVendorItems(),
                listener = this@OptionsDialogFragment,
                primaryColor = colorTheme?.primaryTextColor,
                activeIssuesColor = colorTheme?.activeIssuesColor,
                allPurposesOnColor = colorTheme?.allPurposesOnColor,
                accentColor = colorTheme?.accentColor,
                titleStyle = titleStyle,
                poweredByStyle = poweredByStyle,
            )
        }

        specialFeaturesList?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = SettingsListAdapter(
                items = viewModel.buildFeatureItems(),
                listener = this@OptionsDialogFragment,
                primaryColor = colorTheme?.primaryTextColor,
                activeIssuesColor = colorTheme?.activeIssuesColor,
                allPurposesOnColor = colorTheme?.allPurposesOnColor,
                accentColor = colorTheme?.accentColor,
                titleStyle = titleStyle,
                poweredByStyle = poweredByStyle,
            )
        }

        privacyPolicyList?.apply {
            layoutManager = LinearLayoutManager(context)
            // Policy ids come from region texts first, then from custom texts only when
            // customization.enabled is exactly true (a null value counts as off), and otherwise
            // from the view model's consent vendor ids.
            val vendorIds =
                when {
                    useRegionTexts() -> viewModel.resourceProvider.texts().regionTexts.privacyPolicies
                    viewModel.portalConfig.customization.enabled == true ->
                        viewModel.resourceProvider.texts().customTexts.privacyPolicies
                    else -> viewModel.consentVendorIds
                }
            // The unnamed second argument is the RecyclerView's own context, resolved from the
            // apply receiver.
            adapter =
                PartnersAdapter(
                    ids = vendorIds,
                    context,
                    legitimateInterestColor = colorTheme?.legitimateInterestColor,
                    poweredByStyle = poweredByStyle,
                )
        }

        // Both buttons, the two sections and the toolbar icon all call onGroupsPreferenceUpdate,
        // so every action on this screen leads to the same handler.
        agreeToAllButton?.apply {
            text = viewModel.resourceProvider.texts().agreeToAllLabel
            setOnClickListener { onGroupsPreferenceUpdate() }
        }
        saveAndExitButton?.apply {
            text = viewModel.resourceProvider.texts().saveAndExitLabel
            setOnClickListener { onGroupsPreferenceUpdate() }
        }
        partnersSection?.setOnClickListener { onGroupsPreferenceUpdate() }
        legIntSection?.setOnClickListener { onGroupsPreferenceUpdate() }

        // Each section label is hidden when its list has no items; the item lists are built again
        // here rather than reused from the adapters above.
        purposesLabel?.visibility =
            if (
                viewModel.buildVendorItems().isEmpty()
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }
        specialPurposesLabel?.visibility =
            if (
                viewModel.buildFeatureItems().isEmpty()
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }
        // Each theme color is applied only when it is non-null, so a partial theme leaves the
        // remaining views with their layout defaults.
        colorTheme?.let { theme ->
            theme.backgroundColor?.let { optionsContainer?.setBackgroundColor(it) }
            theme.primaryTextColor?.let {
                purposesLabel?.setTextColor(it)
                specialPurposesLabel?.setTextColor(it)
                partnersOptions?.setTextColor(it)
                partnersLabel?.setTextColor(it)
                legIntLabel?.setTextColor(it)
                optionsDescription?.setTextColor(it)
            }
            theme.accentColor?.let {
                optionsDescription?.apply {
                    // Outlines the description box with a 4-pixel stroke in the accent color and a
                    // 2-pixel corner radius, replacing any background it had.
                    background =
                        GradientDrawable().apply {
                            cornerRadius = 2F
                            setStroke(4, it)
                        }
                }
            }
            theme.ctaButtonLabelColor?.let {
                agreeToAllButton?.setTextColor(it)
                saveAndExitButton?.setTextColor(it)
            }
            // Tinting the background keeps the button's own shape and state handling while
            // changing only its color.
            theme.ctaButtonBackgroundColor?.let { color ->
                agreeToAllButton?.backgroundTintList = ColorStateList.valueOf(color)
                saveAndExitButton?.backgroundTintList = ColorStateList.valueOf(color)
            }
        }

        // Tints the five section dividers with the accent color; any divider missing from the
        // layout is skipped by the safe call.
        colorTheme?.accentColor?.let { color ->
            view.findViewById<View>(R.id.purposes_divider)?.backgroundTintList =
                ColorStateList.valueOf(color)
            view.findViewById<View>(R.id.special_features_divider)?.backgroundTintList =
                ColorStateList.valueOf(color)
            view.findViewById<View>(R.id.partners_divider)?.backgroundTintList =
                ColorStateList.valueOf(color)
            view.findViewById<View>(R.id.consent_divider)?.backgroundTintList =
                ColorStateList.valueOf(color)
            view.findViewById<View>(R.id.leg_interests_divider)?.backgroundTintList =
                ColorStateList.valueOf(color)
        }

        // Title style goes to the section headings, poweredBy style to the description and the
        // partner labels, and subtitle style to the two buttons.
        TextStyleApplier.applyStyle(
            titleStyle,
            purposesLabel,
            specialPurposesLabel,
            partnersOptions,
        )
        TextStyleApplier.applyStyle(
            poweredByStyle,
            optionsDescription,
            partnersLabel,
            legIntLabel,
        )
        TextStyleApplier.applyStyle(
            subtitleStyle,
            agreeToAllButton,
            saveAndExitButton,
        )
    }

    // Fills the description template with the partner count and consent storage details.
    private fun buildDescription(): String {
        val settings = viewModel.portalConfig.vendorSettings
        // Counts only vendors whose deletedDate is null, and gives 0 when the vendor list or its
        // map is null.
        val consentedVendors =
            viewModel.cmpState.vendorList?.vendors?.filterValues { it.deletedDate == null }?.size ?: 0
        // Every settings vendor is cast to PurposeRef and counted when at least one of its purpose
        // ids is among the enabled purpose ids.
        val legIntVendors =
            settings.vendorList.vendors.count {
                (it as PurposeRef).purposeIds.any { id -> id in settings.enabledPurposeIds }
            }
        val consented = consentedVendors + legIntVendors
        // Total partners is the sum of both counts, one more if a source vendor exists, and the
        // consent source's vendors. For example, 10 live vendors + 3 matching + 1 source vendor +
        // 2 source vendors gives "16".
        val totalPartners =
            (
                consented +
                    (if (viewModel.sourceVendor != null) 1 else 0) +
                    viewModel.consentSource.vendors
                        .size
            ).toString()

        // Each placeholder is replaced ignoring case, and every occurrence is replaced;
        // placeholders absent from the template leave it unchanged.
        return viewModel.resourceProvider
            .texts()
            .descriptionTemplate
            .replace(
                "\${partners}",
                totalPartners,
                true,
            ).replace(
                "\${consentStorageMethod}",
                getString(R.string.consent_storage_method),
                true,
            ).replace("\${consentStorageDuration}", "13", true)
    }

    /**
     * Only VendorIdRef and FeatureRef items are handled and any other item type is ignored. A null
     * consent counts as off, so the bit is unset and "false" is stored.
     */
    override fun onConsentChanged(consentItem: ConsentItem) {
        val vendorId = consentItem.item
        val state = viewModel.cmpState
        when (vendorId) {
            is VendorIdRef -> {
                if (consentItem.consent == true) {
                    // Keeps the purpose bitfield and the stored string in step, for example id 3
                    // switched on sets bit 3 and stores "Purposes_3" as "true".
                    state.purposeConsents.set(vendorId.id)
                } else {
                    state.purposeConsents.unset(vendorId.id)
                }
                ConsentHolder.store.put(
                    "Purposes_${vendorId.id}",
                    (consentItem.consent == true).toString(),
                )
            }

            is FeatureRef -> {
                if (consentItem.consent == true) {
                    // Same pattern for special features, stored under keys such as "Special
                    // Features_2", with a space in the prefix.
                    state.specialFeatureOptins.set(vendorId.id)
                } else {
                    state.specialFeatureOptins.unset(vendorId.id)
                }
                ConsentHolder.store.put(
                    "Special Features_${vendorId.id}",
                    (consentItem.consent == true).toString(),
                )
            }
        }
    }

    /**
     * Returns without doing anything when the fragment is not attached to an activity, and reacts
     * only to StackDetailItem entries.
     */
    override fun onDetailsRequested(consentItem: ConsentItem) {
        val context = activity ?: return
        val itemId = consentItem.item
        if (itemId is StackDetailItem) {
            val dialogTag = "gq7"
            // The tag lookup on the activity's fragment manager keeps repeated taps from stacking
            // a second detail dialog while one is present.
            if (context.supportFragmentManager.findFragmentByTag(dialogTag) == null) {
                val title = itemId.name
                val summary = itemId.summary()
                val description = itemId.description()
                val policyUrl = viewModel.resourceProvider.texts().policyUrl
                val closeContentDescription = viewModel.resourceProvider.texts().closeContentDescription
                DetailDialogs
                    .newInstance(
                        title,
                        summary,
                        description,
                        policyUrl,
                        closeContentDescription,
                        itemId.id,
                        consentItem.legitimateInterest,
                        false,
                    ).apply {
                        // Inside apply, this@apply is the new dialog fragment, which is added
                        // under the same tag that was checked above.
                        context.supportFragmentManager.commit {
                            add(this@apply, dialogTag)
                        }
                    }
            }
        }
    }

    /**
     * If there is no activity yet, onCreate returns before viewModel is assigned, and everything
     * that later reads the lateinit field depends on this assignment having happened.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val owner = activity ?: return
        val factory = ViewModelFactory()
        val viewModelStore = owner.viewModelStore
        // Uses the activity's store with an empty CreationExtras, so ViewModelFactory alone
        // decides how ConsentStateFactory is constructed.
        val provider = ViewModelProvider(viewModelStore, factory, CreationExtras.Empty)
        viewModel =
            provider[ConsentStateFactory::class]
        // Observation is tied to the fragment's lifecycle, not to the view's. Each OpenDetail
        // event opens the layer fragment for its stack item together with its consent value.
        viewModel.collector.observe(this) { event ->
            when (event) {
                is ViewEvent.OpenDetail ->
                    openLayerFragment(
                        stackItem = event.stackItem,
                        consentValue = event.isConsented,
                    )
            }
        }
    }
}
