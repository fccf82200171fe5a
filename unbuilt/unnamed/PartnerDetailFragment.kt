/*
 * Shows one partner's details in a consent dialog. onCreate reads PartnerDetailArgs from the
 * fragment arguments and takes a PartnerDetailViewModel from the host activity's store.
 * onViewCreated then logs an expand event, looks up the views, applies the color theme and text
 * styles, and fills each section. Values come from args and labels from the view model's
 * translations, and sections whose values are empty are hidden. Both args and viewModel are
 * lateinit, so onViewCreated depends on onCreate having assigned them first. applyPairOrHide
 * handles the label and value pairs, and bindLink handles the link rows.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.inmobi.cmp.R
import java.util.UUID

/**
 * Bundle key that onCreate uses to read the PartnerDetailArgs parcelable. Callers must store the
 * args under this same key.
 */
internal const val PARTNER_DETAIL_ARGS_KEY = "partner_detail_args"

internal class PartnerDetailFragment : ToolbarFragment() {
    private var disclosures: TextView? = null
    private var description: TextView? = null
    private var purposes: TextView? = null
    private var legitimateInterests: TextView? = null
    private var specialPurposes: TextView? = null
    private var features: TextView? = null
    private var specialFeatures: TextView? = null
    private var purposesLabel: TextView? = null
    private var legitimateInterestsLabel: TextView? = null
    private var specialPurposesLabel: TextView? = null
    private var featuresLabel: TextView? = null
    private var specialFeaturesLabel: TextView? = null
    private var cookieMaxAge: TextView? = null
    private var usesNonCookieAccess: TextView? = null
    private var dataRetention: TextView? = null
    private var dataDeclarations: TextView? = null
    private var dataDeclarationsLabel: TextView? = null
    private var privacyPolicyLink: TextView? = null
    private var legInterestClaim: TextView? = null
    private var toolbarIcon2: ImageView? = null
    private lateinit var args: PartnerDetailArgs
    private lateinit var viewModel: PartnerDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentArgs = arguments
        // If there is no arguments bundle, or the parcelable under the key is missing, args falls
        // back to a default PartnerDetailArgs. So args is always assigned before this method can
        // return at the activity check below.
        args = (
            if (fragmentArgs != null) {
                BundleUtils.getParcelable(
                    fragmentArgs,
                    PARTNER_DETAIL_ARGS_KEY,
                    PartnerDetailArgs::class.java,
                ) as PartnerDetailArgs?
            } else {
                null
            }
        ) ?: PartnerDetailArgs()

        // With no host activity the method returns here and viewModel stays unassigned. Any later
        // read of it in onViewCreated would then throw.
        val owner = activity ?: return
        // The view model lives in the activity's ViewModelStore. Fragments of that activity asking
        // for PartnerDetailViewModel get the same instance, and the factory is only used the first
        // time it is created.
        viewModel = ViewModelProvider(
            owner.viewModelStore,
            ViewModelFactory(7),
            defaultCreationExtras = CreationExtras.Empty,
        )[PartnerDetailViewModel::class]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.dialog_partners_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        @Suppress("UNUSED_VARIABLE")
        val sessionId: UUID = ConsentHolder.sessionId
        @Suppress("UNUSED_VARIABLE")
        val currentViewModel = viewModel

        // A partner kind of 0 means no kind was set.
        val partnerKind = args.type
        if (partnerKind == 0) throw NullPointerException()
        // Converts the partner kind into an overlay code that OverlayName.nameOf turns into a
        // name. Ordinal 0 and any unmatched ordinal give the same code.
        val overlayName = when (ActionKind.ordinalOf(partnerKind)) {
            0 -> 8
            1 -> 2
            2 -> 10
            else -> 8
        }
        // Event label is the overlay name, then "-id:", then the partner id. For example, id 42
        // ends in "-id:42". The event is logged on every view creation, including after rotation.
        val name = "${OverlayName.nameOf(overlayName)}-id:${args.id}"
        ConsentHolder.eventTracker.logEvent("expandElement", name)

