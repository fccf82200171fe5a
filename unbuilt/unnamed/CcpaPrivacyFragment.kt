/*
 * Shows the US privacy screen, reported on cancel under the USP regulation. onCreate builds a
 * ConsentViewModel scoped to this fragment and onCreateView inflates the layout. onViewCreated
 * looks up the views, fills them from the view model's settings, regulations and texts, wires the
 * click listeners, applies the color theme and writes several preference values. When
 * ConsentFlags.gbcEnabled is set, a DetailFragment is also placed into an embedded container and
 * extra link text is appended to the content. onViewCreated and onCancel both read viewModel,
 * which is assigned only in onCreate; onCancel reports the dismissal through the view model's
 * callback and finishes the hosting activity.
 */
package unnamed

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.inmobi.cmp.R
import com.inmobi.cmp.core.cmpapi.status.DisplayStatus
import com.inmobi.cmp.model.DisplayInfo
import com.inmobi.cmp.model.Regulations

class CcpaPrivacyFragment : ToolbarFragment() {
    /**
     * Assigned only in onCreate and only when the fragment has an activity; because it is
     * lateinit, reading it before that throws.
     */
    private lateinit var viewModel: ConsentViewModel

    /**
     * Each view field stays null until onViewCreated looks it up, and stays null if the layout
     * lacks that id, so every use goes through a safe call.
     */
    private var linksContainer: LinearLayout? = null

    private var privacyPolicyLink: TextView? = null

    private var deleteDataLink: TextView? = null

    private var consentCheckBox: CheckBox? = null

    private var consentButton: Button? = null

    private var bottomCard: CardView? = null

    private var contentText: TextView? = null

    private var accessDataLink: TextView? = null

