/*
 * Bottom sheet that cannot be dismissed and shows a consent message with agree, disagree,
 * more-options and login-and-continue controls. onCreate fetches PrivacyViewModel from the host
 * activity's store, and inflateView fills the view fields from the stub. onViewCreated then sets
 * texts, builds the message with placeholders and clickable links, colors and styles the views,
 * starts a load job, and shows or hides the powered-by group. Each view step is skipped when its
 * field is null, but the view model must already be set.
 */
package unnamed

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cydaren.scrabbleexpert.free.R
import kotlinx.coroutines.launch

class PrivacyBottomSheet : CmpBottomSheet() {
    /**
     * Filled only by inflateView; each field stays null before that, or when findViewById finds no
     * view with its id, and onViewCreated then skips the steps that use it.
     */
    var privacyContainer: ConstraintLayout? = null
    var cmpLogo: ImageView? = null
    var moreOptionsButton: Button? = null
    var disagreeButton: Button? = null
    var agreeButton: Button? = null
    var loginAndContinueText: TextView? = null
    var messageText: TextView? = null
    var titleText: TextView? = null
    var poweredByGroup: Group? = null
    var poweredByText: TextView? = null
    var iaLogo: ImageView? = null
    /**
     * Set only in onCreate, and only when an activity is attached; onViewCreated reads it directly
     * and throws if it was never set.
     */
    lateinit var viewModel: PrivacyViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outside touches and cancel requests no longer dismiss the dialog.
        this.dialog?.setCanceledOnTouchOutside(false)
        // The cast needs both the dialog and its design_bottom_sheet view; a null from either
        // throws here.
        val bottomSheet = this.dialog?.findViewById<View>(R.id.design_bottom_sheet) as View
        BottomSheetBehavior.from(bottomSheet).L = false
        this.dialog?.setCancelable(false)

        // Login mode always uses the login text; otherwise a custom title replaces texts.title
        // only when custom texts are on and it is non-empty. The disagree and more-options labels
        // use the same order.
        val textView = this.titleText
        if (textView != null) {
            val texts = viewModel.texts
            var title = texts.title
            if (CmpMode.isLoginMode()) {
                title = texts.loginModeTexts.title
            } else if (CmpMode.hasCustomTexts()) {
                val customTitle = texts.customTexts.title
                if (customTitle.length != 0) {
                    title = customTitle
                }
            }
            textView.text = title
        }

        // Login mode, or an explicitly enabled, non-empty custom message, shows getMessage() as
        // HTML; every other case fills the template placeholders and adds link spans.
        if (CmpMode.isLoginMode() || (CmpSettings.getInstance().textOptions.customMessageEnabled == true && viewModel.texts.customTexts.message.length > 0)) {
            val textView2 = this.messageText
            if (textView2 != null) {
                // Flag 0 is Html.FROM_HTML_MODE_LEGACY; anchors in the markup become URLSpans,
                // which the movement method set below makes tappable.
                textView2.text = Html.fromHtml(viewModel.getMessage(), 0)
            }
        } else {
            val portalConfig = viewModel.configRepository.portalConfig
            val vendorList = viewModel.vendorRepository.vendorList
            // Vendors with a deletedDate are left out; a missing vendor list counts as 0.
            val activeVendorCount = if (vendorList == null) 0 else vendorList.vendors.filter { it.value.deletedDate == null }.size
            // Stacks sharing at least one purpose with the configured purposes count as partners too.
            val matchingStacks = portalConfig.stackList.stacks.filter { stack ->
                stack.purposes.toSet().any { portalConfig.purposeIds.contains(it) }
            }
            val count = matchingStacks.size + activeVendorCount
            // Example: 2 matching stacks and 5 active vendors give count 7; with 3 non-IAB vendors
            // and an extraPartner present, the placeholder becomes "11".
            val partners = (viewModel.nonIabVendorList.vendors.size + count + (if (viewModel.extraPartner == null) 0 else 1)).toString()
            // The true argument ignores case, so every occurrence of the partners placeholder is
            // replaced in any casing.
            val message = viewModel.getMessage().replace("\${partners}", partners, true)
            val storageMethod = getString(com.inmobi.cmp.R.string.consent_storage_method)
            val text = message
                .replace("\${consentStorageMethod}", storageMethod, true)
                .replace("\${consentStorageDuration}", "13", true)
            val spannableString = SpannableString(text)
            // The purposes link spans its first occurrence and the storage-info link its last; a
            // link text missing from the message adds no span.
            addLinkSpan(text, spannableString, viewModel.texts.purposesLink, PrivacyLinkSpan(this, 0), false)
            addLinkSpan(text, spannableString, viewModel.texts.storageInfoLink, PrivacyLinkSpan(this, 1), true)
            val textView3 = this.messageText
            if (textView3 != null) {
                textView3.text = spannableString
            }
        }
        val textView4 = this.messageText
        if (textView4 != null) {
            // Set in both branches; without LinkMovementMethod neither the clickable spans nor the
            // HTML links respond to taps.
            textView4.movementMethod = LinkMovementMethod.getInstance()
        }