        toolbarIcon2 = view.findViewById(R.id.toolbar_icon)
        disclosures = view.findViewById(R.id.tv_disclosures)
        description = view.findViewById(R.id.tv_description)
        purposes = view.findViewById(R.id.tv_purposes)
        legitimateInterests = view.findViewById(R.id.tv_legitimate_interests)
        specialPurposes = view.findViewById(R.id.tv_special_purposes)
        features = view.findViewById(R.id.tv_features)
        specialFeatures = view.findViewById(R.id.tv_special_features)
        purposesLabel = view.findViewById(R.id.tv_purposes_label)
        legitimateInterestsLabel = view.findViewById(R.id.tv_legitimate_interests_label)
        specialPurposesLabel = view.findViewById(R.id.tv_special_purposes_label)
        featuresLabel = view.findViewById(R.id.tv_features_label)
        specialFeaturesLabel = view.findViewById(R.id.tv_special_features_label)
        cookieMaxAge = view.findViewById(R.id.tv_cookie_max_age)
        usesNonCookieAccess = view.findViewById(R.id.tv_uses_non_cookie_access)
        dataRetention = view.findViewById(R.id.tv_data_retention)
        dataDeclarations = view.findViewById(R.id.tv_data_declarations)
        dataDeclarationsLabel = view.findViewById(R.id.tv_data_declarations_label)
        privacyPolicyLink = view.findViewById(R.id.tv_privacy_policy_link)
        legInterestClaim = view.findViewById(R.id.tv_leg_interest_claim)

        // The toolbar icon closes the dialog. Its accessibility description comes from the
        // translated close label.
        toolbarIcon2?.let { icon ->
            icon.setOnClickListener { dismiss() }
            icon.contentDescription = viewModel.translations.getLabels().closeDescription
        }
        // Tapping the disclosures text goes back to the previous overlay rather than opening
        // disclosuresUrl. That URL is only used below to decide whether the row is shown.
        disclosures?.setOnClickListener { openPreviousOverlay() }

        // Each theme color is applied only when present, so a null theme or null entry keeps the
        // layout's colors. Text color covers body and label views, while link color covers the
        // three clickable rows.
        colorTheme?.let {
            it.backgroundColor?.let { bg -> view.setBackgroundColor(bg) }
            it.textColor?.let { color ->
                description?.setTextColor(color)
                purposes?.setTextColor(color)
                legitimateInterests?.setTextColor(color)
                specialPurposes?.setTextColor(color)
                features?.setTextColor(color)
                specialFeatures?.setTextColor(color)
                purposesLabel?.setTextColor(color)
                legitimateInterestsLabel?.setTextColor(color)
                specialPurposesLabel?.setTextColor(color)
                featuresLabel?.setTextColor(color)
                specialFeaturesLabel?.setTextColor(color)
                cookieMaxAge?.setTextColor(color)
                usesNonCookieAccess?.setTextColor(color)
                dataRetention?.setTextColor(color)
                dataDeclarations?.setTextColor(color)
                dataDeclarationsLabel?.setTextColor(color)
            }
            it.linkColor?.let { color ->
                disclosures?.setTextColor(color)
                privacyPolicyLink?.setTextColor(color)
                legInterestClaim?.setTextColor(color)
            }
        }

        // Title style goes to the six section labels, and body style to the values and link rows.
        descriptionTitleStyle.apply(
            purposesLabel,
            legitimateInterestsLabel,
            specialPurposesLabel,
            featuresLabel,
            specialFeaturesLabel,
            dataDeclarationsLabel,
        )
        descriptionStyle.apply(
            description,
            purposes,
            legitimateInterests,
            specialPurposes,
            features,
            specialFeatures,
            disclosures,
            privacyPolicyLink,
            cookieMaxAge,
            usesNonCookieAccess,
            dataRetention,
            dataDeclarations,
            legInterestClaim,
        )

        val nonIabDataCategories = args.dataRetention
        val deviceStorageAccess = args.usesNonCookieAccess
        val maxAge = args.cookieMaxAge
        toolbarTitle?.text = args.name
        // Description is shown only when it is non-null and not the literal text "null". Otherwise
        // its visibility stays as the layout defines it.
        args.description.takeIf { it != null && it != "null" }?.let {
            description?.text = it
            description?.visibility = View.VISIBLE
        }