    private var scrollContainer: NestedScrollView? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Without an activity, onCreate returns before the view model is created.
        if (activity == null) {
            return
        }
        // Passing the fragment's own viewModelStore scopes the view model to this fragment instead
        // of sharing it with the activity.
        viewModel =
            ViewModelProvider(viewModelStore, ViewModelFactory(8), CreationExtras.Empty)
                .get(ConsentViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.dialog_ccpa_privacy,
            viewGroup,
            false,
        )
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?,
    ) {
        super.onViewCreated(
            view,
            bundle,
        )

        // Read once here; the same value decides the embedded detail fragment, the appended link
        // text and the flag passed to both click listeners.
        val isSystemEvents = ConsentFlags.gbcEnabled

        linksContainer = view.findViewById(R.id.container_ccpa_links)

        privacyPolicyLink = view.findViewById(R.id.tv_privacy_policy_link)

        deleteDataLink = view.findViewById(R.id.tv_delete_data_link)

        consentCheckBox = view.findViewById(R.id.chx_ccpa_consent)

        consentButton = view.findViewById(R.id.btn_ccpa_consent)

        bottomCard = view.findViewById(R.id.bottom_container)

        this.contentText = view.findViewById(R.id.tv_ccpa_content)

        accessDataLink = view.findViewById(R.id.tv_access_data_link)

        this.scrollContainer = view.findViewById(R.id.sv_container)

        val shouldDisplayDFP =
            view.findViewById<FrameLayout>(R.id.gbc_fragment_container)

        // The detail fragment is added through the parent fragment manager and put on the back
        // stack, so Back removes it before this screen; a true boolean is then stored under key
        // 92.
        if (isSystemEvents) {
            val detailFragment = DetailFragment()
            parentFragmentManager.beginTransaction().apply {
                add(R.id.gbc_fragment_container, detailFragment, "hk7")
                addToBackStack(null)
                commit()
            }
            viewModel.prefs.putBoolean(
                92,
                true,
            )
        } else {
            // Without the flag the empty container is hidden so it takes no space.
            shouldDisplayDFP?.visibility = View.GONE
        }

        toolbarTitle?.apply {
            var title = viewModel.settings.title
            // An empty configured title falls back to the bundled string resource.
            if (title.isEmpty()) {
                title = getString(R.string.ccpa_privacy_title)
            }
            text = title
        }

        // Non-empty content is parsed as HTML; empty content falls back to a string resource.
        val contentLength = viewModel.getContent().length
        if (contentLength > 0) {
            contentText?.text = viewModel.getContent().fromHtml()
        } else {
            contentText?.setText(R.string.ccpa_content_message)
        }

        // Appended after the content is set; without the flag an empty string is appended, which
        // leaves the text unchanged.
        val message =
            if (isSystemEvents) viewModel.gbcSettings.link.text else ""
        contentText?.append(
            message,
        )

        // LinkMovementMethod makes the links in the content clickable; the blue accent set just
        // after is overridden further down when the theme has a link color.
        contentText?.movementMethod = LinkMovementMethod.getInstance()

        context?.let {
            contentText?.setLinkTextColor(it.getColor(R.color.colorBlueAccent))
        }

        linksContainer?.apply {
            // A null linksHidden counts as false, so the links container stays visible unless the
            // regulation explicitly hides it.
            val isApplicable = viewModel.regulations.privacyLinks?.linksHidden

            val isVisible = !(isApplicable ?: false)
            visible(isVisible)
        }

        val regulations = viewModel.regulations

        // Each of the three links shows only when both its label and its URL are non-empty; for
        // example a delete label with a null deleteDataUrl gives an empty URL of length 0, and the
        // link is hidden. A missing URL is passed on as an empty string.
        var text = regulations.privacyLinks?.deleteDataUrl ?: ""
        val message2 = viewModel.getDeleteText()
        val shouldIncludeLabel =
            viewModel.getDeleteText().isNotEmpty() &&
                (viewModel.regulations.privacyLinks?.deleteDataUrl?.length ?: 0) > 0
        bindLink(
            deleteDataLink,
            text,
            message2,
            shouldIncludeLabel,
        )

        text = viewModel.regulations.privacyLinks?.accessDataUrl ?: ""
        val message3 = viewModel.getAccessText()
        val shouldIncludeLabel2 =
            viewModel.getAccessText().isNotEmpty() &&
                (viewModel.regulations.privacyLinks?.accessDataUrl?.length ?: 0) > 0
        bindLink(
            accessDataLink,
            text,
            message3,
            shouldIncludeLabel2,
        )
        text = viewModel.regulations.privacyLinks?.privacyPolicyUrl ?: ""
        val message4 = viewModel.getPolicyText()
        val shouldIncludeLabel3 =
            viewModel.getPolicyText().isNotEmpty() &&
                (viewModel.regulations.privacyLinks?.privacyPolicyUrl?.length ?: 0) > 0
        bindLink(
            privacyPolicyLink,
            text,
            message4,
            shouldIncludeLabel3,
        )

        // The close and consent buttons share CcpaClickListener and are told apart by the last
        // argument, 0 for close and 1 for consent.
        closeButton?.apply {
            setOnClickListener(CcpaClickListener(this@CcpaPrivacyFragment, isSystemEvents, 0))
            contentDescription = viewModel.settings.closeButtonDescription
        }

        consentCheckBox?.apply {
            // Checked only when the string stored under keys 2 and 3 is exactly "Y"; any other
            // value, including null, leaves it unchecked.
            isChecked = viewModel.prefs.getString(2, 3) == "Y"
        }

        consentButton?.apply {
            setOnClickListener(CcpaClickListener(this@CcpaPrivacyFragment, isSystemEvents, 1))
        }

        colorTheme?.apply {
            // Every theme color is applied only when present; the background color goes to both
            // the root view and the bottom card so they match.
            backgroundColor?.toInt()?.let {
                view.setBackgroundColor(it)
                bottomCard?.setCardBackgroundColor(it)
            }
            borderColor?.toInt()?.let {
                // The border becomes a 4 px stroke with a 2 px corner radius, drawn behind the
                // scroll container.
                val gradientDrawable = GradientDrawable()
                val cornerRadius = 2f
                gradientDrawable.cornerRadius = cornerRadius
                gradientDrawable.setStroke(4, it)
                scrollContainer?.background =
                    gradientDrawable
            }
            textColor?.toInt()?.let {
                contentText?.setTextColor(it)
                consentCheckBox?.setTextColor(it)
                consentCheckBox?.buttonTintList = ColorStateList.valueOf(it)
            }
            linkColor?.toInt()?.let {
                contentText?.setLinkTextColor(it)
                accessDataLink?.setTextColor(it)
                deleteDataLink?.setTextColor(it)
                privacyPolicyLink?.setTextColor(it)
            }
            buttonBackgroundColor?.toInt()?.let {
                consentButton?.setBackgroundColor(it)
            }
            buttonTextColor?.toInt()?.let {
                consentButton?.setTextColor(it)
            }
        }

        // The subtitle style goes to the consent button, while the remaining text views share the
        // powered-by style.
        applyStyle(this.subtitleStyle, consentButton)
        applyStyle(
            poweredByStyle,
            accessDataLink,
            deleteDataLink,
            privacyPolicyLink,
            consentCheckBox,
            contentText,
        )
        val prevState =
            viewModel.prefs.getString(
                2,
                3,
            )
        // Both values map "Y" to 2 and anything else to 1; for example a stored "N" and a
        // ccpaConsent of "Y" give putInt(2, 1, 2).
        val consentStatus = if (prevState == "Y") 2 else 1
        val regulations_2 = viewModel.regulations
        val isLiked =
            regulations_2.ccpaConsent?.value == "Y"
        viewModel.prefs.putInt(2, consentStatus, if (isLiked) 2 else 1)
        // Key 77 is set to true every time the view is created.
        viewModel.prefs.putBoolean(77, true)
    }

    /**
     * Sets the label and visibility and attaches a LinkClickListener carrying the URL; does
     * nothing when the view is null.
     */
    private fun bindLink(
        textView: TextView?,
        text: String,
        hyperlinkText: String,
        shouldShow: Boolean,
    ) {
        textView?.let {
            with(it) {
                this.text = hyperlinkText
                visible(shouldShow)
                setOnClickListener(LinkClickListener(1, this@CcpaPrivacyFragment, text))
            }
        } ?: return
    }

    /**
     * Builds a DISMISSED DisplayInfo tagged with the USP regulation and the current flag, sends it
     * only if a callback is set, then finishes the hosting activity whether or not it was sent.
     */
    override fun onCancel(dialogInterface: DialogInterface) {
        val callback = viewModel.callback

        val displayInfo =
            DisplayInfo(
                DisplayStatus.DISMISSED,
                "User dismissed US regulations screen",
                Regulations.USP,
                ConsentFlags.gbcEnabled,
            )
        callback?.onCMPUIStatusChanged(displayInfo)
        activity?.finish()
    }

    companion object {
        const val DEFAULT_ARG = 0
    }
}