        val button = this.agreeButton
        if (button != null) {
            button.text = viewModel.texts.agree
            button.setOnClickListener(PrivacyButtonListener(this, 0))
        }

        val button2 = this.disagreeButton
        if (button2 != null) {
            val texts = viewModel.texts
            var disagreeText = texts.disagree
            if (CmpMode.isLoginMode()) {
                disagreeText = texts.loginModeTexts.disagree
            } else if (CmpMode.hasCustomTexts()) {
                val customDisagree = texts.customTexts.disagree
                if (customDisagree.length != 0) {
                    disagreeText = customDisagree
                }
            }
            button2.text = disagreeText
            // 0 is View.VISIBLE and 8 is View.GONE. Login mode follows the portal's showDisagree
            // option; otherwise the view model's disagreeEnabled decides.
            button2.visibility = if ((CmpMode.isLoginMode() && viewModel.configRepository.portalConfig.uiOptions.buttons.showDisagree) || (!CmpMode.isLoginMode() && viewModel.disagreeEnabled)) 0 else 8
            button2.setOnClickListener(PrivacyButtonListener(this, 1))
        }

        val button3 = this.moreOptionsButton
        if (button3 != null) {
            val texts = viewModel.texts
            var moreOptionsText = texts.moreOptions
            if (CmpMode.isLoginMode()) {
                moreOptionsText = texts.loginModeTexts.moreOptions
            } else if (CmpMode.hasCustomTexts()) {
                val customMoreOptions = texts.customTexts.moreOptions
                if (customMoreOptions.length != 0) {
                    moreOptionsText = customMoreOptions
                }
            }
            button3.text = TextFormatter.format(moreOptionsText)
            button3.setOnClickListener(PrivacyButtonListener(this, 2))
        }

        val textView5 = this.loginAndContinueText
        if (textView5 != null) {
            textView5.text = viewModel.texts.loginModeTexts.loginAndContinue
            // Visible only in login mode with the portal's showLogin option on; otherwise it is
            // GONE but still gets its listener.
            textView5.visibility = if (CmpMode.isLoginMode() && viewModel.configRepository.portalConfig.uiOptions.buttons.showLogin) 0 else 8
            textView5.setOnClickListener(PrivacyButtonListener(this, 3))
        }

        // Each theme color is applied only when non-null. Body color also covers the powered-by
        // text, and button colors cover agree and disagree but not more options. Link color
        // becomes the text color of more options and login-and-continue.
        val consentCompanyTheme = this.companyTheme
        if (consentCompanyTheme != null) {
            val backgroundColor = consentCompanyTheme.backgroundColor
            if (backgroundColor != null) {
                val constraintLayout = this.privacyContainer
                if (constraintLayout != null) {
                    constraintLayout.setBackgroundColor(backgroundColor)
                }
            }
            val titleColor = consentCompanyTheme.titleColor
            if (titleColor != null) {
                val textView8 = this.titleText
                if (textView8 != null) {
                    textView8.setTextColor(titleColor)
                }
            }
            val bodyTextColor = consentCompanyTheme.bodyTextColor
            if (bodyTextColor != null) {
                val textView9 = this.messageText
                if (textView9 != null) {
                    textView9.setTextColor(bodyTextColor)
                }
                val textView10 = this.poweredByText
                if (textView10 != null) {
                    textView10.setTextColor(bodyTextColor)
                }
            }
            val buttonTextColor = consentCompanyTheme.buttonTextColor
            if (buttonTextColor != null) {
                val button8 = this.agreeButton
                if (button8 != null) {
                    button8.setTextColor(buttonTextColor)
                }
                val button9 = this.disagreeButton
                if (button9 != null) {
                    button9.setTextColor(buttonTextColor)
                }
            }
            val buttonBackgroundColor = consentCompanyTheme.buttonBackgroundColor
            if (buttonBackgroundColor != null) {
                val button10 = this.agreeButton
                if (button10 != null) {
                    button10.setBackgroundColor(buttonBackgroundColor)
                }
                val button11 = this.disagreeButton
                if (button11 != null) {
                    button11.setBackgroundColor(buttonBackgroundColor)
                }
            }
            val linkColor = consentCompanyTheme.linkColor
            if (linkColor != null) {
                val button12 = this.moreOptionsButton
                if (button12 != null) {
                    button12.setTextColor(linkColor)
                }
                val textView11 = this.loginAndContinueText
                if (textView11 != null) {
                    textView11.setTextColor(linkColor)
                }
            }
        }
        // Styles run after the colors: the button style covers all four controls, including the
        // login text, and the body style covers the message and the powered-by text.
        TextStyleApplier.applyStyle(this.titleStyle, this.titleText)
        TextStyleApplier.applyStyle(this.buttonStyle, this.agreeButton, this.disagreeButton, this.moreOptionsButton, this.loginAndContinueText)
        TextStyleApplier.applyStyle(this.bodyStyle, this.messageText, this.poweredByText)