        when {
            // The three subtitle rows below follow one pattern. An empty value hides the row. A
            // non-empty value shows it and formats the translated label together with the value
            // through subtitle_format.
            maxAge.isEmpty() -> cookieMaxAge?.visibility = View.GONE
            else -> {
                cookieMaxAge?.visibility = View.VISIBLE
                cookieMaxAge?.text = context?.getString(
                    R.string.subtitle_format,
                    viewModel.translations.getLabels().cookieMaxAgeLabel,
                    maxAge,
                )
            }
        }

        when {
            deviceStorageAccess.isEmpty() -> usesNonCookieAccess?.visibility = View.GONE
            else -> {
                usesNonCookieAccess?.visibility = View.VISIBLE
                usesNonCookieAccess?.text = context?.getString(
                    R.string.subtitle_format,
                    viewModel.translations.getLabels().usesNonCookieAccessLabel,
                    deviceStorageAccess,
                )
            }
        }

        when {
            nonIabDataCategories.isEmpty() -> dataRetention?.visibility = View.GONE
            else -> {
                dataRetention?.visibility = View.VISIBLE
                dataRetention?.text = context?.getString(
                    R.string.subtitle_format,
                    viewModel.translations.getLabels().dataRetentionLabel,
                    nonIabDataCategories,
                )
            }
        }

        disclosures?.text = viewModel.translations.getLabels().disclosuresLabel
        // Disclosures is shown only when disclosuresUrl is non-empty; the URL's content is not
        // checked.
        disclosures?.visibility = if (args.disclosuresUrl.isNotEmpty()) View.VISIBLE else View.GONE

        applyPairOrHide(
            purposesLabel,
            purposes,
            viewModel.translations.getLabels().purposesLabel,
            args.purposes,
        )
        applyPairOrHide(
            legitimateInterestsLabel,
            legitimateInterests,
            viewModel.translations.getLabels().legitimateInterestsLabel,
            args.legitimateInterests,
        )
        applyPairOrHide(
            specialPurposesLabel,
            specialPurposes,
            viewModel.translations.getLabels().specialPurposesLabel,
            args.specialPurposes,
        )
        applyPairOrHide(
            featuresLabel,
            features,
            viewModel.translations.getLabels().featuresLabel,
            args.features,
        )
        applyPairOrHide(
            specialFeaturesLabel,
            specialFeatures,
            viewModel.translations.getLabels().specialFeaturesLabel,
            args.specialFeatures,
        )
        applyPairOrHide(
            dataDeclarationsLabel,
            dataDeclarations,
            viewModel.translations.getLabels().dataDeclarationsLabel,
            args.dataDeclarations,
        )

        bindLink(viewModel.translations.getLabels().privacyPolicyLabel, args.privacyPolicyUrl, privacyPolicyLink)
        bindLink(viewModel.translations.getLabels().legIntClaimLabel, args.legIntClaimUrl, legInterestClaim)
    }

    /**
     * Binds one section label and its value. A non-empty translation replaces the label text, and
     * an empty one keeps the layout's text. A non-empty value is set but visibility is not forced,
     * so the pair shows only if the layout already shows it. An empty value hides both views. For
     * example, titleText "" with valueText "a" keeps the layout's label and shows "a". Any
     * titleText with valueText "" hides the pair.
     */
    private fun applyPairOrHide(
        title: TextView?,
        value: TextView?,
        titleText: String,
        valueText: String,
    ) {
        if (titleText.isNotEmpty() && title != null) {
            title.text = titleText
        }
        if (valueText.isNotEmpty()) {
            value?.text = valueText
        } else {
            title?.visibility = View.GONE
            value?.visibility = View.GONE
        }
    }

    private fun bindLink(labelText: String, url: String, view: TextView?) {
        if (labelText.isNotEmpty() && view != null) {
            view.text = labelText
        }
        if (URLUtil.isValidUrl(url)) {
            view?.setOnClickListener(
                View.OnClickListener { _: View -> openInBrowser(context, url) },
            )
        } else {
            view?.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Same value as the partner kind that onViewCreated rejects with an exception.
         */
        const val UNSET_ZERO = 0
    }
}