        val onUpdate = UiCallback(this, 29)
        // viewModelScope cancels this job when the view model is cleared, not when this view is
        // destroyed.
        viewModel.viewModelScope.launch(wd1.c, block = PrivacyLoadJob(onUpdate, viewModel, null))

        val group = this.poweredByGroup
        // A non-empty poweredBy setting shows the group, but a missing iaLogo view hides it again;
        // an empty setting hides it.
        if (CmpSettings.getInstance().poweredBy.length != 0) {
            if (group != null) {
                group.visibility = 0
            }
            val imageView = this.iaLogo
            if (imageView != null) {
                DrawableUtils.setImage(imageView, requireContext(), com.inmobi.cmp.R.drawable.ia_logo)
            } else {
                val group2 = this.poweredByGroup
                if (group2 != null) {
                    group2.visibility = 8
                }
            }
        } else if (group != null) {
            group.visibility = 8
        }
    }

    /**
     * layoutResource must be set before inflate(), and a ViewStub inflates only once, so a second
     * call on the same stub throws.
     */
    override fun inflateView(stub: ViewStub) {
        stub.layoutResource = com.inmobi.cmp.R.layout.gdpr_privacy_bottom_sheet
        val view = stub.inflate()
        this.privacyContainer = view.findViewById(com.inmobi.cmp.R.id.privacy_container)
        this.cmpLogo = view.findViewById(com.inmobi.cmp.R.id.iv_cmp_logo)
        this.moreOptionsButton = view.findViewById(com.inmobi.cmp.R.id.btn_more_options)
        this.disagreeButton = view.findViewById(com.inmobi.cmp.R.id.btn_disagree)
        this.agreeButton = view.findViewById(com.inmobi.cmp.R.id.btn_agree)
        this.loginAndContinueText = view.findViewById(com.inmobi.cmp.R.id.tv_login_and_continue)
        this.messageText = view.findViewById(com.inmobi.cmp.R.id.tv_message)
        this.titleText = view.findViewById(com.inmobi.cmp.R.id.tv_title)
        this.poweredByGroup = view.findViewById(com.inmobi.cmp.R.id.group_powered_by)
        this.iaLogo = view.findViewById(com.inmobi.cmp.R.id.iv_ia_logo)
        this.poweredByText = view.findViewById(com.inmobi.cmp.R.id.tv_powered_by)
    }

    // Makes the first (or, with useLastMatch, the last) occurrence of the link text clickable and colored.
    fun addLinkSpan(text: String, spannableString: SpannableString, link: String, clickableSpan: ClickableSpan, useLastMatch: Boolean) {
        // The link text is matched literally, not as a regex pattern.
        val regex = Regex.fromLiteral(link)
        // findAll is lazy and gives an empty sequence when nothing matches, where first() or
        // last() would throw; checking find first turns that case into null.
        val matches = regex.findAll(text, 0).takeIf { regex.find(text, 0) != null }
        var bounds: List<Int>? = null
        if (matches != null) {
            val match = if (useLastMatch) matches.last() else matches.first()
            val range = match.range
            // The end is exclusive. Example: text "a b a", link "a" and useLastMatch true give
            // bounds [4, 5].
            bounds = listOf(range.first, link.length + range.first)
        }
        if (bounds == null) {
            bounds = emptyList()
        }
        if (!bounds.isEmpty()) {
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            spannableString.setSpan(clickableSpan, bounds.first(), bounds.last(), 33)
            // The clickable span is set even without a context; only the color span needs one,
            // using the theme's linkColor or else colorBlueAccent.
            val currentContext = context
            if (currentContext != null) {
                val color = this.companyTheme?.linkColor ?: currentContext.getColor(com.inmobi.cmp.R.color.colorBlueAccent)
                spannableString.setSpan(ForegroundColorSpan(color), bounds.first(), bounds.last(), 33)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an activity this returns early and viewModel stays unset.
        val parentActivity = activity ?: return
        val viewModelStore = parentActivity.viewModelStore
        // The store belongs to the activity, so the view model outlives this sheet and is shared
        // by other lookups in that activity.
        val provider = ViewModelProvider(viewModelStore, CmpViewModelFactory(11), CreationExtras.Empty)
        val modelClass = PrivacyViewModel::class
        val qualifiedName = modelClass.qualifiedName
        if (qualifiedName != null) {
            // This is the key ViewModelProvider uses by default for the class, so a plain
            // get(PrivacyViewModel::class) on the same store returns the same instance.
            this.viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass)
            return
        }
        throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    }

    companion object {
        const val NO_OPTION: Int = 0
    }
}
